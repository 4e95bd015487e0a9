/*
 * Holds typed references to the activity_map root and its two floating buttons. The inflate
 * methods build the layout as a detached root and pass it to bind. A caller that already has that
 * root can call bind directly. bind checks every child and then either builds the object or
 * throws, so a binding is never half filled.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velleto.android.MoadenLibya.R;

/**
 * Binding for the activity_map layout: the two buttons over the map; the map itself is the
 * R.id.mapView fragment, found through the fragment manager.
 */
public final class ActivityMapBinding implements ViewBinding {
  /**
   * The layout root, handed out by getRoot for setContentView or for adding to a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fbCurrentLocation;

  @NonNull
  public final FloatingActionButton fbMapType;

  /**
   * Private, so every instance comes through bind after all children were found.
   */
  private ActivityMapBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fbCurrentLocation, @NonNull FloatingActionButton fbMapType) {
    this.rootView = rootView;
    this.fbCurrentLocation = fbCurrentLocation;
    this.fbMapType = fbMapType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes give it no layout params at inflation,
    // which suits setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; a parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Code after this block runs only through a break, since the block's normal end is the return.
    missingId: {
      id = R.id.fbCurrentLocation;
      FloatingActionButton fbCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (fbCurrentLocation == null) {
        break missingId;
      }

      id = R.id.fbMapType;
      FloatingActionButton fbMapType = ViewBindings.findChildViewById(rootView, id);
      if (fbMapType == null) {
        break missingId;
      }

      // Built only when every child is found, so no field is ever null.
      return new ActivityMapBinding((RelativeLayout) rootView, fbCurrentLocation, fbMapType);
    }
    // id is the first missing child in field order.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the child in package:type/entry form, ending in id/fbMapType when only
    // that button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
