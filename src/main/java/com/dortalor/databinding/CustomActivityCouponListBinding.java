/*
 * Typed access to views inflated from R.layout.custom_activity_coupon_list, exposing five final
 * view fields: an AHBottomNavigation, a ConstraintLayout, a RecyclerView, an ImageView and a
 * Toolbar. A subclass finds and casts those views and passes them to the protected constructor;
 * callers reach it through the static inflate and bind methods. Component-less overloads forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which alone call
 * ViewDataBinding.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dortalor.R;

public abstract class CustomActivityCouponListBinding extends ViewDataBinding {
  /**
   * Set once at construction from the view with id ah_bottom_navigation; like every view field
   * here, it is final and never reassigned.
   */
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final ConstraintLayout customProgress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView sectionImage;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Parameters are ordered by field name, so the implementation passes slot 4 first and slot 1
   * last; reordering them would pair the casts with the wrong fields.
   */
  protected CustomActivityCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AHBottomNavigation ahBottomNavigation,
      ConstraintLayout customProgress,
      RecyclerView recycler,
      ImageView sectionImage,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.customProgress = customProgress;
    this.recycler = recycler;
    this.sectionImage = sectionImage;
    this.toolBar = toolBar;
  }

  @NonNull
  public static CustomActivityCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true receives the tree; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<CustomActivityCouponListBinding>inflateInternal(inflater, R.layout.custom_activity_coupon_list, root, attachToRoot, component);
  }

  @NonNull
  public static CustomActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and attachToRoot false, so the returned tree is detached.
    return ViewDataBinding.<CustomActivityCouponListBinding>inflateInternal(inflater, R.layout.custom_activity_coupon_list, null, false, component);
  }

  @NonNull
  public static CustomActivityCouponListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomActivityCouponListBinding)bind(component, view, R.layout.custom_activity_coupon_list);
  }
}
