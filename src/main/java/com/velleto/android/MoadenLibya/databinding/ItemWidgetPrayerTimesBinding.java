/*
 * Wraps the item_widget_prayer_times layout in a typed holder so callers reach its card, three
 * image buttons, six image views and nine text views through fields instead of repeated id
 * lookups. Both inflate overloads end in bind, which resolves every child by id, and bind is the
 * only place that calls the private constructor. The holder keeps no state beyond the final view
 * references, so one binding stays tied to one inflated view tree. If any required id is absent
 * from the tree, bind throws instead of returning a partly filled binding.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velleto.android.MoadenLibya.R;

public final class ItemWidgetPrayerTimesBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to the layout's root type, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set only by the constructor, which only bind calls after
   * every lookup has succeeded, so none of them is null on a returned binding.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibForward;

  @NonNull
  public final ImageButton ibReset;

  @NonNull
  public final ImageView ivASR;

  @NonNull
  public final ImageView ivDHR;

  @NonNull
  public final ImageView ivFJR;

  @NonNull
  public final ImageView ivISH;

  @NonNull
  public final ImageView ivMGRB;

  @NonNull
  public final ImageView ivSNR;

  @NonNull
  public final TextView tvASR;

  @NonNull
  public final TextView tvDHR;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFJR;

  @NonNull
  public final TextView tvISH;

  @NonNull
  public final TextView tvLastThird;

  @NonNull
  public final TextView tvMGRB;

  @NonNull
  public final TextView tvMidnight;

  @NonNull
  public final TextView tvSNR;

  /**
   * Private so that instances come only from bind and never carry an unresolved view.
   */
  private ItemWidgetPrayerTimesBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibForward, @NonNull ImageButton ibReset, @NonNull ImageView ivASR,
      @NonNull ImageView ivDHR, @NonNull ImageView ivFJR, @NonNull ImageView ivISH,
      @NonNull ImageView ivMGRB, @NonNull ImageView ivSNR, @NonNull TextView tvASR,
      @NonNull TextView tvDHR, @NonNull TextView tvDate, @NonNull TextView tvFJR,
      @NonNull TextView tvISH, @NonNull TextView tvLastThird, @NonNull TextView tvMGRB,
      @NonNull TextView tvMidnight, @NonNull TextView tvSNR) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ibBack = ibBack;
    this.ibForward = ibForward;
    this.ibReset = ibReset;
    this.ivASR = ivASR;
    this.ivDHR = ivDHR;
    this.ivFJR = ivFJR;
    this.ivISH = ivISH;
    this.ivMGRB = ivMGRB;
    this.ivSNR = ivSNR;
    this.tvASR = tvASR;
    this.tvDHR = tvDHR;
    this.tvDate = tvDate;
    this.tvFJR = tvFJR;
    this.tvISH = tvISH;
    this.tvLastThird = tvLastThird;
    this.tvMGRB = tvMGRB;
    this.tvMidnight = tvMidnight;
    this.tvSNR = tvSNR;
  }

  /**
   * Returns the same object that was passed to bind or inflated, so it can be added to a parent or
   * used as a content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build LayoutParams from, so
   * sizing is left to whoever later adds the root.
   */
  @NonNull
  public static ItemWidgetPrayerTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used during inflation so the root's layout_ attributes become
   * LayoutParams that suit that parent.
   */
  @NonNull
  public static ItemWidgetPrayerTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach is done by hand below, so the
    // inflated root itself, not the parent, comes back and is bound.
    View root = inflater.inflate(R.layout.item_widget_prayer_times, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the children in a fixed order and stops at the first one that is missing; the root
   * itself must be a RelativeLayout or the cast at the end fails with ClassCastException.
   */
  @NonNull
  public static ItemWidgetPrayerTimesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break from this block skips the return and falls through to the error path with id still
    // holding the id that was not found.
    missingId: {
      // id is assigned before each lookup so the error path can name it; for example, if ibBack is
      // found but ibForward is not, the break leaves id equal to R.id.ibForward and the message
      // names that resource.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibForward;
      ImageButton ibForward = ViewBindings.findChildViewById(rootView, id);
      if (ibForward == null) {
        break missingId;
      }

      id = R.id.ibReset;
      ImageButton ibReset = ViewBindings.findChildViewById(rootView, id);
      if (ibReset == null) {
        break missingId;
      }

      id = R.id.ivASR;
      ImageView ivASR = ViewBindings.findChildViewById(rootView, id);
      if (ivASR == null) {
        break missingId;
      }

      id = R.id.ivDHR;
      ImageView ivDHR = ViewBindings.findChildViewById(rootView, id);
      if (ivDHR == null) {
        break missingId;
      }

      id = R.id.ivFJR;
      ImageView ivFJR = ViewBindings.findChildViewById(rootView, id);
      if (ivFJR == null) {
        break missingId;
      }

      id = R.id.ivISH;
      ImageView ivISH = ViewBindings.findChildViewById(rootView, id);
      if (ivISH == null) {
        break missingId;
      }

      id = R.id.ivMGRB;
      ImageView ivMGRB = ViewBindings.findChildViewById(rootView, id);
      if (ivMGRB == null) {
        break missingId;
      }

      id = R.id.ivSNR;
      ImageView ivSNR = ViewBindings.findChildViewById(rootView, id);
      if (ivSNR == null) {
        break missingId;
      }

      id = R.id.tvASR;
      TextView tvASR = ViewBindings.findChildViewById(rootView, id);
      if (tvASR == null) {
        break missingId;
      }

      id = R.id.tvDHR;
      TextView tvDHR = ViewBindings.findChildViewById(rootView, id);
      if (tvDHR == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFJR;
      TextView tvFJR = ViewBindings.findChildViewById(rootView, id);
      if (tvFJR == null) {
        break missingId;
      }

      id = R.id.tvISH;
      TextView tvISH = ViewBindings.findChildViewById(rootView, id);
      if (tvISH == null) {
        break missingId;
      }

      id = R.id.tvLastThird;
      TextView tvLastThird = ViewBindings.findChildViewById(rootView, id);
      if (tvLastThird == null) {
        break missingId;
      }

      id = R.id.tvMGRB;
      TextView tvMGRB = ViewBindings.findChildViewById(rootView, id);
      if (tvMGRB == null) {
        break missingId;
      }

      id = R.id.tvMidnight;
      TextView tvMidnight = ViewBindings.findChildViewById(rootView, id);
      if (tvMidnight == null) {
        break missingId;
      }

      id = R.id.tvSNR;
      TextView tvSNR = ViewBindings.findChildViewById(rootView, id);
      if (tvSNR == null) {
        break missingId;
      }

      // The cast runs only after all children are found, so a missing child is reported before a
      // wrong root type would be.
      return new ItemWidgetPrayerTimesBinding((RelativeLayout) rootView, cardView, ibBack, ibForward,
          ibReset, ivASR, ivDHR, ivFJR, ivISH, ivMGRB, ivSNR, tvASR, tvDHR, tvDate, tvFJR, tvISH,
          tvLastThird, tvMGRB, tvMidnight, tvSNR);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
