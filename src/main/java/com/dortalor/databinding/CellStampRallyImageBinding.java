/*
 * Binding type for the cell_stamp_rally_image layout, offering no view fields, just static
 * factories. inflate and bind pass this layout id to ViewDataBinding, and the variants without a
 * component argument first look up DataBindingUtil's default component.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public abstract class CellStampRallyImageBinding extends ViewDataBinding {
  /**
   * The concrete subclass calls this with zero observed fields.
   */
  protected CellStampRallyImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * If attachToRoot is false, the view stays detached while root provides layout parameters; if
   * true, the view is also added to root.
   */
  @NonNull
  public static CellStampRallyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellStampRallyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellStampRallyImageBinding>inflateInternal(inflater, R.layout.cell_stamp_rally_image, root, attachToRoot, component);
  }

  @NonNull
  public static CellStampRallyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellStampRallyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellStampRallyImageBinding>inflateInternal(inflater, R.layout.cell_stamp_rally_image, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout; the cast only succeeds when the binding built
   * for this layout id has this type.
   */
  @NonNull
  public static CellStampRallyImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellStampRallyImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellStampRallyImageBinding)bind(component, view, R.layout.cell_stamp_rally_image);
  }
}
