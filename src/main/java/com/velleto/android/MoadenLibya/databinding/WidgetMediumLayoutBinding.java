/*
 * Holds typed references to the views of the widget_medium_layout layout so callers can use them
 * without their own lookups. The inflate overloads build the tree and pass it to bind, or a caller
 * hands an existing tree to bind. bind finds each required child by ID and then builds the
 * instance through the private constructor. The root must be a RelativeLayout; it is returned by
 * getRoot and also stored as rlWidgetMedium2. The first missing child ends binding with a
 * NullPointerException naming its ID, so a built binding always has every field set.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class WidgetMediumLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ImageView ivLocationIcon;

  /**
   * A child RelativeLayout found by ID, distinct from the root even though both have the same
   * type.
   */
  @NonNull
  public final RelativeLayout ll1;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ProgressBar pbProgressBar;

  /**
   * Not looked up: it is the root view itself, so it equals the value getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlWidgetMedium2;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCurrentPrayer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLeftOrPassed;

  @NonNull
  public final TextView tvNextPrayer;

  @NonNull
  public final TextView tvTimer;

  /**
   * Called only from bind after every lookup has passed, so no argument is null; rootView and
   * rlWidgetMedium2 are the same object.
   */
  private WidgetMediumLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Chronometer chronometer, @NonNull ImageView ivLocationIcon,
      @NonNull RelativeLayout ll1, @NonNull LinearLayout llTop,
      @NonNull ProgressBar pbProgressBar, @NonNull RelativeLayout rlWidgetMedium2,
      @NonNull TextView tvCity, @NonNull TextView tvCurrentPrayer, @NonNull TextView tvDate,
      @NonNull TextView tvDay, @NonNull TextView tvLeftOrPassed, @NonNull TextView tvNextPrayer,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.ivLocationIcon = ivLocationIcon;
    this.ll1 = ll1;
    this.llTop = llTop;
    this.pbProgressBar = pbProgressBar;
    this.rlWidgetMedium2 = rlWidgetMedium2;
    this.tvCity = tvCity;
    this.tvCurrentPrayer = tvCurrentPrayer;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvLeftOrPassed = tvLeftOrPassed;
    this.tvNextPrayer = tvNextPrayer;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMediumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and has no container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMediumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout parameters suited to it; false keeps
    // the inflater from attaching, and the view is added below only when asked.
    View root = inflater.inflate(R.layout.widget_medium_layout, parent, false);
    // A true flag with a null parent fails at addView, so callers asking for attachment must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMediumLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.ivLocationIcon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.ll1;
      RelativeLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.pbProgressBar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the first five
      // lookups have already succeeded.
      RelativeLayout rlWidgetMedium2 = (RelativeLayout) rootView;

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrayer;
      TextView tvCurrentPrayer = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrayer == null) {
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

      id = R.id.tvLeftOrPassed;
      TextView tvLeftOrPassed = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftOrPassed == null) {
        break missingId;
      }

      id = R.id.tvNextPrayer;
      TextView tvNextPrayer = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPrayer == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The same root is passed twice, once as the binding root and once as rlWidgetMedium2.
      return new WidgetMediumLayoutBinding((RelativeLayout) rootView, chronometer, ivLocationIcon,
          ll1, llTop, pbProgressBar, rlWidgetMedium2, tvCity, tvCurrentPrayer, tvDate, tvDay,
          tvLeftOrPassed, tvNextPrayer, tvTimer);
    }
    // Reached only through a break; the numeric ID is turned into its package:type/entry name so
    // the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
