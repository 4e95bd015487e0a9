/*
 * Binds the activity_silent_options layout, whose only required child is the RecyclerView at
 * R.id.rvSilentOptions. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks that view up and throws a NullPointerException naming the id if it is absent;
 * otherwise it wraps the view, with the root cast to ConstraintLayout.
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

@SuppressWarnings("all")
public final class ActivitySilentOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSilentOptions;

  private ActivitySilentOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSilentOptions) {
    this.rootView = rootView;
    this.rvSilentOptions = rvSilentOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySilentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySilentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done by addView afterward, so the binding's root is the
    // layout root, not parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_silent_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySilentOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rvSilentOptions;
      RecyclerView rvSilentOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSilentOptions == null) {
        break missingId;
      }

      return new ActivitySilentOptionsBinding((ConstraintLayout) rootView, rvSilentOptions);
    }
    // With a single lookup, id can only be R.id.rvSilentOptions when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
