/*
 * Holds typed references to four views of the custom_activity_scan layout, and offers static
 * factories that inflate that layout or bind an existing view to it. The class has no model field
 * or setter, so callers use it only to reach these views. The overloads without a component use
 * DataBindingUtil's default component and pass it on to the deprecated overloads.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import com.dortalor.R;

public abstract class CustomActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView notes;

  @NonNull
  public final Toolbar toolBar;

  /**
   * _localFieldCount is passed straight to the base class. The views arrive already cast and are
   * kept in final fields.
   */
  protected CustomActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AHBottomNavigation ahBottomNavigation, AppBarLayout appbar, TextView notes,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
    this.notes = notes;
    this.toolBar = toolBar;
  }

  @NonNull
  public static CustomActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates custom_activity_scan through the library by layout id. With attachToRoot true and a
    // non-null root, the hierarchy is added to root.
    return ViewDataBinding.<CustomActivityScanBinding>inflateInternal(inflater, R.layout.custom_activity_scan, root, attachToRoot, component);
  }

  @NonNull
  public static CustomActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<CustomActivityScanBinding>inflateInternal(inflater, R.layout.custom_activity_scan, null, false, component);
  }

  @NonNull
  public static CustomActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from custom_activity_scan.
    return (CustomActivityScanBinding)bind(component, view, R.layout.custom_activity_scan);
  }
}
