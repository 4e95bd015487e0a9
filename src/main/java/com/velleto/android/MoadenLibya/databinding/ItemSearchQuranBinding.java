/*
 * Holds typed references to the MaterialCardView root of the item_search_quran layout and four
 * TextViews within it. Construction runs only through bind, reached either directly or after one
 * of the inflate overloads inflates the layout. bind takes the card from the root itself, then
 * looks up the text views by id in order and throws naming the first one missing. A binding
 * therefore always has every field set.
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

public final class ItemSearchQuranBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same view as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final MaterialCardView cvCardView;

  @NonNull
  public final TextView tvAyahPage;

  @NonNull
  public final TextView tvAyahText;

  @NonNull
  public final TextView tvAyahText2;

  @NonNull
  public final TextView tvSurahName;

  private ItemSearchQuranBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvCardView, @NonNull TextView tvAyahPage,
      @NonNull TextView tvAyahText, @NonNull TextView tvAyahText2, @NonNull TextView tvSurahName) {
    this.rootView = rootView;
    this.cvCardView = cvCardView;
    this.tvAyahPage = tvAyahPage;
    this.tvAyahText = tvAyahText;
    this.tvAyahText2 = tvAyahText2;
    this.tvSurahName = tvSurahName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchQuranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view stays the card. It is
    // added to parent below when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_quran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchQuranBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run tvAyahPage, tvAyahText, tvAyahText2, tvSurahName. If tvAyahText2 is absent, the
    // break leaves id as R.id.tvAyahText2 and tvSurahName is not searched.
    missingId: {
      // Throws ClassCastException here if the bound view is not a MaterialCardView.
      MaterialCardView cvCardView = (MaterialCardView) rootView;

      id = R.id.tvAyahPage;
      TextView tvAyahPage = ViewBindings.findChildViewById(rootView, id);
      if (tvAyahPage == null) {
        break missingId;
      }

      id = R.id.tvAyahText;
      TextView tvAyahText = ViewBindings.findChildViewById(rootView, id);
      if (tvAyahText == null) {
        break missingId;
      }

      id = R.id.tvAyahText2;
      TextView tvAyahText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAyahText2 == null) {
        break missingId;
      }

      id = R.id.tvSurahName;
      TextView tvSurahName = ViewBindings.findChildViewById(rootView, id);
      if (tvSurahName == null) {
        break missingId;
      }

      return new ItemSearchQuranBinding((MaterialCardView) rootView, cvCardView, tvAyahPage,
          tvAyahText, tvAyahText2, tvSurahName);
    }
    // getResourceName converts the leftover id into a package:id/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
