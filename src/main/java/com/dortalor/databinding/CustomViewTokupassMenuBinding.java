/*
 * Provides typed fields for the four views of the menu layout, a TextView badge, an ImageView icon
 * and two further TextViews for message and title, plus static ways to create the binding. The
 * inflate overloads build R.layout.custom_view_tokupass_menu, and the bind overloads wrap an
 * existing view of that layout. The short overloads add the default binding component and forward
 * to the deprecated ones.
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

public abstract class CustomViewTokupassMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Arguments come in field name order: badge, imageIcon, textMessage, textTitle.
   */
  protected CustomViewTokupassMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badge,
      ImageView imageIcon,
      TextView textMessage,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.imageIcon = imageIcon;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @NonNull
  public static CustomViewTokupassMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewTokupassMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The base method inflates the layout and returns the binding tied to its root in one call.
    return ViewDataBinding.<CustomViewTokupassMenuBinding>inflateInternal(inflater, R.layout.custom_view_tokupass_menu, root, attachToRoot, component);
  }

  @NonNull
  public static CustomViewTokupassMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewTokupassMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller decides where the root goes.
    return ViewDataBinding.<CustomViewTokupassMenuBinding>inflateInternal(inflater, R.layout.custom_view_tokupass_menu, null, false, component);
  }

  @NonNull
  public static CustomViewTokupassMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewTokupassMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for this view and layout id; a view from another layout does not fit
    // this cast.
    return (CustomViewTokupassMenuBinding)bind(component, view, R.layout.custom_view_tokupass_menu);
  }
}
