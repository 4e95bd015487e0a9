/*
 * Binds the item_help layout, whose root is a RelativeLayout, to thirteen typed child references:
 * a card, two images, three linear layouts, a nested RelativeLayout and six TextViews. Callers
 * either inflate, which creates the views and optionally adds them to a parent, or call bind on a
 * view they already hold; both paths run the same checked lookup. A binding exists only once all
 * thirteen children have been found, and getRoot returns the RelativeLayout that was passed in.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velleto.android.MoadenLibya.R;

public final class ItemHelpBinding implements ViewBinding {
  /**
   * Root view of the inflated tree, distinct from rlBackground, which is looked up as a child by
   * id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivImageView;

  @NonNull
  public final LinearLayout llCheckHeader;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llPermissionsHeader;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final TextView tvCheckHeader;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvOpenSettings;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The parameter order must match the call in bind, because many arguments share a type and a
   * swap would not be caught at compile time.
   */
  private ItemHelpBinding(@NonNull RelativeLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull ImageView ivDot, @NonNull ImageView ivImageView,
      @NonNull LinearLayout llCheckHeader, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llPermissionsHeader, @NonNull RelativeLayout rlBackground,
      @NonNull TextView tvCheckHeader, @NonNull TextView tvFooter, @NonNull TextView tvHeader,
      @NonNull TextView tvOpenSettings, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivDot = ivDot;
    this.ivImageView = ivImageView;
    this.llCheckHeader = llCheckHeader;
    this.llHeader = llHeader;
    this.llPermissionsHeader = llPermissionsHeader;
    this.rlBackground = rlBackground;
    this.tvCheckHeader = tvCheckHeader;
    this.tvFooter = tvFooter;
    this.tvHeader = tvHeader;
    this.tvOpenSettings = tvOpenSettings;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no layout params from a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false to inflate even when the caller asked for attaching, so
    // the returned View is the item root rather than the parent. The manual addView below does the
    // attaching, and a null parent with true fails there.
    View root = inflater.inflate(R.layout.item_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the same order as the fields, and the first null stops the scan. id then
    // names that view, so only one missing id is reported per failure even if several children are
    // absent.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ivImageView;
      ImageView ivImageView = ViewBindings.findChildViewById(rootView, id);
      if (ivImageView == null) {
        break missingId;
      }

      id = R.id.llCheckHeader;
      LinearLayout llCheckHeader = ViewBindings.findChildViewById(rootView, id);
      if (llCheckHeader == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llPermissionsHeader;
      LinearLayout llPermissionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionsHeader == null) {
        break missingId;
      }

      id = R.id.rlBackground;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.tvCheckHeader;
      TextView tvCheckHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckHeader == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvOpenSettings;
      TextView tvOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSettings == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHelpBinding((RelativeLayout) rootView, cardView, ivDot, ivImageView,
          llCheckHeader, llHeader, llPermissionsHeader, rlBackground, tvCheckHeader, tvFooter,
          tvHeader, tvOpenSettings, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names tvOpenSettings, for example, rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
