/*
 * View binding for activity_bottom_navigation that looks up no child views. bind only checks the
 * root for null and casts it, and inflate loads the layout and then binds it. Because no child is
 * required, bind never fails over a missing view.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleto.android.MoadenLibya.R;

/**
 * The callers touch no view of activity_bottom_navigation through the binding (fragments go into
 * R.id.fragment_container by id), so this binding holds only its root view.
 */
public final class ActivityBottomNavigationBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout; a root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only bind creates instances.
   */
  private ActivityBottomNavigationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout params.
   */
  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; a parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_bottom_navigation, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomNavigationBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with an NPE whose
    // message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBottomNavigationBinding((LinearLayout) rootView);
  }
}
