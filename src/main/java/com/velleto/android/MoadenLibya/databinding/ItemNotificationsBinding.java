/*
 * Exposes the item_notifications layout, whose root is a MaterialCardView, through eleven typed
 * fields: three LinearLayouts, a MaterialSwitch, five TextViews and two divider Views. Every way
 * of getting an instance runs through bind. bind looks the children up one by one in declaration
 * order and builds the binding only when all eleven are present. getRoot returns the card itself,
 * typed as MaterialCardView, so callers can use card methods without a cast.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.velleto.android.MoadenLibya.R;

public final class ItemNotificationsBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView because bind casts the supplied root to that class; a root of any
   * other view type fails that cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout llFirstLayout;

  @NonNull
  public final LinearLayout llSecondLayout;

  @NonNull
  public final LinearLayout llThirdLayout;

  @NonNull
  public final MaterialSwitch swSwitch;

  @NonNull
  public final TextView tvPrayerTitle;

  @NonNull
  public final TextView tvSoundSubtitle;

  @NonNull
  public final TextView tvSoundTitle;

  @NonNull
  public final TextView tvTimeSubtitle;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  /**
   * Its eleven view arguments, five of them TextViews and two plain Views, are matched by position
   * only, so the call in bind must keep the same order.
   */
  private ItemNotificationsBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout llFirstLayout, @NonNull LinearLayout llSecondLayout,
      @NonNull LinearLayout llThirdLayout, @NonNull MaterialSwitch swSwitch,
      @NonNull TextView tvPrayerTitle, @NonNull TextView tvSoundSubtitle,
      @NonNull TextView tvSoundTitle, @NonNull TextView tvTimeSubtitle,
      @NonNull TextView tvTimeTitle, @NonNull View vDivider1, @NonNull View vDivider2) {
    this.rootView = rootView;
    this.llFirstLayout = llFirstLayout;
    this.llSecondLayout = llSecondLayout;
    this.llThirdLayout = llThirdLayout;
    this.swSwitch = swSwitch;
    this.tvPrayerTitle = tvPrayerTitle;
    this.tvSoundSubtitle = tvSoundSubtitle;
    this.tvSoundTitle = tvSoundTitle;
    this.tvTimeSubtitle = tvTimeSubtitle;
    this.tvTimeTitle = tvTimeTitle;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning the card type rather than View.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and the view is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching is requested keeps inflate returning the card root.
    // The addView below then does the attaching, and it throws a NullPointerException for a null
    // parent.
    View root = inflater.inflate(R.layout.item_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every exit from this block other than the return goes to the throw below. For example, if
    // vDivider1 is absent, the nine earlier lookups have succeeded, id equals R.id.vDivider1, and
    // vDivider2 is never checked.
    missingId: {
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

      id = R.id.swSwitch;
      MaterialSwitch swSwitch = ViewBindings.findChildViewById(rootView, id);
      if (swSwitch == null) {
        break missingId;
      }

      id = R.id.tvPrayerTitle;
      TextView tvPrayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerTitle == null) {
        break missingId;
      }

      id = R.id.tvSoundSubtitle;
      TextView tvSoundSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSoundTitle;
      TextView tvSoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeSubtitle;
      TextView tvTimeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.vDivider1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.vDivider2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      return new ItemNotificationsBinding((MaterialCardView) rootView, llFirstLayout, llSecondLayout,
          llThirdLayout, swSwitch, tvPrayerTitle, tvSoundSubtitle, tvSoundTitle, tvTimeSubtitle,
          tvTimeTitle, vDivider1, vDivider2);
    }
    // The resource name carries package, type and entry, so the message names the exact missing
    // child of this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
