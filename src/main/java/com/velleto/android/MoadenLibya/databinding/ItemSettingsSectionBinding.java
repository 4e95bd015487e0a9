/*
 * Binds the item_settings_section layout, whose root is a LinearLayout, to twelve typed child
 * fields: five ImageViews, three TextViews, a row LinearLayout, a MaterialSwitch and two views
 * typed only as View. The inflate overloads inflate the layout and hand the root to bind. bind
 * resolves the ids one by one in alphabetical order. It returns a complete instance, or it throws
 * a NullPointerException naming the first id that is absent, so a holder of an instance can use
 * every field without null checks.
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

import com.google.android.material.materialswitch.MaterialSwitch;
import com.velleto.android.MoadenLibya.R;

public final class ItemSettingsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddWidget;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImageView;

  @NonNull
  public final LinearLayout llFirstRow;

  /**
   * Typed only as View, so callers get no widget-specific methods on this field without a cast of
   * their own.
   */
  @NonNull
  public final View onlyToKeepLayoutHeight;

  /**
   * A Material MaterialSwitch, whereas ItemSilentOptionsBinding binds its switch as an AppCompat
   * SwitchCompat.
   */
  @NonNull
  public final MaterialSwitch swSwitch;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Takes the children in the same alphabetical order that bind resolves them; with five ImageView
   * and three TextView parameters, swapping two of the same type still compiles and silently
   * mislabels the fields.
   */
  private ItemSettingsSectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddWidget,
      @NonNull ImageView ivBackground, @NonNull ImageView ivCheck, @NonNull ImageView ivDelete,
      @NonNull ImageView ivImageView, @NonNull LinearLayout llFirstRow,
      @NonNull View onlyToKeepLayoutHeight, @NonNull MaterialSwitch swSwitch,
      @NonNull TextView tvDetails, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivAddWidget = ivAddWidget;
    this.ivBackground = ivBackground;
    this.ivCheck = ivCheck;
    this.ivDelete = ivDelete;
    this.ivImageView = ivImageView;
    this.llFirstRow = llFirstRow;
    this.onlyToKeepLayoutHeight = onlyToKeepLayoutHeight;
    this.swSwitch = swSwitch;
    this.tvDetails = tvDetails;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attach is false; the manual
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_settings_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivAddWidget;
      // findChildViewById returns null when no view carries the id, which triggers the break; a
      // view that has the id but is of another class fails instead with a ClassCastException at
      // this assignment.
      ImageView ivAddWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivAddWidget == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImageView;
      ImageView ivImageView = ViewBindings.findChildViewById(rootView, id);
      if (ivImageView == null) {
        break missingId;
      }

      id = R.id.llFirstRow;
      LinearLayout llFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (llFirstRow == null) {
        break missingId;
      }

      id = R.id.onlyToKeepLayoutHeight;
      // Looked up as a plain View, so a widget of any type with this id passes the check.
      View onlyToKeepLayoutHeight = ViewBindings.findChildViewById(rootView, id);
      if (onlyToKeepLayoutHeight == null) {
        break missingId;
      }

      id = R.id.swSwitch;
      MaterialSwitch swSwitch = ViewBindings.findChildViewById(rootView, id);
      if (swSwitch == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after all child
      // lookups have succeeded.
      return new ItemSettingsSectionBinding((LinearLayout) rootView, ivAddWidget, ivBackground,
          ivCheck, ivDelete, ivImageView, llFirstRow, onlyToKeepLayoutHeight, swSwitch, tvDetails,
          tvSubtitle, tvTitle, vDivider);
    }
    // Reached only through a break, so id still holds the value that failed; getResourceName turns
    // it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
