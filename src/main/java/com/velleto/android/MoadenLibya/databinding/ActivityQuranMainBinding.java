/*
 * Binds the Quran main layout, a LinearLayout whose one required child is the surah RecyclerView.
 * Both inflate overloads lead into bind, which looks up rvQuranSurah and throws if it is absent,
 * so a returned binding always holds a non-null list.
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

public final class ActivityQuranMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvQuranSurah;

  private ActivityQuranMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvQuranSurah) {
    this.rootView = rootView;
    this.rvQuranSurah = rvQuranSurah;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuranMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuranMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the inflated layout root, not the parent, is what
    // reaches bind.
    View root = inflater.inflate(R.layout.activity_quran_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuranMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvQuranSurah;
      RecyclerView rvQuranSurah = ViewBindings.findChildViewById(rootView, id);
      if (rvQuranSurah == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout.
      return new ActivityQuranMainBinding((LinearLayout) rootView, rvQuranSurah);
    }
    // With only one lookup, id can only be R.id.rvQuranSurah here, so the message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
