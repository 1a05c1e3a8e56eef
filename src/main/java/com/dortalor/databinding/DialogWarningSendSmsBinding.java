/*
 * Declares the typed binding for the dialog_warning_send_sms layout, exposing its close, message
 * and title TextViews as fields set once by the constructor. Every static entry point funnels into
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * argument pass DataBindingUtil's default component, and a concrete subclass supplies the actual
 * views.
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

public abstract class DialogWarningSendSmsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected, so only a subclass that has already located the three views can build the binding;
   * _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected DialogWarningSendSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose,
      TextView tvMessage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogWarningSendSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWarningSendSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWarningSendSmsBinding>inflateInternal(inflater, R.layout.dialog_warning_send_sms, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so no container layout params are applied and
   * the caller must add the root view itself.
   */
  @NonNull
  public static DialogWarningSendSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWarningSendSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogWarningSendSmsBinding>inflateInternal(inflater, R.layout.dialog_warning_send_sms, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated dialog_warning_send_sms layout; the result is cast
   * to this type.
   */
  @NonNull
  public static DialogWarningSendSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWarningSendSmsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWarningSendSmsBinding)bind(component, view, R.layout.dialog_warning_send_sms);
  }
}
