/*
 * Binding type for the activity_stamp_rally layout; it declares no view fields, only factories.
 * Every inflate and bind variant ends in a ViewDataBinding call carrying this layout id, and the
 * variants without a component parameter add DataBindingUtil's default component.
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

public abstract class ActivityStampRallyBinding extends ViewDataBinding {
  /**
   * Passes the observed-field count straight to the base class; the concrete subclass uses zero.
   */
  protected ActivityStampRallyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityStampRallyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStampRallyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStampRallyBinding>inflateInternal(inflater, R.layout.activity_stamp_rally, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment: the returned root view stands alone, without parent layout
   * parameters.
   */
  @NonNull
  public static ActivityStampRallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStampRallyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStampRallyBinding>inflateInternal(inflater, R.layout.activity_stamp_rally, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the cast fails unless the binding made for this
   * layout id has this type.
   */
  @NonNull
  public static ActivityStampRallyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStampRallyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStampRallyBinding)bind(component, view, R.layout.activity_stamp_rally);
  }
}
