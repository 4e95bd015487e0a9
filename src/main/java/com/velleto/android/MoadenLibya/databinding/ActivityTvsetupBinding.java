/*
 * Binds the activity_tvsetup layout, a RelativeLayout root with four MaterialButtons, four
 * ImageViews and up to three text views, to typed fields. Both inflate overloads inflate without
 * attaching, add the root to parent only on request, then delegate to bind. bind can also be
 * called on an already inflated view. It resolves the required views one at a time and stops at
 * the first missing one. setup and textView are looked up without a check and may be left null,
 * and the root itself doubles as the main field.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velleto.android.MoadenLibya.R;

public final class ActivityTvsetupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCity;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnEqama;

  @NonNull
  public final MaterialButton btnMosqueName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivCityCheck;

  @NonNull
  public final ImageView ivEqamaCheck;

  @NonNull
  public final ImageView ivMosqueCheck;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView salam;

  @Nullable
  public final TextView setup;

  /**
   * Likewise null when no view with R.id.textView is present.
   */
  @Nullable
  public final TextView textView;

  private ActivityTvsetupBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCity, @NonNull MaterialButton btnDone,
      @NonNull MaterialButton btnEqama, @NonNull MaterialButton btnMosqueName,
      @NonNull ImageView icon, @NonNull ImageView ivCityCheck, @NonNull ImageView ivEqamaCheck,
      @NonNull ImageView ivMosqueCheck, @NonNull RelativeLayout main, @NonNull TextView salam,
      @Nullable TextView setup, @Nullable TextView textView) {
    this.rootView = rootView;
    this.btnCity = btnCity;
    this.btnDone = btnDone;
    this.btnEqama = btnEqama;
    this.btnMosqueName = btnMosqueName;
    this.icon = icon;
    this.ivCityCheck = ivCityCheck;
    this.ivEqamaCheck = ivEqamaCheck;
    this.ivMosqueCheck = ivMosqueCheck;
    this.main = main;
    this.salam = salam;
    this.setup = setup;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvsetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvsetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind. parent, if
    // given, only shapes the root's layout params, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_tvsetup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvsetupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.btnCity;
      // findChildViewById returns the type the local is declared as. A view with this id but
      // another class therefore ends in ClassCastException rather than null.
      MaterialButton btnCity = ViewBindings.findChildViewById(rootView, id);
      if (btnCity == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnEqama;
      MaterialButton btnEqama = ViewBindings.findChildViewById(rootView, id);
      if (btnEqama == null) {
        break missingId;
      }

      id = R.id.btnMosqueName;
      MaterialButton btnMosqueName = ViewBindings.findChildViewById(rootView, id);
      if (btnMosqueName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivCityCheck;
      ImageView ivCityCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCityCheck == null) {
        break missingId;
      }

      id = R.id.ivEqamaCheck;
      ImageView ivEqamaCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivEqamaCheck == null) {
        break missingId;
      }

      id = R.id.ivMosqueCheck;
      ImageView ivMosqueCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMosqueCheck == null) {
        break missingId;
      }

      // There is no lookup for main: it is the root, and the cast fails with ClassCastException
      // for any other root type.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.salam;
      TextView salam = ViewBindings.findChildViewById(rootView, id);
      if (salam == null) {
        break missingId;
      }

      // Optional views: not present in every layout variant.
      TextView setup = ViewBindings.findChildViewById(rootView, R.id.setup);

      // No break follows either optional lookup, so a missing setup or textView only leaves that
      // field null and never reaches the exception.
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);

      return new ActivityTvsetupBinding((RelativeLayout) rootView, btnCity, btnDone, btnEqama,
          btnMosqueName, icon, ivCityCheck, ivEqamaCheck, ivMosqueCheck, main, salam, setup,
          textView);
    }
    // Example: with every button found but icon absent, id was last set to R.id.icon, so the
    // message names icon's resource. Views after it, such as salam, are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
