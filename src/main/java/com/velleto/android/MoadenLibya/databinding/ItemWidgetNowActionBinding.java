/*
 * Maps the item_widget_now_action layout onto typed fields for its card, icon and two text views.
 * Callers either inflate the layout or bind a root they already have; every path reaches bind.
 * bind looks up each required child by id and throws if any is absent, so a returned object never
 * holds a null field.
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

/**
 * A view binding class for the layout file {@code item_widget_now_action.xml}.
 */
public final class ItemWidgetNowActionBinding implements ViewBinding {
  /**
   * Holds the same view passed to bind, cast to RelativeLayout, and is returned unchanged by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivDuaa;

  @NonNull
  public final TextView tvDuaa;

  @NonNull
  public final TextView tvNowAction;

  private ItemWidgetNowActionBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView ivDuaa, @NonNull TextView tvDuaa,
      @NonNull TextView tvNowAction) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivDuaa = ivDuaa;
    this.tvDuaa = tvDuaa;
    this.tvNowAction = tvNowAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetNowActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The root has no container
    // layout parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetNowActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_widget_now_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetNowActionBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed. For example, a layout lacking tvDuaa stops
    // at the third step, so tvNowAction is skipped and the message names tvDuaa.
    missingId: {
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

      id = R.id.tvDuaa;
      TextView tvDuaa = ViewBindings.findChildViewById(rootView, id);
      if (tvDuaa == null) {
        break missingId;
      }

      id = R.id.tvNowAction;
      TextView tvNowAction = ViewBindings.findChildViewById(rootView, id);
      if (tvNowAction == null) {
        break missingId;
      }

      return new ItemWidgetNowActionBinding((RelativeLayout) rootView, cardView, ivDuaa, tvDuaa,
          tvNowAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
