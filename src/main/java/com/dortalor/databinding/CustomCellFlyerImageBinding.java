/*
 * Base binding for the flyer image cell layout, exposing its image view and shop name text view as
 * final fields that the subclass constructor sets once. Every inflate overload ends in
 * inflateInternal with the same layout resource, and every bind overload ends in the library's
 * bind lookup, so both paths return a binding typed to this class.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public abstract class CustomCellFlyerImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView shopNameTextView;

  protected CustomCellFlyerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image,
      AppCompatTextView shopNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.shopNameTextView = shopNameTextView;
  }

  @NonNull
  public static CustomCellFlyerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default component and passes the parent and attach flag through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellFlyerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomCellFlyerImageBinding>inflateInternal(inflater, R.layout.custom_cell_flyer_image, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCellFlyerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellFlyerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomCellFlyerImageBinding>inflateInternal(inflater, R.layout.custom_cell_flyer_image, null, false, component);
  }

  @NonNull
  public static CustomCellFlyerImageBinding bind(@NonNull View view) {
    // The library's result is cast to this class, so the view must come from this layout resource.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellFlyerImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomCellFlyerImageBinding)bind(component, view, R.layout.custom_cell_flyer_image);
  }
}
