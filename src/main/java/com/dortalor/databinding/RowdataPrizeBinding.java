/*
 * Typed binding for the rowdata_prize layout that declares no view fields of its own. Every
 * inflate and bind overload passes R.layout.rowdata_prize to ViewDataBinding, and the shorter ones
 * first supply DataBindingUtil.getDefaultComponent(). A caller only chooses whether to parent the
 * view, attach it, or wrap an existing one.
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

public abstract class RowdataPrizeBinding extends ViewDataBinding {
  protected RowdataPrizeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowdataPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Target of the three-argument overload; it forwards root and attachToRoot to inflateInternal
   * unchanged.
   */
  @NonNull
  @Deprecated
  public static RowdataPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowdataPrizeBinding>inflateInternal(inflater, R.layout.rowdata_prize, root, attachToRoot, component);
  }

  @NonNull
  public static RowdataPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowdataPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowdataPrizeBinding>inflateInternal(inflater, R.layout.rowdata_prize, null, false, component);
  }

  @NonNull
  public static RowdataPrizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever bind returns for this layout id, so view should be the root of an inflated
   * rowdata_prize layout.
   */
  @NonNull
  @Deprecated
  public static RowdataPrizeBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowdataPrizeBinding)bind(component, view, R.layout.rowdata_prize);
  }
}
