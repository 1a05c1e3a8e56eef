/*
 * Typed access to views inflated from R.layout.custom_activity_coupon_tab_list, exposing an
 * AHBottomNavigation, a ViewPager, a ConstraintLayout, a TabLayout and a Toolbar as final fields.
 * The protected constructor fills the fields once from views a subclass has already located;
 * instances come only from the static inflate and bind methods. Overloads without a component
 * forward DataBindingUtil.getDefaultComponent() to the deprecated overloads that call
 * ViewDataBinding.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.tabs.TabLayout;
import com.dortalor.R;

public abstract class CustomActivityCouponTabListBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  /**
   * Filled from the view with id container, which the implementation takes from slot 3.
   */
  @NonNull
  public final ViewPager container;

  @NonNull
  public final ConstraintLayout customProgress;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Arguments follow alphabetical field order, so the implementation passes slots 4, 3, 5, 2 and
   * then 1.
   */
  protected CustomActivityCouponTabListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AHBottomNavigation ahBottomNavigation,
      ViewPager container,
      ConstraintLayout customProgress,
      TabLayout tabs,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.container = container;
    this.customProgress = customProgress;
    this.tabs = tabs;
    this.toolBar = toolBar;
  }

  @NonNull
  public static CustomActivityCouponTabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityCouponTabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The tree joins root only when attachToRoot is true and root is non-null; otherwise root only
    // provides layout params.
    return ViewDataBinding.<CustomActivityCouponTabListBinding>inflateInternal(inflater, R.layout.custom_activity_coupon_tab_list, root, attachToRoot, component);
  }

  @NonNull
  public static CustomActivityCouponTabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityCouponTabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<CustomActivityCouponTabListBinding>inflateInternal(inflater, R.layout.custom_activity_coupon_tab_list, null, false, component);
  }

  @NonNull
  public static CustomActivityCouponTabListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityCouponTabListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from custom_activity_coupon_tab_list.
    return (CustomActivityCouponTabListBinding)bind(component, view, R.layout.custom_activity_coupon_tab_list);
  }
}
