/*
 * Binds the notification_small layout, whose LinearLayout root holds a Chronometer and ten text
 * views, into one holder with a typed field for each. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks each child up by id in declaration order and builds the
 * binding only when all of them exist; otherwise it throws naming the first missing id. The
 * binding keeps only final references, so it always reflects the one tree it was built from.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class NotificationSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Chronometer, not TextView, so the lookup in bind returns it as that class.
   */
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final TextView notificationSubtitle;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final TextView tvASR;

  @NonNull
  public final TextView tvDHR;

  @NonNull
  public final TextView tvFJR;

  @NonNull
  public final TextView tvISH;

  @NonNull
  public final TextView tvMGRB;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSNR;

  /**
   * Private, so a binding is built only by bind once every view has been found.
   */
  private NotificationSmallBinding(@NonNull LinearLayout rootView, @NonNull Chronometer chronometer,
      @NonNull TextView notificationDate, @NonNull TextView notificationSubtitle,
      @NonNull TextView notificationTitle, @NonNull TextView tvASR, @NonNull TextView tvDHR,
      @NonNull TextView tvFJR, @NonNull TextView tvISH, @NonNull TextView tvMGRB,
      @NonNull TextView tvNote, @NonNull TextView tvSNR) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.notificationDate = notificationDate;
    this.notificationSubtitle = notificationSubtitle;
    this.notificationTitle = notificationTitle;
    this.tvASR = tvASR;
    this.tvDHR = tvDHR;
    this.tvFJR = tvFJR;
    this.tvISH = tvISH;
    this.tvMGRB = tvMGRB;
    this.tvNote = tvNote;
    this.tvSNR = tvSNR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and handled just below, so the bound view is this layout's root
    // whether or not a parent is given.
    View root = inflater.inflate(R.layout.notification_small, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from chronometer through tvSNR, and the first null breaks out with id still set
    // to that view's id.
    missingId: {
      // If the chronometer is missing, id keeps this value and the error names R.id.chronometer
      // before any text view is checked.
      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.notification_date;
      TextView notificationDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationDate == null) {
        break missingId;
      }

      id = R.id.notification_subtitle;
      TextView notificationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationSubtitle == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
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

      id = R.id.tvMGRB;
      TextView tvMGRB = ViewBindings.findChildViewById(rootView, id);
      if (tvMGRB == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSNR;
      TextView tvSNR = ViewBindings.findChildViewById(rootView, id);
      if (tvSNR == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // eleven children have been found.
      return new NotificationSmallBinding((LinearLayout) rootView, chronometer, notificationDate,
          notificationSubtitle, notificationTitle, tvASR, tvDHR, tvFJR, tvISH, tvMGRB, tvNote,
          tvSNR);
    }
    // Converts the id into its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
