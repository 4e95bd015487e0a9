/*
 * Binds the Quran search layout, a ConstraintLayout with a result list, a search field and a
 * result text view. inflate and bind both produce the holder only after all three children have
 * been found by id; otherwise bind throws, naming the first absent one.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class ActivitySearchQuranBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSearchQuran;

  @NonNull
  public final SearchView svSearchView;

  @NonNull
  public final TextView tvSearchResult;

  private ActivitySearchQuranBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSearchQuran, @NonNull SearchView svSearchView,
      @NonNull TextView tvSearchResult) {
    this.rootView = rootView;
    this.rvSearchQuran = rvSearchQuran;
    this.svSearchView = svSearchView;
    this.tvSearchResult = tvSearchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchQuranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_search_quran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchQuranBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvSearchQuran;
      RecyclerView rvSearchQuran = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchQuran == null) {
        break missingId;
      }

      id = R.id.svSearchView;
      // If rvSearchQuran exists but svSearchView is missing, id is R.id.svSearchView at the break,
      // and tvSearchResult is never looked up.
      SearchView svSearchView = ViewBindings.findChildViewById(rootView, id);
      if (svSearchView == null) {
        break missingId;
      }

      id = R.id.tvSearchResult;
      TextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout.
      return new ActivitySearchQuranBinding((ConstraintLayout) rootView, rvSearchQuran,
          svSearchView, tvSearchResult);
    }
    // The numeric id is turned into its resource name so the exception text names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
