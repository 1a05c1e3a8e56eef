/*
 * Typed access to views inflated from R.layout.custom_activity_about_tokupass, exposing its
 * RecyclerView and Toolbar as final fields. The protected constructor stores views that a subclass
 * has already located and cast; callers obtain instances only through the static inflate and bind
 * methods. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads, which make the single ViewDataBinding call.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.R;

public abstract class CustomActivityAboutTokupassBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolBar;

  /**
   * View parameters follow the field order, not the slot order: the implementation passes slot 2
   * as recycler before slot 1 as toolBar.
   */
  protected CustomActivityAboutTokupassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.toolBar = toolBar;
  }

  @NonNull
  public static CustomActivityAboutTokupassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityAboutTokupassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The tree is attached to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<CustomActivityAboutTokupassBinding>inflateInternal(inflater, R.layout.custom_activity_about_tokupass, root, attachToRoot, component);
  }

  @NonNull
  public static CustomActivityAboutTokupassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityAboutTokupassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomActivityAboutTokupassBinding>inflateInternal(inflater, R.layout.custom_activity_about_tokupass, null, false, component);
  }

  @NonNull
  public static CustomActivityAboutTokupassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityAboutTokupassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a custom_activity_about_tokupass tree.
    return (CustomActivityAboutTokupassBinding)bind(component, view, R.layout.custom_activity_about_tokupass);
  }
}
