/*
 * Base binding for the detail toku dialog layout, exposing a close text view and a
 * SubsamplingScaleImageView for the flyer image. Inflate overloads without a component pass the
 * default one and meet in inflateInternal with this layout resource. The bind overloads cast the
 * library's binding for an existing root. The subclass sets both final fields once in the
 * constructor.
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

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dortalor.R;

public abstract class CustomDialogDetailTokuBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final SubsamplingScaleImageView customFlyerImage;

  /**
   * The image field is typed to the subsampling library class, so the layout's view must be of
   * that type for the subclass cast to hold.
   */
  protected CustomDialogDetailTokuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose,
      SubsamplingScaleImageView customFlyerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.customFlyerImage = customFlyerImage;
  }

  @NonNull
  public static CustomDialogDetailTokuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the parent and attach flag with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogDetailTokuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomDialogDetailTokuBinding>inflateInternal(inflater, R.layout.custom_dialog_detail_toku, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDialogDetailTokuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogDetailTokuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach set to false, the root comes back detached.
    return ViewDataBinding.<CustomDialogDetailTokuBinding>inflateInternal(inflater, R.layout.custom_dialog_detail_toku, null, false, component);
  }

  @NonNull
  public static CustomDialogDetailTokuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogDetailTokuBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this class, so the view must come from this layout.
    return (CustomDialogDetailTokuBinding)bind(component, view, R.layout.custom_dialog_detail_toku);
  }
}
