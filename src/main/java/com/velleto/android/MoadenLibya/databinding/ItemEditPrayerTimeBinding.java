/*
 * Gives typed access to the item_edit_prayer_time layout: a LinearLayout root holding two
 * MaterialButtons, a MaterialSwitch, two TextViews and a divider View. Inflation always funnels
 * into bind, which resolves the six children in a fixed order and builds the instance only when
 * all are found, so every public field is non-null once a binding exists. The private constructor
 * leaves bind as the only way to obtain one.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.velleto.android.MoadenLibya.R;

public final class ItemEditPrayerTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnSub;

  @NonNull
  public final MaterialSwitch swSwitch;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvPrayer;

  @NonNull
  public final View vDivider;

  private ItemEditPrayerTimeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAdd,
      @NonNull MaterialButton btnSub, @NonNull MaterialSwitch swSwitch,
      @NonNull TextView tvMinutes, @NonNull TextView tvPrayer, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnSub = btnSub;
    this.swSwitch = swSwitch;
    this.tvMinutes = tvMinutes;
    this.tvPrayer = tvPrayer;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditPrayerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditPrayerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to derive layout params; attaching is done separately, so bind always
    // receives the inflated root whether or not it was added.
    View root = inflater.inflate(R.layout.item_edit_prayer_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditPrayerTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is reassigned before each lookup, so when a lookup returns null and the
    // block is left early, id still holds that child's id. For example, with btnAdd and btnSub
    // found but swSwitch absent, the message below names R.id.swSwitch.
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnSub;
      MaterialButton btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.swSwitch;
      MaterialSwitch swSwitch = ViewBindings.findChildViewById(rootView, id);
      if (swSwitch == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvPrayer;
      TextView tvPrayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayer == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; passing some other view to bind raises a
      // ClassCastException here, after all lookups succeed.
      return new ItemEditPrayerTimeBinding((LinearLayout) rootView, btnAdd, btnSub, swSwitch,
          tvMinutes, tvPrayer, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
