/*
 * Holds typed references to the few views of the widget_small_layout layout. The inflate overloads
 * build the tree and call bind, or bind takes an existing tree; it finds each child by ID and
 * passes them to the private constructor. The root must be a RelativeLayout and serves as both
 * getRoot's result and llSmallWidget. A missing child raises a NullPointerException with the first
 * absent ID, so a built binding holds every view.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class WidgetSmallLayoutBinding implements ViewBinding {
  /**
   * Same object as llSmallWidget, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chronometer chronometer;

  /**
   * The root itself, not a child found by ID.
   */
  @NonNull
  public final RelativeLayout llSmallWidget;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLeftOrPassed;

  @NonNull
  public final TextView tvTimer;

  private WidgetSmallLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Chronometer chronometer, @NonNull RelativeLayout llSmallWidget,
      @NonNull TextView tvDate, @NonNull TextView tvLeftOrPassed, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.llSmallWidget = llSmallWidget;
    this.tvDate = tvDate;
    this.tvLeftOrPassed = tvLeftOrPassed;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSmallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here; attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_small_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSmallLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      // Cast rather than looked up, so a non-RelativeLayout root throws ClassCastException here
      // once chronometer has been found.
      RelativeLayout llSmallWidget = (RelativeLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLeftOrPassed;
      TextView tvLeftOrPassed = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftOrPassed == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      return new WidgetSmallLayoutBinding((RelativeLayout) rootView, chronometer, llSmallWidget,
          tvDate, tvLeftOrPassed, tvTimer);
    }
    // Reached only through a break; the message carries the full resource name of the first ID
    // that was not found, for example tvDate if both tvDate and tvTimer are absent, since the
    // lookups run in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
