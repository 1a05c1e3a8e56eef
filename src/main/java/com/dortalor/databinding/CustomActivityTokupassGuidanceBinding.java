/*
 * Exposes the views of the tokupass guidance layout to screen code as typed fields: a pager with a
 * page indicator, a current-page label, and close and next buttons. The static inflate methods
 * create the tree from R.layout.custom_activity_tokupass_guidance, and bind wraps an existing one.
 * The constructor only stores the views it is given.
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
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;
import com.dortalor.R;

public abstract class CustomActivityTokupassGuidanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView textCurrentPage;

  /**
   * _localFieldCount goes to ViewDataBinding for observable-field tracking, and the five views are
   * stored as received.
   */
  protected CustomActivityTokupassGuidanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose,
      TextView buttonNext,
      CirclePageIndicator indicator,
      ViewPager pager,
      TextView textCurrentPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.buttonNext = buttonNext;
    this.indicator = indicator;
    this.pager = pager;
    this.textCurrentPage = textCurrentPage;
  }

  /**
   * attachToRoot true with a non-null root adds the tree to root; false uses root only for layout
   * parameters.
   */
  @NonNull
  public static CustomActivityTokupassGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityTokupassGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomActivityTokupassGuidanceBinding>inflateInternal(inflater, R.layout.custom_activity_tokupass_guidance, root, attachToRoot, component);
  }

  @NonNull
  public static CustomActivityTokupassGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root view stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityTokupassGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomActivityTokupassGuidanceBinding>inflateInternal(inflater, R.layout.custom_activity_tokupass_guidance, null, false, component);
  }

  @NonNull
  public static CustomActivityTokupassGuidanceBinding bind(@NonNull View view) {
    // The view must have been inflated from custom_activity_tokupass_guidance.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityTokupassGuidanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic bind is cast to this type, using the given component.
    return (CustomActivityTokupassGuidanceBinding)bind(component, view, R.layout.custom_activity_tokupass_guidance);
  }
}
