/*
 * Wraps the item_athkar layout as typed references to its MaterialCardView root and five
 * TextViews. Inflate creates the view tree, attaches it only when asked, and then calls bind. Bind
 * looks up each TextView in turn. The private constructor runs only after all five lookups
 * succeed, so every field of an instance is non-null and was looked up once.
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

public final class ItemAthkarBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvNarrator;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRepetition;

  @NonNull
  public final TextView tvTitle;

  private ItemAthkarBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvBody,
      @NonNull TextView tvNarrator, @NonNull TextView tvReason, @NonNull TextView tvRepetition,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBody = tvBody;
    this.tvNarrator = tvNarrator;
    this.tvReason = tvReason;
    this.tvRepetition = tvRepetition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthkarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root card gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAthkarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps bind's input the card root itself, even when a parent is given.
    View root = inflater.inflate(R.layout.item_athkar, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAthkarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, if tvBody and tvNarrator are found but
      // tvReason is not, the break leaves id as tvReason. In that case tvRepetition and tvTitle
      // are never checked, and the message names tvReason.
      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvNarrator;
      TextView tvNarrator = ViewBindings.findChildViewById(rootView, id);
      if (tvNarrator == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvRepetition;
      TextView tvRepetition = ViewBindings.findChildViewById(rootView, id);
      if (tvRepetition == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException after all five
      // children were found.
      return new ItemAthkarBinding((MaterialCardView) rootView, tvBody, tvNarrator, tvReason,
          tvRepetition, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the resource name, never as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
