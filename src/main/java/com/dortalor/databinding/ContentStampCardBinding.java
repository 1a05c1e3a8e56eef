/*
 * Typed entry points for views inflated from R.layout.content_stamp_card: inflate creates the tree
 * and bind wraps an existing one. Both return this abstract type, which has no view fields of its
 * own. Overloads lacking a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated counterparts, which make the one ViewDataBinding call.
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

public abstract class ContentStampCardBinding extends ViewDataBinding {
  protected ContentStampCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContentStampCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentStampCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true receives the new tree; otherwise root only lends
    // layout params.
    return ViewDataBinding.<ContentStampCardBinding>inflateInternal(inflater, R.layout.content_stamp_card, root, attachToRoot, component);
  }

  @NonNull
  public static ContentStampCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentStampCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above with a null root and attachToRoot false, so the result is
    // detached.
    return ViewDataBinding.<ContentStampCardBinding>inflateInternal(inflater, R.layout.content_stamp_card, null, false, component);
  }

  @NonNull
  public static ContentStampCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentStampCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from content_stamp_card.
    return (ContentStampCardBinding)bind(component, view, R.layout.content_stamp_card);
  }
}
