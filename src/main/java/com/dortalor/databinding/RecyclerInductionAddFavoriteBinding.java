/*
 * Abstract binding type for the recycler_induction_add_favorite layout; it adds no fields, so a
 * holder of this binding works with the root view alone. Its factory methods differ only in how
 * the inflated view is parented and which component is used. Each calls
 * ViewDataBinding.inflateInternal or bind with R.layout.recycler_induction_add_favorite, and the
 * component-free versions substitute DataBindingUtil.getDefaultComponent().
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

public abstract class RecyclerInductionAddFavoriteBinding extends ViewDataBinding {
  /**
   * _localFieldCount sizes the observed-field slots in ViewDataBinding; the subclass passes 0.
   */
  protected RecyclerInductionAddFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecyclerInductionAddFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerInductionAddFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerInductionAddFavoriteBinding>inflateInternal(inflater, R.layout.recycler_induction_add_favorite, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: the root view comes back detached and without parent-derived layout
   * params.
   */
  @NonNull
  public static RecyclerInductionAddFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerInductionAddFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecyclerInductionAddFavoriteBinding>inflateInternal(inflater, R.layout.recycler_induction_add_favorite, null, false, component);
  }

  /**
   * view should be the root of an inflated recycler_induction_add_favorite layout.
   */
  @NonNull
  public static RecyclerInductionAddFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerInductionAddFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerInductionAddFavoriteBinding)bind(component, view, R.layout.recycler_induction_add_favorite);
  }
}
