/*
 * Holds typed references to nine views of the item_quran_page layout: an ImageButton, two
 * LinearLayouts, five TextViews and a plain View, all under a RelativeLayout root. The inflate
 * overloads inflate that layout and hand the root to bind, which also works on a view inflated
 * elsewhere. bind searches for each child by id in a fixed order and constructs the binding only
 * when all nine exist. Callers can therefore use every field without null checks.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class ItemQuranPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is also the view the inflate overload adds to a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibBookmark;

  @NonNull
  public final LinearLayout llAyah;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final TextView tvJozz;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvQaloun;

  @NonNull
  public final TextView tvSurahNameBottom;

  @NonNull
  public final TextView tvText;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private; bind is the only caller and passes non-null values.
   */
  private ItemQuranPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibBookmark,
      @NonNull LinearLayout llAyah, @NonNull LinearLayout llLabels, @NonNull TextView tvJozz,
      @NonNull TextView tvPage, @NonNull TextView tvQaloun, @NonNull TextView tvSurahNameBottom,
      @NonNull TextView tvText, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ibBookmark = ibBookmark;
    this.llAyah = llAyah;
    this.llLabels = llLabels;
    this.tvJozz = tvJozz;
    this.tvPage = tvPage;
    this.tvQaloun = tvQaloun;
    this.tvSurahNameBottom = tvSurahNameBottom;
    this.tvText = tvText;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuranPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuranPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the result as the inflated root. Attaching happens
    // below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quran_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuranPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first missing child. With
    // tvPage absent, ibBookmark, llAyah, llLabels and tvJozz are found, the break happens with id
    // equal to R.id.tvPage, and the remaining four are never searched.
    missingId: {
      id = R.id.ibBookmark;
      ImageButton ibBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ibBookmark == null) {
        break missingId;
      }

      id = R.id.llAyah;
      LinearLayout llAyah = ViewBindings.findChildViewById(rootView, id);
      if (llAyah == null) {
        break missingId;
      }

      id = R.id.llLabels;
      LinearLayout llLabels = ViewBindings.findChildViewById(rootView, id);
      if (llLabels == null) {
        break missingId;
      }

      id = R.id.tvJozz;
      TextView tvJozz = ViewBindings.findChildViewById(rootView, id);
      if (tvJozz == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tvQaloun;
      TextView tvQaloun = ViewBindings.findChildViewById(rootView, id);
      if (tvQaloun == null) {
        break missingId;
      }

      id = R.id.tvSurahNameBottom;
      TextView tvSurahNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvSurahNameBottom == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given view is a RelativeLayout.
      return new ItemQuranPageBinding((RelativeLayout) rootView, ibBookmark, llAyah, llLabels,
          tvJozz, tvPage, tvQaloun, tvSurahNameBottom, tvText, vDivider);
    }
    // The exception text ends with the package:id/entry name of the id left over from the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
