/*
 * Holds typed references to the activity_prayer_times_calendar root, its progress bar and its
 * calendar list. inflate creates the layout detached and passes it to bind. bind finds the bar,
 * then the list, and builds the binding only when both exist, throwing otherwise.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

/**
 * Binding for the activity_prayer_times_calendar layout: the month's list and the progress bar
 * shown while it is built.
 */
public final class ActivityPrayerTimesCalendarBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so getRoot and the cast in bind both use that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final RecyclerView rvPrayerTimesCalendar;

  /**
   * Private; called only from bind with both views found.
   */
  private ActivityPrayerTimesCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbProgressBar, @NonNull RecyclerView rvPrayerTimesCalendar) {
    this.rootView = rootView;
    this.pbProgressBar = pbProgressBar;
    this.rvPrayerTimesCalendar = rvPrayerTimesCalendar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrayerTimesCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the form for setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayerTimesCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; a parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_prayer_times_calendar, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root of another type passes the lookups but fails at the FrameLayout cast with
   * ClassCastException.
   */
  @NonNull
  public static ActivityPrayerTimesCalendarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The bar is checked first, so if both views are missing the message names pbProgressBar.
    missingId: {
      id = R.id.pbProgressBar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.rvPrayerTimesCalendar;
      // Worked case: bar found, list absent, so id still holds rvPrayerTimesCalendar when the
      // break fires.
      RecyclerView rvPrayerTimesCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvPrayerTimesCalendar == null) {
        break missingId;
      }

      // Built only when every child is found, so no field is ever null.
      return new ActivityPrayerTimesCalendarBinding((FrameLayout) rootView, pbProgressBar,
          rvPrayerTimesCalendar);
    }
    // id is the first missing child in field order.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the id into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
