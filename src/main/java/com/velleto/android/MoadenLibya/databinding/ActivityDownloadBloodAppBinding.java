/*
 * Binds the activity_download_blood_app layout, a RelativeLayout root with a download button and
 * two image views, into one holder with direct field access. The inflate overloads create the tree
 * and pass it to bind. bind checks btnDownload, ivAppIcon and ivClose in that order and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class ActivityDownloadBloodAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivClose;

  private ActivityDownloadBloodAppBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDownload, @NonNull ImageView ivAppIcon, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.ivAppIcon = ivAppIcon;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBloodAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBloodAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not parent; a
    // non-null parent only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.activity_download_blood_app, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBloodAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup, so a break leaves it naming the missing view. If
      // both image views are missing, only ivAppIcon is reported.
      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root of the layout must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityDownloadBloodAppBinding((RelativeLayout) rootView, btnDownload, ivAppIcon,
          ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
