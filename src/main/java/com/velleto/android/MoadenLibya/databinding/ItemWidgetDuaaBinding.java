/*
 * Binds the item_widget_duaa layout, whose root is a RelativeLayout, to a card, an ImageView and
 * two TextViews. It shares the cardView, ivDuaa and tvDuaa names with ItemWidgetAyahBinding but
 * has tvBody in place of tvAyah and tvTafseer, so the two types cannot stand in for each other.
 * The inflate overloads lead into bind, which either fills all four fields or throws naming the
 * first missing id.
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

public final class ItemWidgetDuaaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivDuaa;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDuaa;

  private ItemWidgetDuaaBinding(@NonNull RelativeLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull ImageView ivDuaa, @NonNull TextView tvBody, @NonNull TextView tvDuaa) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivDuaa = ivDuaa;
    this.tvBody = tvBody;
    this.tvDuaa = tvDuaa;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetDuaaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetDuaaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call and done explicitly below; the parent only helps
    // build the root's layout params.
    View root = inflater.inflate(R.layout.item_widget_duaa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetDuaaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The four ids are checked alphabetically; if ivDuaa and tvBody were both absent, the
      // message would name ivDuaa.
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

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvDuaa;
      TextView tvDuaa = ViewBindings.findChildViewById(rootView, id);
      if (tvDuaa == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here, even when every
      // child was found.
      return new ItemWidgetDuaaBinding((RelativeLayout) rootView, cardView, ivDuaa, tvBody, tvDuaa);
    }
    // id keeps the value of the failed lookup, which getResourceName renders in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
