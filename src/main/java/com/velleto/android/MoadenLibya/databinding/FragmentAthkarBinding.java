/*
 * Wraps the fragment_athkar layout as typed view references: a FrameLayout root and the
 * RecyclerView inside it. Either inflate call creates the view tree and then passes it to bind.
 * Callers that already have the view tree call bind directly. Bind finds each required child, and
 * the private constructor only stores what bind found, so an instance never holds a missing view.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class FragmentAthkarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root to FrameLayout and passes it
   * for both; no separate child lookup is made for it.
   */
  @NonNull
  public final FrameLayout fragmentAthkar;

  @NonNull
  public final RecyclerView rvAthkar;

  private FragmentAthkarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentAthkar,
      @NonNull RecyclerView rvAthkar) {
    this.rootView = rootView;
    this.fragmentAthkar = fragmentAthkar;
    this.rvAthkar = rvAthkar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAthkarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAthkarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching stays under this method's control;
    // passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_athkar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAthkarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      FrameLayout fragmentAthkar = (FrameLayout) rootView;

      id = R.id.rv_athkar;
      RecyclerView rvAthkar = ViewBindings.findChildViewById(rootView, id);
      if (rvAthkar == null) {
        break missingId;
      }

      return new FragmentAthkarBinding((FrameLayout) rootView, fragmentAthkar, rvAthkar);
    }
    // The message is built from the id last assigned, which is the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
