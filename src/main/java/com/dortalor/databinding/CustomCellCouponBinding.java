/*
 * Holds typed references to the twenty-six identified views of the custom_cell_coupon layout and
 * provides static factories to inflate or bind it. The no-component overloads pass
 * DataBindingUtil.getDefaultComponent() into the component overloads. Those call ViewDataBinding
 * helpers with R.layout.custom_cell_coupon to produce a binding, whose protected constructor
 * receives all views in one call. The layout's root is not among the public fields, so code that
 * needs it uses getRoot().
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dortalor.R;

/**
 * Abstract with a protected constructor, so instances come only from inflate or bind.
 */
public abstract class CustomCellCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accentuation;

  /**
   * A plain View, usable only through View methods unless cast.
   */
  @NonNull
  public final View couponBorder;

  @NonNull
  public final MaterialButton couponButton;

  @NonNull
  public final MaterialButton couponButtonAssistance;

  @NonNull
  public final MaterialButton couponButtonAssistanceBorderless;

  @NonNull
  public final AppCompatTextView couponCatchCopy;

  /**
   * Declared as ConstraintLayout, so it is a container for other views in the cell, not a text
   * view.
   */
  @NonNull
  public final ConstraintLayout couponDiscountCategory;

  @NonNull
  public final AppCompatTextView couponDiscountLabel;

  @NonNull
  public final AppCompatTextView couponDiscountPrefix;

  @NonNull
  public final AppCompatTextView couponDiscountSuffix;

  @NonNull
  public final AppCompatTextView couponDiscountTitle;

  /**
   * Another ConstraintLayout container. The Impl maps it at slot 11, directly before
   * couponExpirationBorder, couponExpirationTitle, couponExpirationDate and
   * couponExpirationRemainingNumber at slots 12 to 15.
   */
  @NonNull
  public final ConstraintLayout couponExpiration;

  @NonNull
  public final View couponExpirationBorder;

  @NonNull
  public final AppCompatTextView couponExpirationDate;

  @NonNull
  public final AppCompatTextView couponExpirationRemainingNumber;

  @NonNull
  public final AppCompatTextView couponExpirationTitle;

  @NonNull
  public final AppCompatImageView couponImage;

  @NonNull
  public final AppCompatTextView couponInvalidAttention;

  @NonNull
  public final AppCompatTextView couponMakerSpec;

  @NonNull
  public final AppCompatTextView couponName;

  @NonNull
  public final AppCompatTextView couponNameInvalid;

  /**
   * A LinearLayout, mapped at slot 23 just before couponOverQuantityText at 24.
   */
  @NonNull
  public final LinearLayout couponOverQuantity;

  @NonNull
  public final AppCompatTextView couponOverQuantityText;

  @NonNull
  public final AppCompatTextView couponSku;

  /**
   * A FrameLayout at slot 25, distinct from the FrameLayout root of the layout, which the Impl
   * keeps in a private field.
   */
  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final ImageView imgBooked;

  /**
   * The parameter order is fixed, and the Impl fills it by index. For example, the three
   * MaterialButton parameters come from bindings[20], [21] and [22], matching coupon_button,
   * coupon_button_assistance and coupon_button_assistance_borderless, so reordering same-typed
   * parameters would swap views silently.
   */
  protected CustomCellCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accentuation, View couponBorder, MaterialButton couponButton,
      MaterialButton couponButtonAssistance, MaterialButton couponButtonAssistanceBorderless,
      AppCompatTextView couponCatchCopy, ConstraintLayout couponDiscountCategory,
      AppCompatTextView couponDiscountLabel, AppCompatTextView couponDiscountPrefix,
      AppCompatTextView couponDiscountSuffix, AppCompatTextView couponDiscountTitle,
      ConstraintLayout couponExpiration, View couponExpirationBorder,
      AppCompatTextView couponExpirationDate, AppCompatTextView couponExpirationRemainingNumber,
      AppCompatTextView couponExpirationTitle, AppCompatImageView couponImage,
      AppCompatTextView couponInvalidAttention, AppCompatTextView couponMakerSpec,
      AppCompatTextView couponName, AppCompatTextView couponNameInvalid,
      LinearLayout couponOverQuantity, AppCompatTextView couponOverQuantityText,
      AppCompatTextView couponSku, FrameLayout cover, ImageView imgBooked) {
    // The local field count passed by the Impl is 0, meaning the base class observes no fields for
    // this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.accentuation = accentuation;
    this.couponBorder = couponBorder;
    this.couponButton = couponButton;
    this.couponButtonAssistance = couponButtonAssistance;
    this.couponButtonAssistanceBorderless = couponButtonAssistanceBorderless;
    this.couponCatchCopy = couponCatchCopy;
    this.couponDiscountCategory = couponDiscountCategory;
    this.couponDiscountLabel = couponDiscountLabel;
    this.couponDiscountPrefix = couponDiscountPrefix;
    this.couponDiscountSuffix = couponDiscountSuffix;
    this.couponDiscountTitle = couponDiscountTitle;
    this.couponExpiration = couponExpiration;
    this.couponExpirationBorder = couponExpirationBorder;
    this.couponExpirationDate = couponExpirationDate;
    this.couponExpirationRemainingNumber = couponExpirationRemainingNumber;
    this.couponExpirationTitle = couponExpirationTitle;
    this.couponImage = couponImage;
    this.couponInvalidAttention = couponInvalidAttention;
    this.couponMakerSpec = couponMakerSpec;
    this.couponName = couponName;
    this.couponNameInvalid = couponNameInvalid;
    this.couponOverQuantity = couponOverQuantity;
    this.couponOverQuantityText = couponOverQuantityText;
    this.couponSku = couponSku;
    this.cover = cover;
    this.imgBooked = imgBooked;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true. With a null root, nothing is
   * attached and no parent layout params apply.
   */
  @NonNull
  public static CustomCellCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the binding component, and null is accepted.
   */
  @Deprecated
  @NonNull
  public static CustomCellCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomCellCouponBinding>inflateInternal(inflater, R.layout.custom_cell_coupon, root, attachToRoot, component);
  }

  /**
   * Produces a detached binding, so the caller adds getRoot() to a parent itself.
   */
  @NonNull
  public static CustomCellCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomCellCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, the same detached path as the three-argument form without a
    // parent.
    return ViewDataBinding.<CustomCellCouponBinding>inflateInternal(inflater, R.layout.custom_cell_coupon, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, so no new views are created.
   */
  public static CustomCellCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomCellCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.custom_cell_coupon, and the cast narrows the plain
    // ViewDataBinding it returns to this type.
    return (CustomCellCouponBinding)bind(component, view, R.layout.custom_cell_coupon);
  }
}
