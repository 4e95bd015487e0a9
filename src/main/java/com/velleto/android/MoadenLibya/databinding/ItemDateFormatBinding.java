/*
 * Wraps the item_date_format layout so callers get its root LinearLayout and two required children
 * as typed fields instead of repeated lookups. Both inflate overloads end in bind. bind finds each
 * child by id and fails fast with a NullPointerException naming the first missing one; otherwise
 * it calls the private constructor, and getRoot then hands back that same root.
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

import com.velleto.android.MoadenLibya.R;

public final class ItemDateFormatBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * view it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvDateFormatTitle;

  private ItemDateFormatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvDateFormatTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvDateFormatTitle = tvDateFormatTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params and the add
    // happens below. Passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_date_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateFormatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvDateFormatTitle;
      TextView tvDateFormatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFormatTitle == null) {
        break missingId;
      }

      return new ItemDateFormatBinding((LinearLayout) rootView, ivCheck, tvDateFormatTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
