/*
 * Binds the activity_tv_settings layout, a FrameLayout root holding a card and a RecyclerView, to
 * typed fields. Both inflate overloads end in bind, which can also be called on an already
 * inflated root. bind checks every required child and throws with the missing id's resource name
 * before any binding object exists.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class ActivityTvSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout rlRoot;

  @NonNull
  public final RecyclerView rvPrayerTimesSettings;

  private ActivityTvSettingsBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout rlRoot, @NonNull RecyclerView rvPrayerTimesSettings) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rlRoot = rlRoot;
    this.rvPrayerTimesSettings = rvPrayerTimesSettings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching, while a non-null parent still supplies layout
    // params. Attaching is done by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_tv_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // There is no lookup here: the root view is rlRoot, and the cast throws ClassCastException
      // if the root is not a FrameLayout.
      FrameLayout rlRoot = (FrameLayout) rootView;

      id = R.id.rvPrayerTimesSettings;
      RecyclerView rvPrayerTimesSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvPrayerTimesSettings == null) {
        break missingId;
      }

      return new ActivityTvSettingsBinding((FrameLayout) rootView, cardView, rlRoot,
          rvPrayerTimesSettings);
    }
    // Example: if cardView is found but rvPrayerTimesSettings is not, id still holds
    // R.id.rvPrayerTimesSettings and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
