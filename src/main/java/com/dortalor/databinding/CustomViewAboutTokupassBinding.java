/*
 * Exposes an icon ImageView and a title TextView from R.layout.custom_view_about_tokupass. The
 * inflate overloads without a component use DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads, which call ViewDataBinding.inflateInternal. The bind overloads wrap an
 * existing view in the same way. The concrete subclass fills the two public fields once in its
 * constructor.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

/**
 * imageIcon and textTitle are final, set once from the views the subclass casts out of its
 * bindings array.
 */
public abstract class CustomViewAboutTokupassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textTitle;

  /**
   * The views come in the order imageIcon, textTitle, together with the number of observed fields.
   */
  protected CustomViewAboutTokupassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
  }

  /**
   * Uses the default component; the tree is added to root only if attachToRoot is true.
   */
  @NonNull
  public static CustomViewAboutTokupassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewAboutTokupassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id and casts the binding ViewDataBinding returns for it.
    return ViewDataBinding.<CustomViewAboutTokupassBinding>inflateInternal(inflater, R.layout.custom_view_about_tokupass, root, attachToRoot, component);
  }

  @NonNull
  public static CustomViewAboutTokupassBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the binding without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewAboutTokupassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent with attachToRoot false keeps the root detached.
    return ViewDataBinding.<CustomViewAboutTokupassBinding>inflateInternal(inflater, R.layout.custom_view_about_tokupass, null, false, component);
  }

  @NonNull
  public static CustomViewAboutTokupassBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewAboutTokupassBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding picks the binding class from the layout id before the cast.
    return (CustomViewAboutTokupassBinding)bind(component, view, R.layout.custom_view_about_tokupass);
  }
}
