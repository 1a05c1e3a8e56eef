/*
 * Declares the typed view handles for the Tokupass checker result layout, plus the static inflate
 * and bind entry points that create them. The eighteen fields cover the app bar and toolbar,
 * product and Tokupass text views, several images and LinearLayout sections, and a
 * ConstraintLayout. ViewDataBinding passes all of them once into the protected constructor after
 * inflate or bind resolves this layout's id to its concrete subclass. The class declares no
 * variables or setters, only view fields.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.R;

public abstract class CustomActivityTokupassCheckerResultBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView buttonActivate;

  @NonNull
  public final AppCompatImageView imageApple;

  @NonNull
  public final AppCompatImageView imageBanner;

  /**
   * Typed as ShapeableImageView, unlike the other images, so the Material shape appearance methods
   * are available on it.
   */
  @NonNull
  public final ShapeableImageView imageInfo;

  @NonNull
  public final AppCompatImageView imageTokupassActiveStatus;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutNonTarget;

  @NonNull
  public final LinearLayout layoutProductInfo;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTarget;

  @NonNull
  public final LinearLayout layoutTokupassInfo;

  @NonNull
  public final AppCompatTextView textHaveAppleCount;

  @NonNull
  public final AppCompatTextView textProductCode;

  @NonNull
  public final AppCompatTextView textProductName;

  @NonNull
  public final AppCompatTextView textRemainDate;

  @NonNull
  public final AppCompatTextView textTokupassRemainDate;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Eighteen views arrive in alphabetical order, and the subclass's casts must follow that order
   * exactly. Neighbours such as layoutBottom and layoutNonTarget, or the five text views, share a
   * type, so a swapped argument would still compile.
   */
  protected CustomActivityTokupassCheckerResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, AppCompatImageView buttonActivate,
      AppCompatImageView imageApple, AppCompatImageView imageBanner, ShapeableImageView imageInfo,
      AppCompatImageView imageTokupassActiveStatus, LinearLayout layoutBottom,
      LinearLayout layoutNonTarget, LinearLayout layoutProductInfo, ConstraintLayout layoutRoot,
      LinearLayout layoutTarget, LinearLayout layoutTokupassInfo,
      AppCompatTextView textHaveAppleCount, AppCompatTextView textProductCode,
      AppCompatTextView textProductName, AppCompatTextView textRemainDate,
      AppCompatTextView textTokupassRemainDate, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.buttonActivate = buttonActivate;
    this.imageApple = imageApple;
    this.imageBanner = imageBanner;
    this.imageInfo = imageInfo;
    this.imageTokupassActiveStatus = imageTokupassActiveStatus;
    this.layoutBottom = layoutBottom;
    this.layoutNonTarget = layoutNonTarget;
    this.layoutProductInfo = layoutProductInfo;
    this.layoutRoot = layoutRoot;
    this.layoutTarget = layoutTarget;
    this.layoutTokupassInfo = layoutTokupassInfo;
    this.textHaveAppleCount = textHaveAppleCount;
    this.textProductCode = textProductCode;
    this.textProductName = textProductName;
    this.textRemainDate = textRemainDate;
    this.textTokupassRemainDate = textTokupassRemainDate;
    this.toolBar = toolBar;
  }

  @NonNull
  public static CustomActivityTokupassCheckerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; with attachToRoot true, the new tree is
    // added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityTokupassCheckerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which concrete binding class is created.
    return ViewDataBinding.<CustomActivityTokupassCheckerResultBinding>inflateInternal(inflater, R.layout.custom_activity_tokupass_checker_result, root, attachToRoot, component);
  }

  @NonNull
  public static CustomActivityTokupassCheckerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityTokupassCheckerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root has no container layout params
    // until the caller attaches it.
    return ViewDataBinding.<CustomActivityTokupassCheckerResultBinding>inflateInternal(inflater, R.layout.custom_activity_tokupass_checker_result, null, false, component);
  }

  public static CustomActivityTokupassCheckerResultBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from custom_activity_tokupass_checker_result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomActivityTokupassCheckerResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component goes first in this call, and the result is cast to this binding type.
    return (CustomActivityTokupassCheckerResultBinding)bind(component, view, R.layout.custom_activity_tokupass_checker_result);
  }
}
