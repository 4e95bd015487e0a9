/*
 * Holds typed references to the activity_notification_sound root and its single RecyclerView.
 * Either inflate method inflates the layout without attaching it and passes the root to bind. bind
 * looks the list up and builds the binding or throws.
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

import com.velleto.android.MoadenLibya.R;

/**
 * Binding for the activity_notification_sound layout: the list of sounds by section.
 */
public final class ActivityNotificationSoundBinding implements ViewBinding {
  /**
   * The LinearLayout root given back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNotificationSound;

  /**
   * Reached only from bind, after the list was found.
   */
  private ActivityNotificationSoundBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNotificationSound) {
    this.rootView = rootView;
    this.rvNotificationSound = rvNotificationSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, the usual call for an activity's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; a parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_notification_sound, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSoundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The break jumps to the code after the block; the return inside the block is the only other
    // way out.
    missingId: {
      id = R.id.rvNotificationSound;
      // The search covers the root's descendants but not the root itself.
      RecyclerView rvNotificationSound = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationSound == null) {
        break missingId;
      }

      // Built only when every child is found, so no field is ever null.
      return new ActivityNotificationSoundBinding((LinearLayout) rootView, rvNotificationSound);
    }
    // id is the first missing child in field order.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException naming the resource, for example one ending in
    // id/rvNotificationSound. A root that is not a LinearLayout fails at the cast instead, with
    // ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
