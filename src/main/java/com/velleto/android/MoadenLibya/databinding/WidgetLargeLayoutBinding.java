/*
 * Holds typed references to the views of the widget_large_layout layout so callers can reach each
 * child without their own lookups. Either inflate overload builds the view tree and passes it to
 * bind, or a caller hands an existing tree to bind directly. bind finds every required child by
 * ID, and the private constructor stores them in public final fields. The root must be a
 * RelativeLayout, and it is returned by getRoot and also stored as llLargeWidget. A missing child
 * stops binding with a NullPointerException naming the first absent ID, so any instance that
 * exists holds every view.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * freshly inflated tree needs a new binding rather than an update to an old one.
 */
public final class WidgetLargeLayoutBinding implements ViewBinding {
  /**
   * Same object as llLargeWidget; it stays private so callers reach it through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ImageView ivASR;

  @NonNull
  public final ImageView ivDHR;

  @NonNull
  public final ImageView ivFJR;

  @NonNull
  public final ImageView ivISH;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final ImageView ivMGRB;

  @NonNull
  public final ImageView ivSNR;

  /**
   * Refers to the root view itself rather than to a child found by ID, so it is identical to the
   * value getRoot returns.
   */
  @NonNull
  public final RelativeLayout llLargeWidget;

  @NonNull
  public final LinearLayout llMidnight;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvASR;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDHR;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFJR;

  @NonNull
  public final TextView tvISH;

  @NonNull
  public final TextView tvLastThird;

  @NonNull
  public final TextView tvLeftOrPassed;

  @NonNull
  public final TextView tvMGRB;

  @NonNull
  public final TextView tvMidnight;

  @NonNull
  public final TextView tvSNR;

  @NonNull
  public final TextView tvTimer;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here;
   * rootView and llLargeWidget receive the same object.
   */
  private WidgetLargeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Chronometer chronometer,
      @NonNull ImageView ivASR, @NonNull ImageView ivDHR, @NonNull ImageView ivFJR,
      @NonNull ImageView ivISH, @NonNull ImageView ivLocationIcon, @NonNull ImageView ivMGRB,
      @NonNull ImageView ivSNR, @NonNull RelativeLayout llLargeWidget,
      @NonNull LinearLayout llMidnight, @NonNull LinearLayout llTop, @NonNull TextView tvASR,
      @NonNull TextView tvCity, @NonNull TextView tvDHR, @NonNull TextView tvDate,
      @NonNull TextView tvDay, @NonNull TextView tvFJR, @NonNull TextView tvISH,
      @NonNull TextView tvLastThird, @NonNull TextView tvLeftOrPassed, @NonNull TextView tvMGRB,
      @NonNull TextView tvMidnight, @NonNull TextView tvSNR, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.ivASR = ivASR;
    this.ivDHR = ivDHR;
    this.ivFJR = ivFJR;
    this.ivISH = ivISH;
    this.ivLocationIcon = ivLocationIcon;
    this.ivMGRB = ivMGRB;
    this.ivSNR = ivSNR;
    this.llLargeWidget = llLargeWidget;
    this.llMidnight = llMidnight;
    this.llTop = llTop;
    this.tvASR = tvASR;
    this.tvCity = tvCity;
    this.tvDHR = tvDHR;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvFJR = tvFJR;
    this.tvISH = tvISH;
    this.tvLastThird = tvLastThird;
    this.tvLeftOrPassed = tvLeftOrPassed;
    this.tvMGRB = tvMGRB;
    this.tvMidnight = tvMidnight;
    this.tvSNR = tvSNR;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, the top of the bound tree.
    return rootView;
  }

  @NonNull
  public static WidgetLargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout parameters that fit that container,
    // while false keeps the inflater from attaching it; attaching is done separately below.
    View root = inflater.inflate(R.layout.widget_large_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLargeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported; for example, with tvCity and tvDay both missing, the message names tvCity.
      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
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

      id = R.id.ivLocationIcon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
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

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here, after the image views were already found, instead of the
      // missing-ID error.
      RelativeLayout llLargeWidget = (RelativeLayout) rootView;

      id = R.id.llMidnight;
      LinearLayout llMidnight = ViewBindings.findChildViewById(rootView, id);
      if (llMidnight == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvASR;
      TextView tvASR = ViewBindings.findChildViewById(rootView, id);
      if (tvASR == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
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

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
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

      id = R.id.tvLeftOrPassed;
      TextView tvLeftOrPassed = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftOrPassed == null) {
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

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast repeats the one above, so the binding's
      // root and llLargeWidget are the same view.
      return new WidgetLargeLayoutBinding((RelativeLayout) rootView, chronometer, ivASR, ivDHR,
          ivFJR, ivISH, ivLocationIcon, ivMGRB, ivSNR, llLargeWidget, llMidnight, llTop, tvASR,
          tvCity, tvDHR, tvDate, tvDay, tvFJR, tvISH, tvLastThird, tvLeftOrPassed, tvMGRB,
          tvMidnight, tvSNR, tvTimer);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception means the inflated layout lacks a view this class expects, not that the
    // caller passed a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
