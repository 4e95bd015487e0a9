/*
 * Wraps the item_athkar_more layout as typed references to its MaterialCardView root and a single
 * title TextView. Inflate builds the view tree and then calls bind, which finds the title or
 * throws. Bind can also be used on a view tree that already exists. An instance always holds both
 * views.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velleto.android.MoadenLibya.R;

public final class ItemAthkarMoreBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvAthkarTitle;

  private ItemAthkarMoreBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvAthkarTitle) {
    this.rootView = rootView;
    this.tvAthkarTitle = tvAthkarTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthkarMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The root card comes back detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAthkarMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the inflater never attaches; the flag below decides that instead.
    View root = inflater.inflate(R.layout.item_athkar_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAthkarMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // With a single lookup, a miss can only report tv_athkar_title.
      id = R.id.tv_athkar_title;
      TextView tvAthkarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAthkarTitle == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView makes this cast throw.
      return new ItemAthkarMoreBinding((MaterialCardView) rootView, tvAthkarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
