/*
 * Binds the activity_edit_prayer_times layout, a LinearLayout root with a MaterialCardView and a
 * RecyclerView, so callers get typed fields instead of repeated lookups. Both inflate overloads
 * hand the new tree to bind. bind requires both children and throws NullPointerException with the
 * resource name of the first one absent.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velleto.android.MoadenLibya.R;

public final class ActivityEditPrayerTimesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RecyclerView rvPrayerTimesEdit;

  private ActivityEditPrayerTimesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull RecyclerView rvPrayerTimesEdit) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rvPrayerTimesEdit = rvPrayerTimesEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPrayerTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPrayerTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout root rather than parent; parent, if given, only
    // shapes the layout params before the manual addView.
    View root = inflater.inflate(R.layout.activity_edit_prayer_times, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPrayerTimesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // cardView is checked before rvPrayerTimesEdit, so if both are missing only cardView's name
      // is reported.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.rvPrayerTimesEdit;
      RecyclerView rvPrayerTimesEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvPrayerTimesEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityEditPrayerTimesBinding((LinearLayout) rootView, cardView,
          rvPrayerTimesEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
