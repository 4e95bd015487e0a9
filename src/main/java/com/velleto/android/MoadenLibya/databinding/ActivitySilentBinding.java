/*
 * Binds the activity_silent layout: either inflate overload inflates it and calls bind. bind finds
 * cardView, rvSilent and tvSilentFooter by id in that order and wraps them, with the root cast to
 * LinearLayout. A missing view stops the lookups and throws a NullPointerException carrying that
 * id's resource name, so every field of a returned binding is non-null.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velleto.android.MoadenLibya.R;

@SuppressWarnings("all")
public final class ActivitySilentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RecyclerView rvSilent;

  @NonNull
  public final TextView tvSilentFooter;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all three
   * lookups have returned non-null views.
   */
  private ActivitySilentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull RecyclerView rvSilent,
      @NonNull TextView tvSilentFooter) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rvSilent = rvSilent;
    this.tvSilentFooter = tvSilentFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySilentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySilentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, then adds the root itself, so bind always
    // receives the layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_silent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySilentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.rvSilent;
      RecyclerView rvSilent = ViewBindings.findChildViewById(rootView, id);
      if (rvSilent == null) {
        break missingId;
      }

      id = R.id.tvSilentFooter;
      TextView tvSilentFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvSilentFooter == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast is checked only after all three children have
      // been found.
      return new ActivitySilentBinding((LinearLayout) rootView, cardView, rvSilent, tvSilentFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
