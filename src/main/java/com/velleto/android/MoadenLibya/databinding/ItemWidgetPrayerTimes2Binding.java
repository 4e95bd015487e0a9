/*
 * Maps the item_widget_prayer_times2 layout onto typed fields: a card, three image buttons, six
 * image views and ten text views. Callers use these fields to fill in the views and to attach
 * listeners to the buttons. Either inflate overload creates the layout and passes its root to
 * bind; a root inflated elsewhere can be passed to bind directly. bind checks all twenty required
 * children in a fixed order before the private constructor runs, so every public field is non-null
 * once an instance exists.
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

/**
 * A view binding class for the layout file {@code item_widget_prayer_times2.xml}.
 */
public final class ItemWidgetPrayerTimes2Binding implements ViewBinding {
  /**
   * The bound root, cast to RelativeLayout inside bind. A root of another type makes bind throw
   * ClassCastException before any field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView tvFJRText;

  @NonNull
  public final TextView tvFJRTime;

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
   * Private, so bind is the only way to obtain an instance. It receives the twenty child views in
   * the same order bind looks them up, after the root.
   */
  private ItemWidgetPrayerTimes2Binding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibForward, @NonNull ImageButton ibReset, @NonNull ImageView ivASR,
      @NonNull ImageView ivDHR, @NonNull ImageView ivFJR, @NonNull ImageView ivISH,
      @NonNull ImageView ivMGRB, @NonNull ImageView ivSNR, @NonNull TextView tvASR,
      @NonNull TextView tvDHR, @NonNull TextView tvDate, @NonNull TextView tvFJRText,
      @NonNull TextView tvFJRTime, @NonNull TextView tvISH, @NonNull TextView tvLastThird,
      @NonNull TextView tvMGRB, @NonNull TextView tvMidnight, @NonNull TextView tvSNR) {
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
    this.tvFJRText = tvFJRText;
    this.tvFJRTime = tvFJRTime;
    this.tvISH = tvISH;
    this.tvLastThird = tvLastThird;
    this.tvMGRB = tvMGRB;
    this.tvMidnight = tvMidnight;
    this.tvSNR = tvSNR;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetPrayerTimes2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller is responsible for placing the
    // returned root into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetPrayerTimes2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false for attachToRoot means the root's layout parameters
    // are built for that parent while the view stays detached. The check below decides whether to
    // add it.
    View root = inflater.inflate(R.layout.item_widget_prayer_times2, parent, false);
    if (attachToParent) {
      // The view is added only after inflation, and bind runs on it whether or not it was
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetPrayerTimes2Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so on a break id names the first absent child. With
    // cardView, the three buttons and ivASR through ivFJR present but ivISH absent, id stays
    // R.id.ivISH. The remaining two image views and all ten text views are never searched.
    missingId: {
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

      id = R.id.tvFJRText;
      TextView tvFJRText = ViewBindings.findChildViewById(rootView, id);
      if (tvFJRText == null) {
        break missingId;
      }

      id = R.id.tvFJRTime;
      TextView tvFJRTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFJRTime == null) {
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

      // Arguments are matched to the constructor by position. Many of them share a type (ImageView
      // or TextView), so two swapped neighbours would still compile but bind the wrong views to
      // the fields.
      return new ItemWidgetPrayerTimes2Binding((RelativeLayout) rootView, cardView, ibBack, ibForward,
          ibReset, ivASR, ivDHR, ivFJR, ivISH, ivMGRB, ivSNR, tvASR, tvDHR, tvDate, tvFJRText,
          tvFJRTime, tvISH, tvLastThird, tvMGRB, tvMidnight, tvSNR);
    }
    // Reached only through a break. The numeric id is turned into its full resource name so the
    // NullPointerException message shows which child of this layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
