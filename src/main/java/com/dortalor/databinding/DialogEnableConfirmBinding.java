/*
 * Exposes three TextViews of the confirm dialog layout, buttonCancel, buttonPositive and
 * textNumberOfTicket, together with the static factories that create the binding. The inflate
 * overloads produce R.layout.dialog_enable_confirm, and the bind overloads wrap a view already
 * built from it. The short forms use the default binding component and forward to the deprecated
 * forms that take a component.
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

public abstract class DialogEnableConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonPositive;

  /**
   * No value is bound to this view here; callers set its text directly.
   */
  @NonNull
  public final TextView textNumberOfTicket;

  /**
   * Expects cancel, then positive, then the number text, each one non-null.
   */
  protected DialogEnableConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonCancel,
      TextView buttonPositive,
      TextView textNumberOfTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonPositive = buttonPositive;
    this.textNumberOfTicket = textNumberOfTicket;
  }

  @NonNull
  public static DialogEnableConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnableConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout parameters for the
    // inflated root.
    return ViewDataBinding.<DialogEnableConfirmBinding>inflateInternal(inflater, R.layout.dialog_enable_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEnableConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnableConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to passing a null root and false to the four-argument form.
    return ViewDataBinding.<DialogEnableConfirmBinding>inflateInternal(inflater, R.layout.dialog_enable_confirm, null, false, component);
  }

  @NonNull
  public static DialogEnableConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnableConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // A view of another layout will not fit this cast.
    return (DialogEnableConfirmBinding)bind(component, view, R.layout.dialog_enable_confirm);
  }
}
