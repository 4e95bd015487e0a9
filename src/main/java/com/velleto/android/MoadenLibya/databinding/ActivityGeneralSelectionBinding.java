/*
 * Binds the activity_general_selection layout, a RelativeLayout root with a CardView and a
 * RecyclerView, into typed fields. Both inflate overloads feed the new tree to bind. bind looks up
 * the two children in order and throws NullPointerException naming the first one that is missing.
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

public final class ActivityGeneralSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView rvGeneralSelection;

  private ActivityGeneralSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull RecyclerView rvGeneralSelection) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rvGeneralSelection = rvGeneralSelection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout root; parent, when given, only supplies layout
    // params until addView attaches the root, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_general_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // cardView is checked before rvGeneralSelection, so when both are missing only cardView's
      // name appears in the exception.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.rvGeneralSelection;
      RecyclerView rvGeneralSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvGeneralSelection == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityGeneralSelectionBinding((RelativeLayout) rootView, cardView,
          rvGeneralSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
