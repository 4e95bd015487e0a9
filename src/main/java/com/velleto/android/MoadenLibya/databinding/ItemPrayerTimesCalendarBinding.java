/*
 * Holds typed references to the card and nine TextViews of the item_prayer_times_calendar layout,
 * whose root is a RelativeLayout. Creation always passes through bind, either directly with an
 * existing view or through the inflate overloads, which inflate the layout and hand its root to
 * bind. bind checks the children one at a time in a fixed order. It builds the binding only if all
 * ten are present, and otherwise throws naming the first one missing.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class ItemPrayerTimesCalendarBinding implements ViewBinding {
  /**
   * Root of the inflated row; getRoot returns it with its RelativeLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView tvASR;

  @NonNull
  public final TextView tvDHR;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFJR;

  @NonNull
  public final TextView tvISH;

  @NonNull
  public final TextView tvLastThird;

  @NonNull
  public final TextView tvMGRB;

  @NonNull
  public final TextView tvMidnight;

  @NonNull
  public final TextView tvSNR;

  /**
   * Only bind calls this, with the root already cast and every argument checked non-null.
   */
  private ItemPrayerTimesCalendarBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull TextView tvASR, @NonNull TextView tvDHR, @NonNull TextView tvDate,
      @NonNull TextView tvFJR, @NonNull TextView tvISH, @NonNull TextView tvLastThird,
      @NonNull TextView tvMGRB, @NonNull TextView tvMidnight, @NonNull TextView tvSNR) {
    this.rootView = rootView;
    this.card = card;
    this.tvASR = tvASR;
    this.tvDHR = tvDHR;
    this.tvDate = tvDate;
    this.tvFJR = tvFJR;
    this.tvISH = tvISH;
    this.tvLastThird = tvLastThird;
    this.tvMGRB = tvMGRB;
    this.tvMidnight = tvMidnight;
    this.tvSNR = tvSNR;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrayerTimesCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by delegating to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayerTimesCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here, so the return value is always the inflated root.
    // Attaching, when asked, happens on the next lines and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_prayer_times_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayerTimesCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, card first and tvSNR last, and the first null breaks out
    // with id still holding that view's id. For instance, if the layout lacks tvMidnight, the
    // eight views before it are found, id is R.id.tvMidnight at the break, and tvSNR is never
    // searched.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tvASR;
      TextView tvASR = ViewBindings.findChildViewById(rootView, id);
      if (tvASR == null) {
        break missingId;
      }

      id = R.id.tvDHR;
      TextView tvDHR = ViewBindings.findChildViewById(rootView, id);
      if (tvDHR == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFJR;
      TextView tvFJR = ViewBindings.findChildViewById(rootView, id);
      if (tvFJR == null) {
        break missingId;
      }

      id = R.id.tvISH;
      TextView tvISH = ViewBindings.findChildViewById(rootView, id);
      if (tvISH == null) {
        break missingId;
      }

      id = R.id.tvLastThird;
      TextView tvLastThird = ViewBindings.findChildViewById(rootView, id);
      if (tvLastThird == null) {
        break missingId;
      }

      id = R.id.tvMGRB;
      TextView tvMGRB = ViewBindings.findChildViewById(rootView, id);
      if (tvMGRB == null) {
        break missingId;
      }

      id = R.id.tvMidnight;
      TextView tvMidnight = ViewBindings.findChildViewById(rootView, id);
      if (tvMidnight == null) {
        break missingId;
      }

      id = R.id.tvSNR;
      TextView tvSNR = ViewBindings.findChildViewById(rootView, id);
      if (tvSNR == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast fails with ClassCastException if the
      // given view is not a RelativeLayout.
      return new ItemPrayerTimesCalendarBinding((RelativeLayout) rootView, card, tvASR, tvDHR,
          tvDate, tvFJR, tvISH, tvLastThird, tvMGRB, tvMidnight, tvSNR);
    }
    // getResourceName converts the leftover id into a package:id/entry string, so the exception
    // names the missing view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
