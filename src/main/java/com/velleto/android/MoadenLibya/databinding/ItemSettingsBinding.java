/*
 * Binds the views of the item_settings layout, whose root is a RelativeLayout, to typed final
 * fields. Callers get a card, an app icon and name, header, note and footer texts, a footer row
 * and a RecyclerView without repeated lookups. Both inflate overloads lead into bind. bind
 * resolves each child id in turn and either returns a fully filled instance or throws, naming the
 * first id it could not find.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velleto.android.MoadenLibya.R;

public final class ItemSettingsBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, the accessor that ViewBinding requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNote;

  private ItemSettingsBinding(@NonNull RelativeLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull ImageView ivAppIcon, @NonNull LinearLayout llFooter,
      @NonNull RecyclerView rvSettings, @NonNull TextView tvAppName, @NonNull TextView tvFooter,
      @NonNull TextView tvHeader, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAppIcon = ivAppIcon;
    this.llFooter = llFooter;
    this.rvSettings = rvSettings;
    this.tvAppName = tvAppName;
    this.tvFooter = tvFooter;
    this.tvHeader = tvHeader;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // gets none until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false and done by hand below; passing the parent still lets the
    // inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are looked up in alphabetical order, so if cardView and tvNote were both absent the
      // exception would name cardView only.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.rvSettings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a root of any other type fails here with a
      // ClassCastException.
      return new ItemSettingsBinding((RelativeLayout) rootView, cardView, ivAppIcon, llFooter,
          rvSettings, tvAppName, tvFooter, tvHeader, tvNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
