/*
 * Holds typed references to the activity_more_settings root, its card, its settings list and its
 * footer text. Callers get an instance from inflate, which inflates the layout detached and hands
 * the root to bind. They can also call bind on a root they inflated themselves. bind checks the
 * three children in field order and throws before any object exists if one is absent.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

/**
 * Binding for the activity_more_settings layout: the card with the settings list and the footer
 * below it.
 */
public final class ActivityMoreSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot, and its LinearLayout type saves callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView rvMoreSettings;

  @NonNull
  public final TextView tvMoreFooter;

  /**
   * Private: instances are made only by bind, once all three children are in hand.
   */
  private ActivityMoreSettingsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull RecyclerView rvMoreSettings, @NonNull TextView tvMoreFooter) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rvMoreSettings = rvMoreSettings;
    this.tvMoreFooter = tvMoreFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, the form used with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; a parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_more_settings, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cardView;
      // findChildViewById looks below the root, not at the root itself, so the card's id placed on
      // the root would not count.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.rvMoreSettings;
      RecyclerView rvMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreSettings == null) {
        break missingId;
      }

      // Worked case: with the card and list present but the footer gone, the first two lookups
      // pass and this one breaks out with the footer's id.
      id = R.id.tvMoreFooter;
      TextView tvMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreFooter == null) {
        break missingId;
      }

      // Built only when every child is found, so no field is ever null.
      return new ActivityMoreSettingsBinding((LinearLayout) rootView, cardView, rvMoreSettings,
          tvMoreFooter);
    }
    // id is the first missing child in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
