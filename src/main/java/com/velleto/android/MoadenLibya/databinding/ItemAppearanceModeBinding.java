/*
 * Wraps the item_appearance_mode layout as typed references to a LinearLayout root, an ImageView
 * and a TextView. Inflate builds the view tree, optionally adds it to the parent, and hands it to
 * bind. Bind looks up the image first and then the title, and throws at the first one that is
 * absent. Only a fully resolved set of views reaches the private constructor.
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

public final class ItemAppearanceModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAppearanceModeTitle;

  private ItemAppearanceModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvAppearanceModeTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvAppearanceModeTitle = tvAppearanceModeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppearanceModeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and has no parent to size against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppearanceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done below when requested.
    View root = inflater.inflate(R.layout.item_appearance_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppearanceModeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // A view with this id that is not an ImageView fails with ClassCastException at this
      // assignment, not with the missing-view error.
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvAppearanceModeTitle;
      TextView tvAppearanceModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppearanceModeTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new ItemAppearanceModeBinding((LinearLayout) rootView, ivCheck, tvAppearanceModeTitle);
    }
    // The id still holds the last lookup tried, so getResourceName resolves exactly the view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
