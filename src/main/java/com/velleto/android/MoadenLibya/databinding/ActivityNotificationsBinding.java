/*
 * Holds typed references to the activity_notifications root and its RecyclerView. The inflate
 * methods create the layout detached and call bind. bind looks the list up once and either builds
 * the binding or throws.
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
 * Binding for the activity_notifications layout: the list of notification options.
 */
public final class ActivityNotificationsBinding implements ViewBinding {
  /**
   * Handed out by getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNotifications;

  /**
   * Only bind calls this, with a list it already found.
   */
  private ActivityNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNotifications) {
    this.rootView = rootView;
    this.rvNotifications = rvNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; a parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The block cannot simply run to its end because it ends in a return, so only the break
    // reaches the throw.
    missingId: {
      id = R.id.rvNotifications;
      // Searches below the root, so a root that itself carries rvNotifications would not match.
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      // Built only when every child is found, so no field is ever null.
      return new ActivityNotificationsBinding((LinearLayout) rootView, rvNotifications);
    }
    // id is the first missing child in field order.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing list ends here with the id's full resource name, such as one ending in
    // id/rvNotifications, and no binding object is made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
