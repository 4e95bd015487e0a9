/*
 * Provides typed access to the item_notification_sound layout: a LinearLayout root with an
 * ImageView and a TextView. Both inflate forms inflate the layout and pass the root to bind. bind
 * resolves the two children and throws a NullPointerException naming whichever one is missing
 * first.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class ItemNotificationSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvNotificationSound;

  /**
   * Reachable only from bind, after both lookups have returned non-null views.
   */
  private ItemNotificationSoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvNotificationSound) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvNotificationSound = tvNotificationSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is done by hand
    // afterwards; with attachToParent true, a non-null parent is required.
    View root = inflater.inflate(R.layout.item_notification_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSoundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvNotificationSound;
      TextView tvNotificationSound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSound == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a view of another
      // type fails with a ClassCastException instead of the missing-view error.
      return new ItemNotificationSoundBinding((LinearLayout) rootView, ivCheck,
          tvNotificationSound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
