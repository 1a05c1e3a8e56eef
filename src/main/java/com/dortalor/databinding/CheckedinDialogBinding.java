/*
 * Gives typed access to views inflated from R.layout.checkedin_dialog: inflate builds a new tree
 * and bind wraps one already inflated. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one, so every path
 * ends in one ViewDataBinding call.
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

public abstract class CheckedinDialogBinding extends ViewDataBinding {
  protected CheckedinDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CheckedinDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckedinDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new tree is added to root; otherwise root,
    // if given, only supplies layout params.
    return ViewDataBinding.<CheckedinDialogBinding>inflateInternal(inflater, R.layout.checkedin_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CheckedinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckedinDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and has no
    // parent layout params.
    return ViewDataBinding.<CheckedinDialogBinding>inflateInternal(inflater, R.layout.checkedin_dialog, null, false, component);
  }

  @NonNull
  public static CheckedinDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckedinDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a checkedin_dialog tree.
    return (CheckedinDialogBinding)bind(component, view, R.layout.checkedin_dialog);
  }
}
