/*
 * Base binding for the initial benefits dialog layout, exposing one select button text view.
 * Inflate overloads without a component use the default one, and every inflate path ends in
 * inflateInternal with this layout resource. The bind overloads cast the library's binding of an
 * existing root to this class.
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

public abstract class CustomDialogInitalBenefitsBinding extends ViewDataBinding {
  /**
   * Marked nullable, unlike the view fields of the other bindings here, so callers must check it
   * for null before use.
   */
  @Nullable
  public final TextView buttonSelect;

  protected CustomDialogInitalBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSelect = buttonSelect;
  }

  @NonNull
  public static CustomDialogInitalBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the parent and attach flag through with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogInitalBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomDialogInitalBenefitsBinding>inflateInternal(inflater, R.layout.custom_dialog_inital_benefits, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDialogInitalBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogInitalBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach set to false returns a detached root.
    return ViewDataBinding.<CustomDialogInitalBenefitsBinding>inflateInternal(inflater, R.layout.custom_dialog_inital_benefits, null, false, component);
  }

  @NonNull
  public static CustomDialogInitalBenefitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogInitalBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from this layout resource.
    return (CustomDialogInitalBenefitsBinding)bind(component, view, R.layout.custom_dialog_inital_benefits);
  }
}
