/*
 * Binds the activity_font_size_main layout, a LinearLayout root with a Slider and seven TextViews,
 * into final typed fields so callers can reach them without lookups. The inflate overloads build
 * the tree and pass it to bind. bind checks slider first and then each text view in a fixed order,
 * throwing NullPointerException with the resource name of the first view it cannot find. A binding
 * is built only when all eight children are present.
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

import com.google.android.material.slider.Slider;
import com.velleto.android.MoadenLibya.R;

public final class ActivityFontSizeMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView tvASR;

  @NonNull
  public final TextView tvDHR;

  @NonNull
  public final TextView tvFJR;

  @NonNull
  public final TextView tvISH;

  @NonNull
  public final TextView tvMGRB;

  @NonNull
  public final TextView tvSNR;

  @NonNull
  public final TextView tvTitle;

  private ActivityFontSizeMainBinding(@NonNull LinearLayout rootView, @NonNull Slider slider,
      @NonNull TextView tvASR, @NonNull TextView tvDHR, @NonNull TextView tvFJR,
      @NonNull TextView tvISH, @NonNull TextView tvMGRB, @NonNull TextView tvSNR,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.slider = slider;
    this.tvASR = tvASR;
    this.tvDHR = tvDHR;
    this.tvFJR = tvFJR;
    this.tvISH = tvISH;
    this.tvMGRB = tvMGRB;
    this.tvSNR = tvSNR;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontSizeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontSizeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent; a non-null
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_font_size_main, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontSizeMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each of the eight lookups, so a break leaves it holding the id of
      // the missing view. For example, if tvISH and tvTitle were both absent, only tvISH is
      // reported, because checking stops at the first miss.
      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tvASR;
      TextView tvASR = ViewBindings.findChildViewById(rootView, id);
      if (tvASR == null) {
        break missingId;
      }

      id = R.id.tvDHR;
      TextView tvDHR = ViewBindings.findChildViewById(rootView, id);
      if (tvDHR == null) {
        break missingId;
      }

      id = R.id.tvFJR;
      TextView tvFJR = ViewBindings.findChildViewById(rootView, id);
      if (tvFJR == null) {
        break missingId;
      }

      id = R.id.tvISH;
      TextView tvISH = ViewBindings.findChildViewById(rootView, id);
      if (tvISH == null) {
        break missingId;
      }

      id = R.id.tvMGRB;
      TextView tvMGRB = ViewBindings.findChildViewById(rootView, id);
      if (tvMGRB == null) {
        break missingId;
      }

      id = R.id.tvSNR;
      TextView tvSNR = ViewBindings.findChildViewById(rootView, id);
      if (tvSNR == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityFontSizeMainBinding((LinearLayout) rootView, slider, tvASR, tvDHR, tvFJR,
          tvISH, tvMGRB, tvSNR, tvTitle);
    }
    // Converts the numeric id to its package:type/entry resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
