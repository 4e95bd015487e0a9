/*
 * Wraps the fragment_main_athkar layout as typed references to its LinearLayout root, a TabLayout
 * and a ViewPager2. Inflating creates the view tree, attaches it only when attachToParent is true,
 * and then calls bind. Bind checks that both children exist before the private constructor stores
 * them. An instance therefore always holds non-null views that were looked up once.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velleto.android.MoadenLibya.R;

public final class FragmentMainAthkarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlTabLayout;

  @NonNull
  public final ViewPager2 vpAthkarViewPager;

  private FragmentMainAthkarBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlTabLayout, @NonNull ViewPager2 vpAthkarViewPager) {
    this.rootView = rootView;
    this.tlTabLayout = tlTabLayout;
    this.vpAthkarViewPager = vpAthkarViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainAthkarBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached with no parent, so whoever uses getRoot must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainAthkarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the parent, when given, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_main_athkar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainAthkarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // If the TabLayout is missing, the break leaves id set to tl_tab_layout, so the ViewPager2
      // is never checked and the message names the tab layout.
      id = R.id.tl_tab_layout;
      TabLayout tlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_athkar_viewPager;
      // The generic lookup casts to ViewPager2 where the result is assigned, so a view with this
      // id of another type throws ClassCastException here.
      ViewPager2 vpAthkarViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpAthkarViewPager == null) {
        break missingId;
      }

      return new FragmentMainAthkarBinding((LinearLayout) rootView, tlTabLayout, vpAthkarViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
