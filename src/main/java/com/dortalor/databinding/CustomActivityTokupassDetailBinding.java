/*
 * Gives screen code typed access to the views of the tokupass detail layout: buttons, banner and
 * status images, text fields and layout containers. Instances come from the static inflate
 * methods, which build the tree from R.layout.custom_activity_tokupass_detail, or from bind, which
 * attaches to a tree already built from it. A subclass supplies the view references to the
 * constructor. The class holds no bound variables, so it only exposes views.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.R;

/**
 * Each public field is final and set once in the constructor, so a reference stays the same for
 * the life of the binding.
 */
public abstract class CustomActivityTokupassDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView buttonActivate;

  @NonNull
  public final AppCompatImageView buttonChecker;

  @NonNull
  public final AppCompatImageView imageBanner;

  @NonNull
  public final ShapeableImageView imageInfo;

  @NonNull
  public final AppCompatImageView imageTokupassActiveStatus;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutGuard;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatTextView textHaveAppleCount;

  @NonNull
  public final AppCompatTextView textRemainDate;

  @NonNull
  public final AppCompatTextView textTokupassRemainDate;

  @NonNull
  public final Toolbar toolBar;

  /**
   * The views are passed in the order the fields are declared and stored unchanged.
   * _localFieldCount is forwarded to ViewDataBinding for its observable-field tracking.
   */
  protected CustomActivityTokupassDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView buttonActivate,
      AppCompatImageView buttonChecker,
      AppCompatImageView imageBanner,
      ShapeableImageView imageInfo,
      AppCompatImageView imageTokupassActiveStatus,
      LinearLayout layoutBottom,
      FrameLayout layoutGuard,
      ConstraintLayout layoutRoot,
      AppCompatTextView textHaveAppleCount,
      AppCompatTextView textRemainDate,
      AppCompatTextView textTokupassRemainDate,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonActivate = buttonActivate;
    this.buttonChecker = buttonChecker;
    this.imageBanner = imageBanner;
    this.imageInfo = imageInfo;
    this.imageTokupassActiveStatus = imageTokupassActiveStatus;
    this.layoutBottom = layoutBottom;
    this.layoutGuard = layoutGuard;
    this.layoutRoot = layoutRoot;
    this.textHaveAppleCount = textHaveAppleCount;
    this.textRemainDate = textRemainDate;
    this.textTokupassRemainDate = textTokupassRemainDate;
    this.toolBar = toolBar;
  }

  /**
   * Delegates with DataBindingUtil's default component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static CustomActivityTokupassDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityTokupassDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here must be the one this binding class belongs to, since
    // inflateInternal returns the binding created for that layout.
    return ViewDataBinding.<CustomActivityTokupassDetailBinding>inflateInternal(inflater, R.layout.custom_activity_tokupass_detail, root, attachToRoot, component);
  }

  @NonNull
  public static CustomActivityTokupassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityTokupassDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomActivityTokupassDetailBinding>inflateInternal(inflater, R.layout.custom_activity_tokupass_detail, null, false, component);
  }

  @NonNull
  public static CustomActivityTokupassDetailBinding bind(@NonNull View view) {
    // For a view already inflated from custom_activity_tokupass_detail; returns a binding over
    // that view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityTokupassDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomActivityTokupassDetailBinding)bind(component, view, R.layout.custom_activity_tokupass_detail);
  }
}
