/*
 * Holds typed references to two ImageViews and a LinearLayout inside the item_qibla_bottom_sheet
 * layout, whose root is a RelativeLayout. The inflate overloads inflate that layout, optionally
 * add it to a parent, and pass the root to bind. bind looks up the three children by id and builds
 * the binding only when none is missing.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class ItemQiblaBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCalibrate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ll;

  /**
   * Private; reached only from bind once all three children are found.
   */
  private ItemQiblaBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCalibrate, @NonNull ImageView ivClose, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.ivCalibrate = ivCalibrate;
    this.ivClose = ivClose;
    this.ll = ll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQiblaBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQiblaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so root is
    // always the layout's own top view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_qibla_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQiblaBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search so that, after a break, it identifies the missing view.
    // With ivClose absent, id is R.id.ivClose and ll is never searched.
    missingId: {
      id = R.id.ivCalibrate;
      ImageView ivCalibrate = ViewBindings.findChildViewById(rootView, id);
      if (ivCalibrate == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a RelativeLayout.
      return new ItemQiblaBottomSheetBinding((RelativeLayout) rootView, ivCalibrate, ivClose, ll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
