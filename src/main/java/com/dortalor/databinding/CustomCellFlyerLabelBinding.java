/*
 * Base binding for the flyer label cell layout, holding its note and title text views as final
 * fields that the subclass fills. Inflate overloads without a component route through the
 * deprecated ones with the default component, and those call inflateInternal on the same layout.
 * The bind overloads likewise cast the library's bind result to this type.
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

import com.dortalor.R;

public abstract class CustomCellFlyerLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView note;

  @NonNull
  public final TextView title;

  /**
   * The local field count goes straight to the library, and the subclass supplies 0.
   */
  protected CustomCellFlyerLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView note,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.note = note;
    this.title = title;
  }

  @NonNull
  public static CustomCellFlyerLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellFlyerLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomCellFlyerLabelBinding>inflateInternal(inflater, R.layout.custom_cell_flyer_label, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCellFlyerLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellFlyerLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach set to false yields a detached root, which the caller must add to
    // a container.
    return ViewDataBinding.<CustomCellFlyerLabelBinding>inflateInternal(inflater, R.layout.custom_cell_flyer_label, null, false, component);
  }

  @NonNull
  public static CustomCellFlyerLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellFlyerLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout resource.
    return (CustomCellFlyerLabelBinding)bind(component, view, R.layout.custom_cell_flyer_label);
  }
}
