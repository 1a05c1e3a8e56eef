/*
 * Holds typed references to the fourteen views with ids in the activity_base_html layout, among
 * them a Toolbar, a WebView, barcode and QR images, several TextViews, the bottom navigation view
 * and a ConstraintLayout. Callers get an instance from the static inflate or bind methods, each of
 * which hands the layout id to ViewDataBinding, and the library builds the concrete subclass for
 * that id. That subclass's constructor supplies the views in the order of this class's protected
 * constructor. Overloads without a component argument fetch DataBindingUtil's default component
 * and forward to the deprecated overloads that take one.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dortalor.R;

public abstract class ActivityBaseHtmlBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final TextView cardPassActivationOverlay;

  @NonNull
  public final ConstraintLayout customProgress;

  @NonNull
  public final ImageView imageBarcode1;

  @NonNull
  public final ImageView imageBarcode2;

  @NonNull
  public final ImageView imageCardHeader;

  @NonNull
  public final ImageView imageQr;

  @NonNull
  public final TextView layoutTokupassNotUse;

  @NonNull
  public final LinearLayout layoutTokupassStatus;

  @NonNull
  public final TextView textBarcode;

  @NonNull
  public final TextView textTokupassCount;

  @NonNull
  public final TextView textTokupassRemainDate;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final WebView topWebView;

  /**
   * _localFieldCount sizes the base class's table of observed fields, and the concrete subclass
   * passes zero. Each view reference is fixed here and cannot be replaced later.
   */
  protected ActivityBaseHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AHBottomNavigation ahBottomNavigation,
      TextView cardPassActivationOverlay,
      ConstraintLayout customProgress,
      ImageView imageBarcode1,
      ImageView imageBarcode2,
      ImageView imageCardHeader,
      ImageView imageQr,
      TextView layoutTokupassNotUse,
      LinearLayout layoutTokupassStatus,
      TextView textBarcode,
      TextView textTokupassCount,
      TextView textTokupassRemainDate,
      Toolbar toolBar,
      WebView topWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.cardPassActivationOverlay = cardPassActivationOverlay;
    this.customProgress = customProgress;
    this.imageBarcode1 = imageBarcode1;
    this.imageBarcode2 = imageBarcode2;
    this.imageCardHeader = imageCardHeader;
    this.imageQr = imageQr;
    this.layoutTokupassNotUse = layoutTokupassNotUse;
    this.layoutTokupassStatus = layoutTokupassStatus;
    this.textBarcode = textBarcode;
    this.textTokupassCount = textTokupassCount;
    this.textTokupassRemainDate = textTokupassRemainDate;
    this.toolBar = toolBar;
    this.topWebView = topWebView;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the inflated view; when
   * it is true, the view is also added to root.
   */
  @NonNull
  public static ActivityBaseHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseHtmlBinding>inflateInternal(inflater, R.layout.activity_base_html, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is unattached and receives no parent layout
   * parameters.
   */
  @NonNull
  public static ActivityBaseHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseHtmlBinding>inflateInternal(inflater, R.layout.activity_base_html, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout without inflating again; the cast holds only if
   * the binding built for this layout id is of this type.
   */
  @NonNull
  public static ActivityBaseHtmlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseHtmlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaseHtmlBinding)bind(component, view, R.layout.activity_base_html);
  }
}
