/*
 * Binds the item_silent_options layout, whose outermost element is itself a MaterialCardView, to
 * three LinearLayout rows, a SwitchCompat and five TextViews: a prayer title plus start and
 * duration titles with subtitles. The inflate overloads inflate that layout and pass its root to
 * bind. bind looks up the nine children alphabetically and stops at the first absent one, so a
 * returned instance always has every field set.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velleto.android.MoadenLibya.R;

public final class ItemSilentOptionsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout llFirstLayout;

  @NonNull
  public final LinearLayout llSecondLayout;

  @NonNull
  public final LinearLayout llThirdLayout;

  /**
   * An AppCompat SwitchCompat, unlike the MaterialSwitch in ItemSettingsSectionBinding, so code
   * that handles both switches must account for the different declared types.
   */
  @NonNull
  public final SwitchCompat swEnabled;

  @NonNull
  public final TextView tvDurationSubtitle;

  @NonNull
  public final TextView tvDurationTitle;

  @NonNull
  public final TextView tvPrayerTitle;

  @NonNull
  public final TextView tvStartSubtitle;

  @NonNull
  public final TextView tvStartTitle;

  /**
   * Receives the nine children in alphabetical order; five TextView and three LinearLayout
   * parameters of like type mean a swapped argument compiles but binds the wrong view.
   */
  private ItemSilentOptionsBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout llFirstLayout, @NonNull LinearLayout llSecondLayout,
      @NonNull LinearLayout llThirdLayout, @NonNull SwitchCompat swEnabled,
      @NonNull TextView tvDurationSubtitle, @NonNull TextView tvDurationTitle,
      @NonNull TextView tvPrayerTitle, @NonNull TextView tvStartSubtitle,
      @NonNull TextView tvStartTitle) {
    this.rootView = rootView;
    this.llFirstLayout = llFirstLayout;
    this.llSecondLayout = llSecondLayout;
    this.llThirdLayout = llThirdLayout;
    this.swEnabled = swEnabled;
    this.tvDurationSubtitle = tvDurationSubtitle;
    this.tvDurationTitle = tvDurationTitle;
    this.tvPrayerTitle = tvPrayerTitle;
    this.tvStartSubtitle = tvStartSubtitle;
    this.tvStartTitle = tvStartTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSilentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from any container until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSilentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params only; attaching happens explicitly below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_silent_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSilentOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If llSecondLayout and tvStartTitle were both missing, the lookups would stop at
      // llSecondLayout, and only that id would reach the message.
      id = R.id.llFirstLayout;
      LinearLayout llFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFirstLayout == null) {
        break missingId;
      }

      id = R.id.llSecondLayout;
      LinearLayout llSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSecondLayout == null) {
        break missingId;
      }

      id = R.id.llThirdLayout;
      LinearLayout llThirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (llThirdLayout == null) {
        break missingId;
      }

      id = R.id.swEnabled;
      SwitchCompat swEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swEnabled == null) {
        break missingId;
      }

      id = R.id.tvDurationSubtitle;
      TextView tvDurationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationSubtitle == null) {
        break missingId;
      }

      id = R.id.tvDurationTitle;
      TextView tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTitle == null) {
        break missingId;
      }

      id = R.id.tvPrayerTitle;
      TextView tvPrayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerTitle == null) {
        break missingId;
      }

      id = R.id.tvStartSubtitle;
      TextView tvStartSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSubtitle == null) {
        break missingId;
      }

      id = R.id.tvStartTitle;
      TextView tvStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTitle == null) {
        break missingId;
      }

      // The cast means this binding fits only a layout whose root element is the card itself; any
      // other root fails with a ClassCastException.
      return new ItemSilentOptionsBinding((MaterialCardView) rootView, llFirstLayout, llSecondLayout,
          llThirdLayout, swEnabled, tvDurationSubtitle, tvDurationTitle, tvPrayerTitle,
          tvStartSubtitle, tvStartTitle);
    }
    // Only a break reaches this point, so id names the failed lookup; getResourceName gives its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
