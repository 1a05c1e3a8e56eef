/*
 * Declares typed handles for the Tokupass checker layout: a bottom navigation, an app bar with
 * toolbar, two image buttons and a plain view. It also declares the static inflate and bind entry
 * points that produce those handles. Every path reaches ViewDataBinding with this layout's id,
 * which creates the concrete subclass and passes the six views to the protected constructor once.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import com.dortalor.R;

public abstract class CustomActivityTokupassCheckerBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView buttonCancel;

  @NonNull
  public final AppCompatImageView buttonHowToUse;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewCamera;

  /**
   * Views arrive in alphabetical field order. buttonCancel and buttonHowToUse share a type, so the
   * subclass's casts must keep this exact order.
   */
  protected CustomActivityTokupassCheckerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AHBottomNavigation ahBottomNavigation, AppBarLayout appbar,
      AppCompatImageView buttonCancel, AppCompatImageView buttonHowToUse, Toolbar toolBar,
      View viewCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
    this.buttonCancel = buttonCancel;
    this.buttonHowToUse = buttonHowToUse;
    this.toolBar = toolBar;
    this.viewCamera = viewCamera;
  }

  @NonNull
  public static CustomActivityTokupassCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityTokupassCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomActivityTokupassCheckerBinding>inflateInternal(inflater, R.layout.custom_activity_tokupass_checker, root, attachToRoot, component);
  }

  @NonNull
  public static CustomActivityTokupassCheckerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityTokupassCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<CustomActivityTokupassCheckerBinding>inflateInternal(inflater, R.layout.custom_activity_tokupass_checker, null, false, component);
  }

  public static CustomActivityTokupassCheckerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomActivityTokupassCheckerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout id so the returned binding matches the views of
    // custom_activity_tokupass_checker.
    return (CustomActivityTokupassCheckerBinding)bind(component, view, R.layout.custom_activity_tokupass_checker);
  }
}
