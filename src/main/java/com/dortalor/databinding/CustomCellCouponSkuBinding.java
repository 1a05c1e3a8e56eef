/*
 * Gives typed access to the views of the coupon SKU cell layout: a container, an image, a title
 * and a check box. Cells are created through the inflate methods, which use
 * R.layout.custom_cell_coupon_sku, or wrapped with bind when the view already exists. The
 * constructor stores the views as given.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public abstract class CustomCellCouponSkuBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView skuImage;

  @NonNull
  public final TextView skuTitle;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, and the four views are kept as received.
   */
  protected CustomCellCouponSkuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox,
      LinearLayout container,
      ImageView skuImage,
      TextView skuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.container = container;
    this.skuImage = skuImage;
    this.skuTitle = skuTitle;
  }

  /**
   * Passing the parent with attachToRoot false gives the cell its layout parameters without adding
   * it; true adds the view to root.
   */
  @NonNull
  public static CustomCellCouponSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellCouponSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomCellCouponSkuBinding>inflateInternal(inflater, R.layout.custom_cell_coupon_sku, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCellCouponSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the cell's root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellCouponSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomCellCouponSkuBinding>inflateInternal(inflater, R.layout.custom_cell_coupon_sku, null, false, component);
  }

  @NonNull
  public static CustomCellCouponSkuBinding bind(@NonNull View view) {
    // The view must come from custom_cell_coupon_sku; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellCouponSkuBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomCellCouponSkuBinding)bind(component, view, R.layout.custom_cell_coupon_sku);
  }
}
