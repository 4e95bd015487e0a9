/*
 * View binding for activity_city. bind finds the add-city button and the city list below the root
 * and returns them with it, or throws, naming the first one not found; inflate loads the layout
 * and then binds it.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.velleto.android.MoadenLibya.R;

/**
 * Binding for the activity_city layout: the stored cities list and the add-city button over it.
 */
public final class ActivityCityBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here; bind's cast throws ClassCastException for any other root
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fbAddCity;

  @NonNull
  public final RecyclerView rvCity;

  /**
   * Only bind calls this, after both views have been found.
   */
  private ActivityCityBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedFloatingActionButton fbAddCity, @NonNull RecyclerView rvCity) {
    this.rootView = rootView;
    this.fbAddCity = fbAddCity;
    this.rvCity = rvCity;
  }

  /**
   * Returns the root typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from one.
   */
  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; a parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_city, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // A failed lookup breaks out of this block, and the throw below reports it.
    missingId: {
      id = R.id.fbAddCity;
      // The assignment casts to ExtendedFloatingActionButton, so a view of another type under this
      // id throws ClassCastException.
      ExtendedFloatingActionButton fbAddCity = ViewBindings.findChildViewById(rootView, id);
      if (fbAddCity == null) {
        break missingId;
      }

      id = R.id.rvCity;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      // Built only when every child is found, so no field is ever null.
      return new ActivityCityBinding((RelativeLayout) rootView, fbAddCity, rvCity);
    }
    // id is the first missing child in field order.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if both views are missing, the message ends in id/fbAddCity, since fbAddCity is
    // looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
