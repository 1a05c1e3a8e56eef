/*
 * Holds the checker dialog's btnClose TextView, a CheckBox and a second TextView, and provides
 * static factories for R.layout.dialog_tokupass_checker. inflate builds a fresh tree and bind
 * wraps one that already exists. The short overloads supply the default binding component before
 * delegating to the deprecated overloads that accept one.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public abstract class DialogTokupassCheckerBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  /**
   * The CheckBox state is neither read nor written here; callers query and set it directly.
   */
  @NonNull
  public final CheckBox checkDoNotShow;

  @NonNull
  public final TextView seeUsageButton;

  /**
   * The order is btnClose, checkDoNotShow, seeUsageButton, which is the fields' alphabetical
   * order.
   */
  protected DialogTokupassCheckerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose,
      CheckBox checkDoNotShow,
      TextView seeUsageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.checkDoNotShow = checkDoNotShow;
    this.seeUsageButton = seeUsageButton;
  }

  @NonNull
  public static DialogTokupassCheckerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTokupassCheckerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The base class inflates and binds in one step, respecting root and attachToRoot.
    return ViewDataBinding.<DialogTokupassCheckerBinding>inflateInternal(inflater, R.layout.dialog_tokupass_checker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTokupassCheckerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTokupassCheckerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<DialogTokupassCheckerBinding>inflateInternal(inflater, R.layout.dialog_tokupass_checker, null, false, component);
  }

  @NonNull
  public static DialogTokupassCheckerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTokupassCheckerBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found or created for this layout id; the cast assumes the view was inflated
    // from dialog_tokupass_checker.
    return (DialogTokupassCheckerBinding)bind(component, view, R.layout.dialog_tokupass_checker);
  }
}
