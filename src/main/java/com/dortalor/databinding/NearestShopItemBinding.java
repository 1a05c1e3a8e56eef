/*
 * Typed binding for the nearest_shop_item layout, which exposes no child view fields, so callers
 * get only the root through getRoot. The static inflate and bind helpers all resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.nearest_shop_item. The overloads lacking a
 * component argument fill in DataBindingUtil's default component.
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

public abstract class NearestShopItemBinding extends ViewDataBinding {
  protected NearestShopItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root supplies the layout params even when attachToRoot is false; passing true also adds the
   * item to root at once.
   */
  @NonNull
  public static NearestShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearestShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NearestShopItemBinding>inflateInternal(inflater, R.layout.nearest_shop_item, root, attachToRoot, component);
  }

  @NonNull
  public static NearestShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearestShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NearestShopItemBinding>inflateInternal(inflater, R.layout.nearest_shop_item, null, false, component);
  }

  /**
   * view should be the root of an inflated nearest_shop_item layout.
   */
  @NonNull
  public static NearestShopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearestShopItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NearestShopItemBinding)bind(component, view, R.layout.nearest_shop_item);
  }
}
