/*
 * Maps the views of the item_widget_hadeath layout onto typed fields, so callers can reach the
 * card, the image and the two text views without looking them up by id. Both inflate overloads end
 * in bind, and bind can also be called on a root that was inflated elsewhere. bind checks that
 * every required child exists, then either builds the object or throws.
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
 * A view binding class for the layout file {@code item_widget_hadeath.xml}.
 */
public final class ItemWidgetHadeathBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivDuaa;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvHadeath;

  private ItemWidgetHadeathBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView ivDuaa, @NonNull TextView tvBody,
      @NonNull TextView tvHadeath) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivDuaa = ivDuaa;
    this.tvBody = tvBody;
    this.tvHadeath = tvHadeath;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetHadeathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetHadeathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false lets the inflater build layout parameters
    // suited to parent without adding the view to it yet. Adding the view is left to the
    // attachToParent flag below.
    View root = inflater.inflate(R.layout.item_widget_hadeath, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetHadeathBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // child. For example, if cardView and ivDuaa are found but tvBody is not, the exception names
    // tvBody and tvHadeath is never searched.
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

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvHadeath;
      TextView tvHadeath = ViewBindings.findChildViewById(rootView, id);
      if (tvHadeath == null) {
        break missingId;
      }

      return new ItemWidgetHadeathBinding((RelativeLayout) rootView, cardView, ivDuaa, tvBody,
          tvHadeath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
