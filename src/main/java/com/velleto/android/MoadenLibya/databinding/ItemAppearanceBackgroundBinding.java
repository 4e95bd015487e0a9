/*
 * Wraps the item_appearance_background layout as typed references to a LinearLayout root and three
 * ImageViews. Inflate builds the view tree and attaches it only when asked. Inflate then calls
 * bind, which looks up the three images in a fixed order. The private constructor is reached only
 * after all three lookups succeed, so no field is ever null.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class ItemAppearanceBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackground1;

  @NonNull
  public final ImageView ivBackground2;

  @NonNull
  public final ImageView ivBackground3;

  private ItemAppearanceBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackground1, @NonNull ImageView ivBackground2,
      @NonNull ImageView ivBackground3) {
    this.rootView = rootView;
    this.ivBackground1 = ivBackground1;
    this.ivBackground2 = ivBackground2;
    this.ivBackground3 = ivBackground3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppearanceBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached; a caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppearanceBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always gets the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_appearance_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppearanceBackgroundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported. For example, if ivBackground1 and
      // ivBackground2 exist but ivBackground3 does not, two lookups succeed. The third breaks with
      // id set to ivBackground3, and the message names only that view.
      id = R.id.ivBackground1;
      ImageView ivBackground1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground1 == null) {
        break missingId;
      }

      id = R.id.ivBackground2;
      ImageView ivBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground2 == null) {
        break missingId;
      }

      id = R.id.ivBackground3;
      ImageView ivBackground3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground3 == null) {
        break missingId;
      }

      // A root of another type than LinearLayout throws ClassCastException here, after all three
      // images were found.
      return new ItemAppearanceBackgroundBinding((LinearLayout) rootView, ivBackground1,
          ivBackground2, ivBackground3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view failure is reported as a NullPointerException whose message carries the
    // full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
