/*
 * Exposes the views of the coupon list fragment layout: a RecyclerView for the list and an
 * ImageView for the section header. Each inflate and bind factory works on
 * R.layout.custom_fragment_coupon_list. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding to
 * build the concrete binding class.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.R;

/**
 * The public fields are final and set once by the subclass constructor, so they always point at
 * the views of the tree this binding was made from.
 */
public abstract class CustomFragmentCouponListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView sectionImage;

  /**
   * The subclass passes its cast views in the order recycler, sectionImage, along with the count
   * of observed fields.
   */
  protected CustomFragmentCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler,
      ImageView sectionImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.sectionImage = sectionImage;
  }

  /**
   * Forwards to the four-argument overload with the default component; when attachToRoot is true,
   * the inflated tree is added to root.
   */
  @NonNull
  public static CustomFragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.custom_fragment_coupon_list and returns the binding that ViewDataBinding
    // matches to that resource.
    return ViewDataBinding.<CustomFragmentCouponListBinding>inflateInternal(inflater, R.layout.custom_fragment_coupon_list, root, attachToRoot, component);
  }

  @NonNull
  public static CustomFragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves attaching the root to the caller.
    return ViewDataBinding.<CustomFragmentCouponListBinding>inflateInternal(inflater, R.layout.custom_fragment_coupon_list, null, false, component);
  }

  @NonNull
  public static CustomFragmentCouponListBinding bind(@NonNull View view) {
    // Uses the default component to bind an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFragmentCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view before the cast.
    return (CustomFragmentCouponListBinding)bind(component, view, R.layout.custom_fragment_coupon_list);
  }
}
