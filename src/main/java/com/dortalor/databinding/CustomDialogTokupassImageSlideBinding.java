/*
 * Exposes the four id'd views of the tokupass image-slide dialog layout: two TextViews, a
 * CirclePageIndicator and a ViewPager. The inflate and bind factories all resolve to the same
 * layout resource, R.layout.custom_dialog_tokupass_image_slide, and return the concrete subclass
 * that ViewDataBinding creates for that resource. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally use those and let them forward to the
 * deprecated variants.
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

/**
 * Holds final references to the views, filled once by the subclass constructor; callers reach the
 * views through these fields instead of findViewById.
 */
public abstract class CustomDialogTokupassImageSlideBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ViewPager pager;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the views arrive
   * already cast from the subclass's bindings array.
   */
  protected CustomDialogTokupassImageSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose,
      TextView buttonNext,
      CirclePageIndicator indicator,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.buttonNext = buttonNext;
    this.indicator = indicator;
    this.pager = pager;
  }

  /**
   * Delegates to the four-argument overload with the default binding component; attachToRoot
   * decides whether the inflated tree is added to root.
   */
  @NonNull
  public static CustomDialogTokupassImageSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogTokupassImageSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding instance matched
    // to it, cast to this type.
    return ViewDataBinding.<CustomDialogTokupassImageSlideBinding>inflateInternal(inflater, R.layout.custom_dialog_tokupass_image_slide, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDialogTokupassImageSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogTokupassImageSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so layout parameters from a parent are not
    // applied.
    return ViewDataBinding.<CustomDialogTokupassImageSlideBinding>inflateInternal(inflater, R.layout.custom_dialog_tokupass_image_slide, null, false, component);
  }

  @NonNull
  public static CustomDialogTokupassImageSlideBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogTokupassImageSlideBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view, and the
    // result is cast to this type.
    return (CustomDialogTokupassImageSlideBinding)bind(component, view, R.layout.custom_dialog_tokupass_image_slide);
  }
}
