/*
 * Binds the activity_help layout, a ConstraintLayout root holding one RecyclerView, to a typed
 * field. inflate builds the tree and passes it to bind, which throws NullPointerException naming
 * rvHelp if that view is absent.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHelp;

  private ActivityHelpBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvHelp) {
    this.rootView = rootView;
    this.rvHelp = rvHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout root, not parent; a true attachToParent requires
    // parent to be non-null for addView.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // With a single required child, the missing-view check throws directly instead of breaking out
    // of a labeled block.
    int id = R.id.rvHelp;
    RecyclerView rvHelp = ViewBindings.findChildViewById(rootView, id);
    if (rvHelp == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ActivityHelpBinding((ConstraintLayout) rootView, rvHelp);
  }
}
