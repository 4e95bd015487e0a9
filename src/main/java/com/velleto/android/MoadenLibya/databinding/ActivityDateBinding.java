/*
 * Holds typed references to the views of the activity_date layout: the convert button, two cards,
 * a radio group with five radio buttons, a date-format list and four text views. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up each required child by id in
 * a fixed order and builds the holder only when every lookup succeeds. The root must be a
 * LinearLayout, and it is both what getRoot returns and the value of llMain. All fields are final,
 * so a binding always refers to the tree it was bound to.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velleto.android.MoadenLibya.R;

/**
 * Every public field is final and non-null once bind returns, so callers can use them without null
 * checks for the life of the binding.
 */
public final class ActivityDateBinding implements ViewBinding {
  /**
   * Same object as llMain, kept here so getRoot can return it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDateConvert;

  @NonNull
  public final CardView cardViewConvert;

  @NonNull
  public final CardView cardViewFormat;

  /**
   * Not found by a child lookup: bind casts the root itself into this field, so it is the same
   * view getRoot returns.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RadioButton rb0;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb1Minus;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb2Minus;

  @NonNull
  public final RadioGroup rgDateCorrection;

  @NonNull
  public final RecyclerView rvDateFormats;

  @NonNull
  public final TextView tvCorrectionTitle;

  @NonNull
  public final TextView tvDateCoincides;

  @NonNull
  public final TextView tvDateConvertTitle;

  @NonNull
  public final TextView tvDateFormats;

  /**
   * Private, so an instance exists only after bind has found every one of these views.
   */
  private ActivityDateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDateConvert, @NonNull CardView cardViewConvert,
      @NonNull CardView cardViewFormat, @NonNull LinearLayout llMain, @NonNull RadioButton rb0,
      @NonNull RadioButton rb1, @NonNull RadioButton rb1Minus, @NonNull RadioButton rb2,
      @NonNull RadioButton rb2Minus, @NonNull RadioGroup rgDateCorrection,
      @NonNull RecyclerView rvDateFormats, @NonNull TextView tvCorrectionTitle,
      @NonNull TextView tvDateCoincides, @NonNull TextView tvDateConvertTitle,
      @NonNull TextView tvDateFormats) {
    this.rootView = rootView;
    this.btnDateConvert = btnDateConvert;
    this.cardViewConvert = cardViewConvert;
    this.cardViewFormat = cardViewFormat;
    this.llMain = llMain;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.rb1Minus = rb1Minus;
    this.rb2 = rb2;
    this.rb2Minus = rb2Minus;
    this.rgDateCorrection = rgDateCorrection;
    this.rvDateFormats = rvDateFormats;
    this.tvCorrectionTitle = tvCorrectionTitle;
    this.tvDateCoincides = tvDateCoincides;
    this.tvDateConvertTitle = tvDateConvertTitle;
    this.tvDateFormats = tvDateFormats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Passing parent still lets the
    // inflater give the root layout params that fit it. Attaching by hand below keeps root
    // pointing at the layout's own root; with attachToRoot true the inflater would return parent,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_date, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id of the view that was
      // not found; checking stops at the first miss.
      id = R.id.btnDateConvert;
      MaterialButton btnDateConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnDateConvert == null) {
        break missingId;
      }

      id = R.id.cardViewConvert;
      CardView cardViewConvert = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConvert == null) {
        break missingId;
      }

      id = R.id.cardViewFormat;
      CardView cardViewFormat = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFormat == null) {
        break missingId;
      }

      // The cast happens before the radio buttons are checked. A root that is not a LinearLayout
      // therefore throws ClassCastException, even if later views are also missing.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.rb0;
      RadioButton rb0 = ViewBindings.findChildViewById(rootView, id);
      if (rb0 == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb1Minus;
      RadioButton rb1Minus = ViewBindings.findChildViewById(rootView, id);
      if (rb1Minus == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb2Minus;
      RadioButton rb2Minus = ViewBindings.findChildViewById(rootView, id);
      if (rb2Minus == null) {
        break missingId;
      }

      id = R.id.rgDateCorrection;
      RadioGroup rgDateCorrection = ViewBindings.findChildViewById(rootView, id);
      if (rgDateCorrection == null) {
        break missingId;
      }

      id = R.id.rvDateFormats;
      RecyclerView rvDateFormats = ViewBindings.findChildViewById(rootView, id);
      if (rvDateFormats == null) {
        break missingId;
      }

      id = R.id.tvCorrectionTitle;
      TextView tvCorrectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectionTitle == null) {
        break missingId;
      }

      id = R.id.tvDateCoincides;
      TextView tvDateCoincides = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCoincides == null) {
        break missingId;
      }

      id = R.id.tvDateConvertTitle;
      TextView tvDateConvertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateConvertTitle == null) {
        break missingId;
      }

      id = R.id.tvDateFormats;
      TextView tvDateFormats = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFormats == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups returned a view; the root is cast again here
      // for the rootView field.
      return new ActivityDateBinding((LinearLayout) rootView, btnDateConvert, cardViewConvert,
          cardViewFormat, llMain, rb0, rb1, rb1Minus, rb2, rb2Minus, rgDateCorrection,
          rvDateFormats, tvCorrectionTitle, tvDateCoincides, tvDateConvertTitle, tvDateFormats);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception names the
    // view. For example, if rb1 were absent, the rb0 check would pass, the break would follow the
    // rb1 lookup, and rb1's name would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
