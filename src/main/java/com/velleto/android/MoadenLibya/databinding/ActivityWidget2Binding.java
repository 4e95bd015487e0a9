/*
 * Binds the activity_widget2 layout, a RelativeLayout root holding a CardView and a RecyclerView,
 * to typed fields. The inflate overloads inflate detached, attach to parent only on request, and
 * finish in bind. bind returns a binding only when both children are found.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class ActivityWidget2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView rvWidgetSettings;

  private ActivityWidget2Binding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull RecyclerView rvWidgetSettings) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rvWidgetSettings = rvWidgetSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidget2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidget2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so that bind receives the layout root;
    // parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.activity_widget2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidget2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Reached only after cardView was found, so id now names whichever child is missing first.
      id = R.id.rvWidgetSettings;
      RecyclerView rvWidgetSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvWidgetSettings == null) {
        break missingId;
      }

      return new ActivityWidget2Binding((RelativeLayout) rootView, cardView, rvWidgetSettings);
    }
    // Example: with cardView absent, id is R.id.cardView and rvWidgetSettings is never searched
    // for; getResourceName gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
