/*
 * Holds typed references to the six views of the custom_activity_tokupass_menu layout and offers
 * static factories that produce a binding, either by inflating that layout or by wrapping a view
 * already inflated from it. Every factory ends in a ViewDataBinding helper keyed by
 * R.layout.custom_activity_tokupass_menu, which builds the binding and hands the located views to
 * the protected constructor. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The view fields are final, so a binding keeps pointing at
 * the views it was built with.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import com.dortalor.R;

public abstract class CustomActivityTokupassMenuBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final ImageView imgIllust;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Subclasses must pass the views in exactly this parameter order. The Impl casts each slot of
   * its mapped array to the type declared here, so reordering parameters without changing that
   * call would pair views with the wrong fields or fail the cast.
   */
  protected CustomActivityTokupassMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AHBottomNavigation ahBottomNavigation, ImageView imgIllust,
      AppBarLayout layoutAppbar, ConstraintLayout mainContent, RecyclerView recycler,
      Toolbar toolBar) {
    // _localFieldCount tells the base class how many observable fields the binding tracks; the
    // Impl passes 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.imgIllust = imgIllust;
    this.layoutAppbar = layoutAppbar;
    this.mainContent = mainContent;
    this.recycler = recycler;
    this.toolBar = toolBar;
  }

  /**
   * Inflates the layout with root as the parent and attaches the result only when attachToRoot is
   * true. By LayoutInflater rules, a null root means no parent layout params are applied and
   * nothing is attached.
   */
  @NonNull
  public static CustomActivityTokupassMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, except the caller chooses the binding component; null is
   * allowed.
   */
  @Deprecated
  @NonNull
  public static CustomActivityTokupassMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomActivityTokupassMenuBinding>inflateInternal(inflater, R.layout.custom_activity_tokupass_menu, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
   * container itself.
   */
  @NonNull
  public static CustomActivityTokupassMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomActivityTokupassMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false is the detached case that the one-argument overload
    // relies on.
    return ViewDataBinding.<CustomActivityTokupassMenuBinding>inflateInternal(inflater, R.layout.custom_activity_tokupass_menu, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one, and the view must have come from this
   * layout because the lookup is keyed by its layout id.
   */
  public static CustomActivityTokupassMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomActivityTokupassMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, and the cast fixes the result to this type
    // for callers.
    return (CustomActivityTokupassMenuBinding)bind(component, view, R.layout.custom_activity_tokupass_menu);
  }
}
