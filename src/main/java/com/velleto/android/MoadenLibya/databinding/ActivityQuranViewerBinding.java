/*
 * Binds the Quran reader layout to typed references: a LinearLayout with a top bar, five image
 * buttons, the verse RecyclerView and two text views. inflate creates the layout and passes its
 * root to bind, and bind can also be called on a tree inflated elsewhere. bind checks the nine
 * children in declaration order and builds the holder only when all are found, so every public
 * field is non-null for the life of the object.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class ActivityQuranViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnBookmark;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final ImageButton btnTextSize;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final RecyclerView rvQuran;

  @NonNull
  public final TextView tvTextSize;

  @NonNull
  public final TextView tvTimer;

  private ActivityQuranViewerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnBookmark, @NonNull ImageButton btnMenu, @NonNull ImageButton btnSearch,
      @NonNull ImageButton btnTextSize, @NonNull RelativeLayout rlTopBar,
      @NonNull RecyclerView rvQuran, @NonNull TextView tvTextSize, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBookmark = btnBookmark;
    this.btnMenu = btnMenu;
    this.btnSearch = btnSearch;
    this.btnTextSize = btnTextSize;
    this.rlTopBar = rlTopBar;
    this.rvQuran = rvQuran;
    this.tvTextSize = tvTextSize;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuranViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the layout's root layout parameters, and the caller
    // must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuranViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens in the next step, so the value handed to
    // bind is always the layout root.
    View root = inflater.inflate(R.layout.activity_quran_viewer, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuranViewerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path can report the view that stopped binding.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBookmark;
      ImageButton btnBookmark = ViewBindings.findChildViewById(rootView, id);
      // If btnBack is found but btnBookmark is not, the block exits here with id equal to
      // R.id.btnBookmark. btnMenu and the later views are then never looked up.
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnTextSize;
      ImageButton btnTextSize = ViewBindings.findChildViewById(rootView, id);
      if (btnTextSize == null) {
        break missingId;
      }

      id = R.id.rlTopBar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.rvQuran;
      RecyclerView rvQuran = ViewBindings.findChildViewById(rootView, id);
      if (rvQuran == null) {
        break missingId;
      }

      id = R.id.tvTextSize;
      TextView tvTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSize == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Every lookup succeeded at this point. The root must be a LinearLayout for the cast to
      // work.
      return new ActivityQuranViewerBinding((LinearLayout) rootView, btnBack, btnBookmark, btnMenu,
          btnSearch, btnTextSize, rlTopBar, rvQuran, tvTextSize, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws NullPointerException instead of returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
