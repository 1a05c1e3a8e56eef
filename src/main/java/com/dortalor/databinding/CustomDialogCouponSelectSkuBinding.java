/*
 * Base binding for the SKU selection dialog layout, holding a close text view, a RecyclerView and
 * a SKU text view as final fields set by the subclass. The inflate overloads narrow to
 * inflateInternal with this layout resource and an optional parent. The bind overloads cast the
 * library's lookup for an existing view. Overloads without a component use the default one.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.R;

public abstract class CustomDialogCouponSelectSkuBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView skuButton;

  /**
   * The fields are assigned after the library constructor, in the order close button, recycler,
   * SKU button.
   */
  protected CustomDialogCouponSelectSkuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeButton,
      RecyclerView recycler,
      TextView skuButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.recycler = recycler;
    this.skuButton = skuButton;
  }

  @NonNull
  public static CustomDialogCouponSelectSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The attach flag is passed through, and with true the root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogCouponSelectSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomDialogCouponSelectSkuBinding>inflateInternal(inflater, R.layout.custom_dialog_coupon_select_sku, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDialogCouponSelectSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogCouponSelectSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and no attaching, so the caller places the returned root itself.
    return ViewDataBinding.<CustomDialogCouponSelectSkuBinding>inflateInternal(inflater, R.layout.custom_dialog_coupon_select_sku, null, false, component);
  }

  @NonNull
  public static CustomDialogCouponSelectSkuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogCouponSelectSkuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having this layout.
    return (CustomDialogCouponSelectSkuBinding)bind(component, view, R.layout.custom_dialog_coupon_select_sku);
  }
}
