/*
 * View binding for activity_allow_notifications. bind looks up btnAllow and then tvOpenSettings
 * below the root and wraps them with it, or throws an exception that names the first one not
 * found. inflate loads the layout first and then calls bind.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velleto.android.MoadenLibya.R;

/**
 * Binding for the activity_allow_notifications layout: the allow button and the link to the
 * notification settings.
 */
public final class ActivityAllowNotificationsBinding implements ViewBinding {
  /**
   * bind casts the layout root to LinearLayout, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAllow;

  @NonNull
  public final TextView tvOpenSettings;

  /**
   * Only bind calls this, and only after both lookups succeed.
   */
  private ActivityAllowNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAllow, @NonNull TextView tvOpenSettings) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.tvOpenSettings = tvOpenSettings;
  }

  /**
   * Gives the root as a LinearLayout rather than a plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the root's layout_ attributes are then not turned into layout
   * params.
   */
  @NonNull
  public static ActivityAllowNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllowNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; a parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_allow_notifications, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllowNotificationsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // A null from either lookup leaves this block through break, with id naming that view.
    missingId: {
      id = R.id.btnAllow;
      // Assigning to a MaterialButton casts the found view, so a view of another type throws
      // ClassCastException here.
      MaterialButton btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.tvOpenSettings;
      TextView tvOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSettings == null) {
        break missingId;
      }

      // Built only when every child is found, so no field is ever null.
      return new ActivityAllowNotificationsBinding((LinearLayout) rootView, btnAllow, tvOpenSettings);
    }
    // id is the first missing child in field order.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only tvOpenSettings is missing, btnAllow is found first and the message ends in
    // id/tvOpenSettings.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
