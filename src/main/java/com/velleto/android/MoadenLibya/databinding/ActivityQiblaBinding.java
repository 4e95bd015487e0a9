/*
 * Binds the Qibla screen layout to typed references: a ConstraintLayout holding two buttons, a
 * frame, a guideline, three images and four text views. Callers either inflate the layout through
 * an inflate overload or pass an existing view tree to bind, and both paths end in bind. bind
 * looks up each required child by id and builds the holder only when all eleven are found. The
 * root and children are final, so one instance describes exactly one inflated tree.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class ActivityQiblaBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnQiblaAlert;

  @NonNull
  public final Button btnQiblaOnMap;

  @NonNull
  public final FrameLayout flFrameLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivQiblaBackground;

  @NonNull
  public final ImageView ivQiblaDirection;

  @NonNull
  public final ImageView ivQiblaNorth;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLocationDisabled;

  @NonNull
  public final TextView tvQiblaDirection;

  @NonNull
  public final TextView tvQiblaDirectionNow;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityQiblaBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnQiblaAlert,
      @NonNull Button btnQiblaOnMap, @NonNull FrameLayout flFrameLayout,
      @NonNull Guideline guideline, @NonNull ImageView ivQiblaBackground,
      @NonNull ImageView ivQiblaDirection, @NonNull ImageView ivQiblaNorth, @NonNull TextView tvCity,
      @NonNull TextView tvLocationDisabled, @NonNull TextView tvQiblaDirection,
      @NonNull TextView tvQiblaDirectionNow) {
    this.rootView = rootView;
    this.btnQiblaAlert = btnQiblaAlert;
    this.btnQiblaOnMap = btnQiblaOnMap;
    this.flFrameLayout = flFrameLayout;
    this.guideline = guideline;
    this.ivQiblaBackground = ivQiblaBackground;
    this.ivQiblaDirection = ivQiblaDirection;
    this.ivQiblaNorth = ivQiblaNorth;
    this.tvCity = tvCity;
    this.tvLocationDisabled = tvLocationDisabled;
    this.tvQiblaDirection = tvQiblaDirection;
    this.tvQiblaDirectionNow = tvQiblaDirectionNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQiblaBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, so the caller must place the returned root itself, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQiblaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's own layout parameters are resolved against it.
    // Attaching is always false here and done below, so that bind gets the inflated layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_qibla, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQiblaBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it still holds the id of the first view
    // that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, skipping the
    // remaining lookups and the constructor.
    missingId: {
      id = R.id.btn_qibla_alert;
      Button btnQiblaAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnQiblaAlert == null) {
        break missingId;
      }

      id = R.id.btn_qibla_on_map;
      // Lookups run in a fixed order. If btn_qibla_alert exists but btn_qibla_on_map does not, id
      // holds R.id.btn_qibla_on_map at the break, and only that view is named.
      Button btnQiblaOnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnQiblaOnMap == null) {
        break missingId;
      }

      id = R.id.flFrameLayout;
      FrameLayout flFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFrameLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivQiblaBackground;
      ImageView ivQiblaBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivQiblaBackground == null) {
        break missingId;
      }

      id = R.id.iv_qibla_direction;
      ImageView ivQiblaDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivQiblaDirection == null) {
        break missingId;
      }

      id = R.id.iv_qibla_north;
      ImageView ivQiblaNorth = ViewBindings.findChildViewById(rootView, id);
      if (ivQiblaNorth == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvLocationDisabled;
      TextView tvLocationDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDisabled == null) {
        break missingId;
      }

      id = R.id.tv_qibla_direction;
      TextView tvQiblaDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvQiblaDirection == null) {
        break missingId;
      }

      id = R.id.tv_qibla_direction_now;
      TextView tvQiblaDirectionNow = ViewBindings.findChildViewById(rootView, id);
      if (tvQiblaDirectionNow == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast expects the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityQiblaBinding((ConstraintLayout) rootView, btnQiblaAlert, btnQiblaOnMap,
          flFrameLayout, guideline, ivQiblaBackground, ivQiblaDirection, ivQiblaNorth, tvCity,
          tvLocationDisabled, tvQiblaDirection, tvQiblaDirectionNow);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so the message
    // shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
