/*
 * Holds typed references to the MaterialCardView root of the item_quran_surah layout and three
 * TextViews inside it. The inflate overloads inflate the layout and pass its root to bind, which
 * finds the text views by id and creates the binding only when all three exist. The card field and
 * the root refer to the same view object.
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

public final class ItemQuranSurahBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, assigned by a cast in bind rather than found by id.
   */
  @NonNull
  public final MaterialCardView cvCardView;

  @NonNull
  public final TextView tvNumberOfVerses;

  @NonNull
  public final TextView tvSurahName;

  @NonNull
  public final TextView tvSurahNumber;

  private ItemQuranSurahBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvCardView, @NonNull TextView tvNumberOfVerses,
      @NonNull TextView tvSurahName, @NonNull TextView tvSurahNumber) {
    this.rootView = rootView;
    this.cvCardView = cvCardView;
    this.tvNumberOfVerses = tvNumberOfVerses;
    this.tvSurahName = tvSurahName;
    this.tvSurahNumber = tvSurahNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuranSurahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuranSurahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the returned view is the card itself. If attachToParent is true, the card
    // is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_quran_surah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuranSurahBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The card field needs no search because it is the root itself, so only the three text views
    // can trigger the break. With tvSurahName absent, id ends as R.id.tvSurahName.
    missingId: {
      // Throws ClassCastException if rootView is not a MaterialCardView, before any child is
      // looked up.
      MaterialCardView cvCardView = (MaterialCardView) rootView;

      id = R.id.tvNumberOfVerses;
      TextView tvNumberOfVerses = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfVerses == null) {
        break missingId;
      }

      id = R.id.tvSurahName;
      TextView tvSurahName = ViewBindings.findChildViewById(rootView, id);
      if (tvSurahName == null) {
        break missingId;
      }

      id = R.id.tvSurahNumber;
      TextView tvSurahNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSurahNumber == null) {
        break missingId;
      }

      return new ItemQuranSurahBinding((MaterialCardView) rootView, cvCardView, tvNumberOfVerses,
          tvSurahName, tvSurahNumber);
    }
    // Turns the id left by the break into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
