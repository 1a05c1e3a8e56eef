/*
 * Base binding for the spacer cell layout. It exposes no child views, so the constructor only
 * forwards the component, the root and the observed field count. The inflate and bind overloads
 * all target the same layout resource. The shorter ones add the default component, and the short
 * inflate also passes a null parent with no attaching.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public abstract class CustomCellSpaceBinding extends ViewDataBinding {
  protected CustomCellSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomCellSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the parent and the attach flag through, together with the library's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomCellSpaceBinding>inflateInternal(inflater, R.layout.custom_cell_space, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCellSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false for attaching, so the root comes back detached.
    return ViewDataBinding.<CustomCellSpaceBinding>inflateInternal(inflater, R.layout.custom_cell_space, null, false, component);
  }

  @NonNull
  public static CustomCellSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this class, which needs the view to come from this layout.
    return (CustomCellSpaceBinding)bind(component, view, R.layout.custom_cell_space);
  }
}
