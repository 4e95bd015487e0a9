/*
 * View binding for activity_add_city. inflate loads the layout; bind then looks up its three
 * required children by id, and either returns one object holding all of them or throws, naming the
 * first one missing. Holders use the public fields instead of looking views up themselves.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

/**
 * Binding for the activity_add_city layout: the city search field, its result label and the list of
 * matching cities.
 */
public final class ActivityAddCityBinding implements ViewBinding {
  /**
   * bind casts the layout root to LinearLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearchCity;

  @NonNull
  public final SearchView svSearchView;

  @NonNull
  public final TextView tvSearchResult;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ActivityAddCityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSearchCity,
      @NonNull SearchView svSearchView, @NonNull TextView tvSearchResult) {
    this.rootView = rootView;
    this.rvSearchCity = rvSearchCity;
    this.svSearchView = svSearchView;
    this.tvSearchResult = tvSearchResult;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and false; the root's layout_ attributes then get no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityAddCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; a parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_city, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labelled block lets any failed lookup jump straight to the error below with id still
    // set.
    missingId: {
      id = R.id.rvSearchCity;
      // findChildViewById searches the views below rootView.
      RecyclerView rvSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchCity == null) {
        break missingId;
      }

      id = R.id.svSearchView;
      SearchView svSearchView = ViewBindings.findChildViewById(rootView, id);
      if (svSearchView == null) {
        break missingId;
      }

      id = R.id.tvSearchResult;
      TextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
        break missingId;
      }

      // Built only when every child is found, so no field is ever null.
      return new ActivityAddCityBinding((LinearLayout) rootView, rvSearchCity, svSearchView,
          tvSearchResult);
    }
    // id is the first missing child in field order.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if rvSearchCity and tvSearchResult are both missing, the message ends in
    // id/rvSearchCity, because that lookup runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
