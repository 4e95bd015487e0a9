/*
 * Maps the item_widget_main layout, a header row, a progress indicator and six text views, onto
 * typed fields for callers that fill in the widget. A layout can be inflated through either
 * inflate overload, or an existing root can be handed straight to bind. Both inflate paths funnel
 * into bind, which is the only place the private constructor is called. It checks each required
 * child in a fixed order and returns a fully populated binding or throws.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velleto.android.MoadenLibya.R;

/**
 * A view binding class for the layout file {@code item_widget_main.xml}.
 */
public final class ItemWidgetMainBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout before storing it here, so getRoot always returns
   * the same view object that was bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearProgressIndicator pbProgressBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCurrentPrayer;

  @NonNull
  public final TextView tvLeftOrPassed;

  @NonNull
  public final TextView tvNextPrayer;

  @NonNull
  public final TextView tvTimer;

  private ItemWidgetMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLocationIcon,
      @NonNull LinearLayout llTop, @NonNull LinearProgressIndicator pbProgressBar,
      @NonNull TextView tvCity, @NonNull TextView tvCurrentPrayer, @NonNull TextView tvLeftOrPassed,
      @NonNull TextView tvNextPrayer, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivLocationIcon = ivLocationIcon;
    this.llTop = llTop;
    this.pbProgressBar = pbProgressBar;
    this.tvCity = tvCity;
    this.tvCurrentPrayer = tvCurrentPrayer;
    this.tvLeftOrPassed = tvLeftOrPassed;
    this.tvNextPrayer = tvNextPrayer;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached to
    // anything. The caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that the root's layout parameters are built for
    // it. The root is added to parent separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_widget_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetMainBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, from ivLocationIcon to tvTimer, and stop at the first
    // miss. If llTop and pbProgressBar exist but tvCity does not, id is left as R.id.tvCity and
    // the later four text views are never looked up.
    missingId: {
      id = R.id.ivLocationIcon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.pbProgressBar;
      LinearProgressIndicator pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrayer;
      TextView tvCurrentPrayer = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrayer == null) {
        break missingId;
      }

      id = R.id.tvLeftOrPassed;
      TextView tvLeftOrPassed = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftOrPassed == null) {
        break missingId;
      }

      id = R.id.tvNextPrayer;
      TextView tvNextPrayer = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPrayer == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      return new ItemWidgetMainBinding((RelativeLayout) rootView, ivLocationIcon, llTop,
          pbProgressBar, tvCity, tvCurrentPrayer, tvLeftOrPassed, tvNextPrayer, tvTimer);
    }
    // getResourceName turns the numeric id into its full resource name for the message. A missing
    // view is reported by throwing NullPointerException, never by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
