/*
 * Binds the item_widget_ayah layout, whose root is a RelativeLayout, to a card, an ImageView and
 * three TextViews for the ayah, the duaa and the tafseer. Both inflate overloads end in bind. bind
 * resolves the five ids alphabetically and returns a complete instance, or throws a
 * NullPointerException naming the first one missing.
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

import com.google.android.material.card.MaterialCardView;
import com.velleto.android.MoadenLibya.R;

public final class ItemWidgetAyahBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here the card is a child of the RelativeLayout root, whereas in ItemWhatsNewBinding the card
   * is the root itself.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivDuaa;

  @NonNull
  public final TextView tvAyah;

  @NonNull
  public final TextView tvDuaa;

  @NonNull
  public final TextView tvTafseer;

  private ItemWidgetAyahBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView ivDuaa, @NonNull TextView tvAyah,
      @NonNull TextView tvDuaa, @NonNull TextView tvTafseer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivDuaa = ivDuaa;
    this.tvAyah = tvAyah;
    this.tvDuaa = tvDuaa;
    this.tvTafseer = tvTafseer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetAyahBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root receives no layout params from a container, which matters
    // if it is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetAyahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the addView below does the attaching; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_widget_ayah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetAyahBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run alphabetically, so if both cardView and tvTafseer were missing, only cardView
      // would appear in the exception.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivDuaa;
      ImageView ivDuaa = ViewBindings.findChildViewById(rootView, id);
      if (ivDuaa == null) {
        break missingId;
      }

      id = R.id.tvAyah;
      TextView tvAyah = ViewBindings.findChildViewById(rootView, id);
      if (tvAyah == null) {
        break missingId;
      }

      id = R.id.tvDuaa;
      TextView tvDuaa = ViewBindings.findChildViewById(rootView, id);
      if (tvDuaa == null) {
        break missingId;
      }

      id = R.id.tvTafseer;
      TextView tvTafseer = ViewBindings.findChildViewById(rootView, id);
      if (tvTafseer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast throws a ClassCastException for any other
      // type.
      return new ItemWidgetAyahBinding((RelativeLayout) rootView, cardView, ivDuaa, tvAyah, tvDuaa,
          tvTafseer);
    }
    // Reached only by a break; getResourceName converts the failed id into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
