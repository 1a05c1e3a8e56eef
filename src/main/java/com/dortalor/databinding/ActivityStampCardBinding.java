/*
 * Binding type for the activity_stamp_card layout, which exposes no view fields. The static
 * inflate and bind methods pass that layout id to ViewDataBinding, and overloads without a
 * component argument supply DataBindingUtil's default component first.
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

public abstract class ActivityStampCardBinding extends ViewDataBinding {
  /**
   * _localFieldCount is forwarded unchanged, and the concrete subclass passes zero.
   */
  protected ActivityStampCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, root only contributes layout parameters; with true, the inflated view
   * is also added to it.
   */
  @NonNull
  public static ActivityStampCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStampCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStampCardBinding>inflateInternal(inflater, R.layout.activity_stamp_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStampCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStampCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStampCardBinding>inflateInternal(inflater, R.layout.activity_stamp_card, null, false, component);
  }

  /**
   * Binds an existing view of this layout; the cast holds only when the binding built for that
   * layout id has this type.
   */
  @NonNull
  public static ActivityStampCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStampCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStampCardBinding)bind(component, view, R.layout.activity_stamp_card);
  }
}
