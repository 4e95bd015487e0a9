/*
 * Wraps the item_city layout as typed references to its LinearLayout root and seven children: an
 * ImageView, two inner LinearLayouts, a SwitchCompat and three TextViews. Inflate builds the view
 * tree, optionally adds it to the parent, and passes it to bind. Bind looks up all seven children
 * in a fixed order. The private constructor only stores views that bind found, so none of its
 * fields is null.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * The two row layouts are found beneath the root like any other child, so both must exist in the
   * layout or bind throws.
   */
  @NonNull
  public final LinearLayout llFirstRow;

  @NonNull
  public final LinearLayout llSecondRow;

  @NonNull
  public final SwitchCompat swAutoCity;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvCitySubtitle;

  @NonNull
  public final TextView tvCityTitle;

  private ItemCityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llFirstRow, @NonNull LinearLayout llSecondRow,
      @NonNull SwitchCompat swAutoCity, @NonNull TextView tvAuto,
      @NonNull TextView tvCitySubtitle, @NonNull TextView tvCityTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llFirstRow = llFirstRow;
    this.llSecondRow = llSecondRow;
    this.swAutoCity = swAutoCity;
    this.tvAuto = tvAuto;
    this.tvCitySubtitle = tvCitySubtitle;
    this.tvCityTitle = tvCityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only gives layout params; bind always receives the layout root.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in order and stop at the first miss. For example, if the first four views are
      // found but tvAuto is missing, id is left as tvAuto. In that case tvCitySubtitle and
      // tvCityTitle are not checked, and the error names tvAuto.
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.llFirstRow;
      LinearLayout llFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (llFirstRow == null) {
        break missingId;
      }

      id = R.id.llSecondRow;
      LinearLayout llSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (llSecondRow == null) {
        break missingId;
      }

      id = R.id.swAutoCity;
      // The result is cast to SwitchCompat where it is assigned, so a view with this id of another
      // type throws ClassCastException here.
      SwitchCompat swAutoCity = ViewBindings.findChildViewById(rootView, id);
      if (swAutoCity == null) {
        break missingId;
      }

      id = R.id.tvAuto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tvCitySubtitle;
      TextView tvCitySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCitySubtitle == null) {
        break missingId;
      }

      id = R.id.tvCityTitle;
      TextView tvCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type fails only after all seven
      // children were found.
      return new ItemCityBinding((LinearLayout) rootView, ivCheck, llFirstRow, llSecondRow,
          swAutoCity, tvAuto, tvCitySubtitle, tvCityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name of the first id whose view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
