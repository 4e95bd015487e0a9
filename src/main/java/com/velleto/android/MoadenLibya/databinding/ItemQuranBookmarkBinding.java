/*
 * Holds typed references to an ImageView, a LinearLayout and a TextView in the item_quran_bookmark
 * layout, whose root is a MaterialCardView. Whether through the inflate overloads or a direct
 * call, construction runs through bind. bind finds the three children by id in order and throws
 * naming the first absent one, so every binding has all fields set.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velleto.android.MoadenLibya.R;

public final class ItemQuranBookmarkBinding implements ViewBinding {
  /**
   * The card at the top of the layout; getRoot returns it typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final LinearLayout llBookmark;

  @NonNull
  public final TextView tvBookmark;

  private ItemQuranBookmarkBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivBookmark, @NonNull LinearLayout llBookmark,
      @NonNull TextView tvBookmark) {
    this.rootView = rootView;
    this.ivBookmark = ivBookmark;
    this.llBookmark = llBookmark;
    this.tvBookmark = tvBookmark;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuranBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuranBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the card itself. The conditional
    // addView below attaches it when requested and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_quran_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuranBookmarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If llBookmark were absent, the block would exit with id equal to R.id.llBookmark, tvBookmark
    // would not be searched, and the message below would carry that id's resource name.
    missingId: {
      id = R.id.ivBookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.llBookmark;
      LinearLayout llBookmark = ViewBindings.findChildViewById(rootView, id);
      if (llBookmark == null) {
        break missingId;
      }

      id = R.id.tvBookmark;
      TextView tvBookmark = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmark == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a MaterialCardView.
      return new ItemQuranBookmarkBinding((MaterialCardView) rootView, ivBookmark, llBookmark,
          tvBookmark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
