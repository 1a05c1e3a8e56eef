/*
 * Typed access to views inflated from R.layout.custom_activity_flyer, exposing an
 * AHBottomNavigation, a ConstraintLayout, a RecyclerView, a TextView and a Toolbar as final
 * fields. A subclass locates and casts those views and passes them to the protected constructor;
 * callers get instances through the static inflate and bind methods. The component-less overloads
 * forward DataBindingUtil.getDefaultComponent() to the deprecated overloads, which make the one
 * ViewDataBinding call.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dortalor.R;

public abstract class CustomActivityFlyerBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final ConstraintLayout customProgress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Set from the view with id text_empty, which the implementation takes from slot 3.
   */
  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Parameter order is alphabetical by field, so the implementation supplies slots 4, 5, 2, 3 and
   * 1 in turn.
   */
  protected CustomActivityFlyerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AHBottomNavigation ahBottomNavigation,
      ConstraintLayout customProgress,
      RecyclerView recycler,
      TextView textEmpty,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.customProgress = customProgress;
    this.recycler = recycler;
    this.textEmpty = textEmpty;
    this.toolBar = toolBar;
  }

  @NonNull
  public static CustomActivityFlyerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityFlyerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; the tree is added to it only when attachToRoot is true and root is
    // non-null.
    return ViewDataBinding.<CustomActivityFlyerBinding>inflateInternal(inflater, R.layout.custom_activity_flyer, root, attachToRoot, component);
  }

  @NonNull
  public static CustomActivityFlyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityFlyerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomActivityFlyerBinding>inflateInternal(inflater, R.layout.custom_activity_flyer, null, false, component);
  }

  @NonNull
  public static CustomActivityFlyerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityFlyerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from custom_activity_flyer.
    return (CustomActivityFlyerBinding)bind(component, view, R.layout.custom_activity_flyer);
  }
}
