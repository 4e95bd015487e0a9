/*
 * Binds the activity_eqama_times layout, a LinearLayout root holding one RecyclerView, to a typed
 * field. inflate builds the tree and passes it to bind, which fails with NullPointerException
 * naming rvEqama if that view is absent.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class ActivityEqamaTimesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEqama;

  private ActivityEqamaTimesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEqama) {
    this.rootView = rootView;
    this.rvEqama = rvEqama;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEqamaTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEqamaTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout root; parent only supplies layout params, and a
    // true attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_eqama_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEqamaTimesBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block; the check throws directly when
    // rvEqama is not found.
    int id = R.id.rvEqama;
    RecyclerView rvEqama = ViewBindings.findChildViewById(rootView, id);
    if (rvEqama == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ActivityEqamaTimesBinding((LinearLayout) rootView, rvEqama);
  }
}
