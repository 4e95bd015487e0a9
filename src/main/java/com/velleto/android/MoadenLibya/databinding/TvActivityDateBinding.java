/*
 * Binds the tv_activity_date layout, whose LinearLayout root holds a RadioGroup, five radio
 * buttons and a title text view, into typed fields. The inflate overloads inflate the layout
 * without attaching it and pass the root to bind. bind resolves each view by id in order and
 * either returns a fully populated binding or throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class TvActivityDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * The group and its buttons are separate fields, each found by its own id under the root, so
   * nothing here checks which buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rgDateCorrection;

  @NonNull
  public final TextView tvCorrectionTitle;

  /**
   * Reached only from bind after all seven views are found, so every field is non-null.
   */
  private TvActivityDateBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rb0,
      @NonNull RadioButton rb1, @NonNull RadioButton rb1Minus, @NonNull RadioButton rb2,
      @NonNull RadioButton rb2Minus, @NonNull RadioGroup rgDateCorrection,
      @NonNull TextView tvCorrectionTitle) {
    this.rootView = rootView;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.rb1Minus = rb1Minus;
    this.rb2 = rb2;
    this.rb2Minus = rb2Minus;
    this.rgDateCorrection = rgDateCorrection;
    this.tvCorrectionTitle = tvCorrectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvActivityDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvActivityDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null; it is used only to resolve the root's layout_ attributes, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.tv_activity_date, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvActivityDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is rb0, rb1, rb1Minus, rb2, rb2Minus, rgDateCorrection, then
    // tvCorrectionTitle, and the error names the first missing one in that order.
    missingId: {
      // For example, if rb0 and rb1 are found but rb1Minus is not, id ends as R.id.rb1Minus when
      // the break happens.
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

      id = R.id.tvCorrectionTitle;
      TextView tvCorrectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, which is checked only after
      // all children are found.
      return new TvActivityDateBinding((LinearLayout) rootView, rb0, rb1, rb1Minus, rb2, rb2Minus,
          rgDateCorrection, tvCorrectionTitle);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
