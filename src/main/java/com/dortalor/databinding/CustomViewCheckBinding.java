/*
 * Exposes four CheckBox views, viewCheck01 to viewCheck04, from R.layout.custom_view_check. The
 * inflate overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal to get the concrete binding.
 * The bind overloads attach a binding to an already inflated view in the same way. The concrete
 * subclass fills the four public fields once in its constructor.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

/**
 * The four checkbox fields are final and non-null, assigned once from the subclass's mapped views.
 */
public abstract class CustomViewCheckBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox viewCheck01;

  @NonNull
  public final CheckBox viewCheck02;

  @NonNull
  public final CheckBox viewCheck03;

  @NonNull
  public final CheckBox viewCheck04;

  /**
   * Checkboxes arrive in numeric order, 01 to 04, already cast by the subclass.
   */
  protected CustomViewCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox viewCheck01,
      CheckBox viewCheck02,
      CheckBox viewCheck03,
      CheckBox viewCheck04) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewCheck01 = viewCheck01;
    this.viewCheck02 = viewCheck02;
    this.viewCheck03 = viewCheck03;
    this.viewCheck04 = viewCheck04;
  }

  /**
   * Uses the default component; attachToRoot decides whether the tree is added to root.
   */
  @NonNull
  public static CustomViewCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id and casts the binding ViewDataBinding returns for it.
    return ViewDataBinding.<CustomViewCheckBinding>inflateInternal(inflater, R.layout.custom_view_check, root, attachToRoot, component);
  }

  @NonNull
  public static CustomViewCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false attach flag mean the caller must attach the root view.
    return ViewDataBinding.<CustomViewCheckBinding>inflateInternal(inflater, R.layout.custom_view_check, null, false, component);
  }

  @NonNull
  public static CustomViewCheckBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class before the cast.
    return (CustomViewCheckBinding)bind(component, view, R.layout.custom_view_check);
  }
}
