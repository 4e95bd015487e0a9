/*
 * Holds typed references to the activity_notification_time root and its five children: a number
 * picker, a radio group with its two buttons, and a title. Inflating goes through inflate, which
 * passes the detached root to bind. bind finds each child in field order and only then builds the
 * object, throwing on the first one that is absent.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

/**
 * Binding for the activity_notification_time layout: the before/after choice, the title and the
 * minutes picker.
 */
public final class ActivityNotificationTimeBinding implements ViewBinding {
  /**
   * The root LinearLayout that getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in the same order bind looks them up.
   */
  @NonNull
  public final NumberPicker npNumberPicker;

  @NonNull
  public final RadioButton radioButtonAfter;

  @NonNull
  public final RadioButton radioButtonBefore;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvNotificationTimeTitle;

  /**
   * Private: bind is the only caller and passes all five children already checked.
   */
  private ActivityNotificationTimeBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker npNumberPicker, @NonNull RadioButton radioButtonAfter,
      @NonNull RadioButton radioButtonBefore, @NonNull RadioGroup radioGroup,
      @NonNull TextView tvNotificationTimeTitle) {
    this.rootView = rootView;
    this.npNumberPicker = npNumberPicker;
    this.radioButtonAfter = radioButtonAfter;
    this.radioButtonBefore = radioButtonBefore;
    this.radioGroup = radioGroup;
    this.tvNotificationTimeTitle = tvNotificationTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; a parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_notification_time, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Each failed check breaks straight out, so later children are not searched at all.
    missingId: {
      id = R.id.npNumberPicker;
      NumberPicker npNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (npNumberPicker == null) {
        break missingId;
      }

      id = R.id.radioButtonAfter;
      // Worked case: if the picker is found but both radio buttons are missing, the break happens
      // here and the message names radioButtonAfter, not radioButtonBefore.
      RadioButton radioButtonAfter = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAfter == null) {
        break missingId;
      }

      id = R.id.radioButtonBefore;
      RadioButton radioButtonBefore = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonBefore == null) {
        break missingId;
      }

      // The group is also searched from the root, so the two buttons above were found without
      // going through it.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvNotificationTimeTitle;
      TextView tvNotificationTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTimeTitle == null) {
        break missingId;
      }

      // Built only when every child is found, so no field is ever null.
      return new ActivityNotificationTimeBinding((LinearLayout) rootView, npNumberPicker,
          radioButtonAfter, radioButtonBefore, radioGroup, tvNotificationTimeTitle);
    }
    // id is the first missing child in field order.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id's full package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
