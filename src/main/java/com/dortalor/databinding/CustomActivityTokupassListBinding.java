/*
 * Provides typed access to the views of the tokupass list layout. These are a tab bar with a
 * ViewPager2, an info block with count and remaining-date texts, a checker button, a progress
 * overlay and the toolbar. Instances come from the static inflate methods using
 * R.layout.custom_activity_tokupass_list, or from bind over an already inflated tree. The
 * constructor stores each view it is given.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dortalor.R;

public abstract class CustomActivityTokupassListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView buttonChecker;

  @NonNull
  public final ConstraintLayout customProgress;

  @NonNull
  public final LinearLayout layoutTokupassInfo;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textAppleCount;

  @NonNull
  public final TextView textTokupassRemainDate;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Views are kept exactly as passed, in declaration order; _localFieldCount goes to
   * ViewDataBinding.
   */
  protected CustomActivityTokupassListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView buttonChecker,
      ConstraintLayout customProgress,
      LinearLayout layoutTokupassInfo,
      ViewPager2 pager,
      TabLayout tabs,
      TextView textAppleCount,
      TextView textTokupassRemainDate,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonChecker = buttonChecker;
    this.customProgress = customProgress;
    this.layoutTokupassInfo = layoutTokupassInfo;
    this.pager = pager;
    this.tabs = tabs;
    this.textAppleCount = textAppleCount;
    this.textTokupassRemainDate = textTokupassRemainDate;
    this.toolBar = toolBar;
  }

  /**
   * Uses the default binding component; root and attachToRoot follow LayoutInflater.inflate rules.
   */
  @NonNull
  public static CustomActivityTokupassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityTokupassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding made for it, cast to this type.
    return ViewDataBinding.<CustomActivityTokupassListBinding>inflateInternal(inflater, R.layout.custom_activity_tokupass_list, root, attachToRoot, component);
  }

  @NonNull
  public static CustomActivityTokupassListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityTokupassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomActivityTokupassListBinding>inflateInternal(inflater, R.layout.custom_activity_tokupass_list, null, false, component);
  }

  @NonNull
  public static CustomActivityTokupassListBinding bind(@NonNull View view) {
    // Only valid for a view inflated from custom_activity_tokupass_list; uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityTokupassListBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this class.
    return (CustomActivityTokupassListBinding)bind(component, view, R.layout.custom_activity_tokupass_list);
  }
}
