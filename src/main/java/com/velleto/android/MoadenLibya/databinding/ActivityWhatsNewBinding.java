/*
 * Binds the activity_whats_new layout, rooted at a RelativeLayout, to nine required child views: a
 * button, three images, a LinearLayout, a RecyclerView and three text views. inflate, with or
 * without a parent, inflates detached, attaches the root only on request, then hands it to bind.
 * bind can also be called directly on a view inflated elsewhere. All nine children are required,
 * so a binding object exists only when every lookup succeeds, and each public field is then
 * non-null.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class ActivityWhatsNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivWhatsNewTitle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvWhatsNew;

  @NonNull
  public final TextView tvRateApp;

  @NonNull
  public final TextView tvWhatsNew;

  @NonNull
  public final TextView tvWhatsNewOld;

  private ActivityWhatsNewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContinue,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivPreview, @NonNull ImageView ivWhatsNewTitle,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvWhatsNew,
      @NonNull TextView tvRateApp, @NonNull TextView tvWhatsNew, @NonNull TextView tvWhatsNewOld) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivAppIcon = ivAppIcon;
    this.ivPreview = ivPreview;
    this.ivWhatsNewTitle = ivWhatsNewTitle;
    this.linearLayout = linearLayout;
    this.rvWhatsNew = rvWhatsNew;
    this.tvRateApp = tvRateApp;
    this.tvWhatsNew = tvWhatsNew;
    this.tvWhatsNewOld = tvWhatsNewOld;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no container to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than parent, which is
    // what bind needs. The root is attached below only when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhatsNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.btnContinue;
      // Lookups run in field order, which decides which id is reported when several views are
      // missing.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivWhatsNewTitle;
      ImageView ivWhatsNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsNewTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rvWhatsNew;
      RecyclerView rvWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (rvWhatsNew == null) {
        break missingId;
      }

      id = R.id.tvRateApp;
      TextView tvRateApp = ViewBindings.findChildViewById(rootView, id);
      if (tvRateApp == null) {
        break missingId;
      }

      id = R.id.tvWhatsNew;
      TextView tvWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsNew == null) {
        break missingId;
      }

      id = R.id.tvWhatsNewOld;
      TextView tvWhatsNewOld = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsNewOld == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException here,
      // after all nine lookups have passed.
      return new ActivityWhatsNewBinding((RelativeLayout) rootView, btnContinue, ivAppIcon,
          ivPreview, ivWhatsNewTitle, linearLayout, rvWhatsNew, tvRateApp, tvWhatsNew,
          tvWhatsNewOld);
    }
    // Example: if only rvWhatsNew and tvRateApp are missing, the block breaks at rvWhatsNew, so
    // getResourceName yields its resource name and tvRateApp is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
