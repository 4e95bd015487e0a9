/*
 * Binds the activity_widget layout, a ConstraintLayout root, to seventeen required children: a
 * button, two ImageButtons, six RelativeLayouts, six ImageViews, a LinearLayout and a
 * RecyclerView. Callers get a binding from inflate, which inflates detached, attaches on request
 * and calls bind, or from bind on an existing root. bind searches the children in a fixed order
 * and throws on the first absent one, so a returned binding always has all seventeen fields set.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class ActivityWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * Although named with ib, this field and ibEvents, ibQibla, ibQuran and ibSettings are
   * RelativeLayouts; only ibHelp and ibShare are ImageButtons.
   */
  @NonNull
  public final RelativeLayout ibAthkar;

  @NonNull
  public final RelativeLayout ibEvents;

  @NonNull
  public final ImageButton ibHelp;

  @NonNull
  public final RelativeLayout ibQibla;

  @NonNull
  public final RelativeLayout ibQuran;

  @NonNull
  public final RelativeLayout ibSettings;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageView ivAthkar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivEvents;

  @NonNull
  public final ImageView ivQibla;

  @NonNull
  public final ImageView ivQuran;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RelativeLayout rlPermission;

  @NonNull
  public final RecyclerView rvWidget;

  private ActivityWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue,
      @NonNull RelativeLayout ibAthkar, @NonNull RelativeLayout ibEvents,
      @NonNull ImageButton ibHelp, @NonNull RelativeLayout ibQibla, @NonNull RelativeLayout ibQuran,
      @NonNull RelativeLayout ibSettings, @NonNull ImageButton ibShare,
      @NonNull ImageView ivAthkar, @NonNull ImageView ivBackground, @NonNull ImageView ivEvents,
      @NonNull ImageView ivQibla, @NonNull ImageView ivQuran, @NonNull ImageView ivSettings,
      @NonNull LinearLayout llBottomBar, @NonNull RelativeLayout rlPermission,
      @NonNull RecyclerView rvWidget) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ibAthkar = ibAthkar;
    this.ibEvents = ibEvents;
    this.ibHelp = ibHelp;
    this.ibQibla = ibQibla;
    this.ibQuran = ibQuran;
    this.ibSettings = ibSettings;
    this.ibShare = ibShare;
    this.ivAthkar = ivAthkar;
    this.ivBackground = ivBackground;
    this.ivEvents = ivEvents;
    this.ivQibla = ivQibla;
    this.ivQuran = ivQuran;
    this.ivSettings = ivSettings;
    this.llBottomBar = llBottomBar;
    this.rlPermission = rlPermission;
    this.rvWidget = rvWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent: the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the layout root instead of parent. When
    // attachToParent is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ibAthkar;
      // The declared local type is the cast target, so a view with this id that is not a
      // RelativeLayout throws ClassCastException rather than being reported as missing.
      RelativeLayout ibAthkar = ViewBindings.findChildViewById(rootView, id);
      if (ibAthkar == null) {
        break missingId;
      }

      id = R.id.ibEvents;
      RelativeLayout ibEvents = ViewBindings.findChildViewById(rootView, id);
      if (ibEvents == null) {
        break missingId;
      }

      id = R.id.ibHelp;
      // Type checks follow the local: here an ImageButton is required, even though the
      // neighbouring ib views are RelativeLayouts.
      ImageButton ibHelp = ViewBindings.findChildViewById(rootView, id);
      if (ibHelp == null) {
        break missingId;
      }

      id = R.id.ibQibla;
      RelativeLayout ibQibla = ViewBindings.findChildViewById(rootView, id);
      if (ibQibla == null) {
        break missingId;
      }

      id = R.id.ibQuran;
      RelativeLayout ibQuran = ViewBindings.findChildViewById(rootView, id);
      if (ibQuran == null) {
        break missingId;
      }

      id = R.id.ibSettings;
      RelativeLayout ibSettings = ViewBindings.findChildViewById(rootView, id);
      if (ibSettings == null) {
        break missingId;
      }

      id = R.id.ibShare;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.ivAthkar;
      ImageView ivAthkar = ViewBindings.findChildViewById(rootView, id);
      if (ivAthkar == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivEvents;
      ImageView ivEvents = ViewBindings.findChildViewById(rootView, id);
      if (ivEvents == null) {
        break missingId;
      }

      id = R.id.ivQibla;
      ImageView ivQibla = ViewBindings.findChildViewById(rootView, id);
      if (ivQibla == null) {
        break missingId;
      }

      id = R.id.ivQuran;
      ImageView ivQuran = ViewBindings.findChildViewById(rootView, id);
      if (ivQuran == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.llBottomBar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.rlPermission;
      RelativeLayout rlPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlPermission == null) {
        break missingId;
      }

      // This is the last required lookup, so reaching the return below means all seventeen
      // children were found.
      id = R.id.rvWidget;
      RecyclerView rvWidget = ViewBindings.findChildViewById(rootView, id);
      if (rvWidget == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type shows up as
      // ClassCastException only when the children are complete.
      return new ActivityWidgetBinding((ConstraintLayout) rootView, btnContinue, ibAthkar, ibEvents,
          ibHelp, ibQibla, ibQuran, ibSettings, ibShare, ivAthkar, ivBackground, ivEvents, ivQibla,
          ivQuran, ivSettings, llBottomBar, rlPermission, rvWidget);
    }
    // Example: with ibQibla and ivBackground both absent, the checks stop at ibQibla, the fifth
    // lookup, so only its resource name appears. The absence of ivBackground is reported only once
    // ibQibla is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
