/*
 * Wraps the list layout, which holds two ImageViews, image and imageOverlay, and provides static
 * factories for it. inflate builds a new view tree from R.layout.custom_view_tokupass_list, and
 * bind attaches to a tree that is already built. Each short overload supplies the default binding
 * component and forwards to the deprecated overload that takes one.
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

import com.dortalor.R;

public abstract class CustomViewTokupassListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageOverlay;

  /**
   * Image comes first and overlay second; swapping the arguments would swap which ImageView each
   * field points to.
   */
  protected CustomViewTokupassListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      ImageView imageOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageOverlay = imageOverlay;
  }

  @NonNull
  public static CustomViewTokupassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and keeps root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewTokupassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Hands inflation and binding creation to the base class in one step, honouring root and
    // attachToRoot.
    return ViewDataBinding.<CustomViewTokupassListBinding>inflateInternal(inflater, R.layout.custom_view_tokupass_list, root, attachToRoot, component);
  }

  @NonNull
  public static CustomViewTokupassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewTokupassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout parameters on the root element are
    // not applied until the caller adds the view to a container.
    return ViewDataBinding.<CustomViewTokupassListBinding>inflateInternal(inflater, R.layout.custom_view_tokupass_list, null, false, component);
  }

  @NonNull
  public static CustomViewTokupassListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewTokupassListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from custom_view_tokupass_list.
    return (CustomViewTokupassListBinding)bind(component, view, R.layout.custom_view_tokupass_list);
  }
}
