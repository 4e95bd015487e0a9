/*
 * Wraps the fragment_dashboard layout as typed references to a LinearLayout root, a Toolbar and a
 * TextView. Inflate creates the view tree with the inflater, attaches it to the parent only when
 * asked, and hands it to bind. Bind fills every field or throws. Bind is also the entry point when
 * the view tree already exists.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TextView textDashboard;

  private FragmentDashboardBinding(@NonNull LinearLayout rootView, @NonNull Toolbar tbToolbar,
      @NonNull TextView textDashboard) {
    this.rootView = rootView;
    this.tbToolbar = tbToolbar;
    this.textDashboard = textDashboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while saying false lets the root take its layout params from parent without
    // being added; addView below does the adding if requested.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The lookups run in order and stop at the first miss: if the Toolbar is absent, the
      // TextView is never looked up and the error names tbToolbar.
      id = R.id.tbToolbar;
      Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.text_dashboard;
      TextView textDashboard = ViewBindings.findChildViewById(rootView, id);
      if (textDashboard == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; any other root type makes this cast throw
      // ClassCastException instead of the missing-view error.
      return new FragmentDashboardBinding((LinearLayout) rootView, tbToolbar, textDashboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name marks the missing view; callers that catch
    // other exception types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
