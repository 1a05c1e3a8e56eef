/*
 * Gives calling code a dialog layout's two TextViews, buttonAll and buttonUnused, and supplies
 * static inflate and bind factories for R.layout.dialog_enable_complete. The non-deprecated
 * factories add the default binding component and defer to the deprecated versions, which call the
 * base class to inflate the layout or to look up the binding.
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

public abstract class DialogEnableCompleteBinding extends ViewDataBinding {
  /**
   * This class sets no listeners on either TextView; any click handling is attached by the caller.
   */
  @NonNull
  public final TextView buttonAll;

  @NonNull
  public final TextView buttonUnused;

  /**
   * The order is buttonAll, then buttonUnused; the subclass supplies them from slots 2 and 1.
   */
  protected DialogEnableCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonAll,
      TextView buttonUnused) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAll = buttonAll;
    this.buttonUnused = buttonUnused;
  }

  @NonNull
  public static DialogEnableCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnableCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the dialog's root is added to root during inflation.
    return ViewDataBinding.<DialogEnableCompleteBinding>inflateInternal(inflater, R.layout.dialog_enable_complete, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEnableCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnableCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a root with no parent, ready to be handed to a container or dialog as its content.
    return ViewDataBinding.<DialogEnableCompleteBinding>inflateInternal(inflater, R.layout.dialog_enable_complete, null, false, component);
  }

  @NonNull
  public static DialogEnableCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnableCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_enable_complete.
    return (DialogEnableCompleteBinding)bind(component, view, R.layout.dialog_enable_complete);
  }
}
