/*
 * Holds typed references to the six views with ids in the activity_verifi_code layout: a Toolbar,
 * an EditText, two TextViews, the bottom navigation view and a ConstraintLayout. The static
 * inflate and bind methods give that layout id to ViewDataBinding, which creates the concrete
 * binding whose constructor fills these fields in parameter order. Overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dortalor.R;

public abstract class ActivityVerifiCodeBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnMigrate;

  @NonNull
  public final ConstraintLayout customProgress;

  @NonNull
  public final EditText inputCardNo;

  @NonNull
  public final Toolbar toolBar;

  /**
   * The concrete subclass supplies zero observed fields; each view is assigned once and stays
   * fixed.
   */
  protected ActivityVerifiCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AHBottomNavigation ahBottomNavigation,
      TextView btnClose,
      TextView btnMigrate,
      ConstraintLayout customProgress,
      EditText inputCardNo,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.btnClose = btnClose;
    this.btnMigrate = btnMigrate;
    this.customProgress = customProgress;
    this.inputCardNo = inputCardNo;
    this.toolBar = toolBar;
  }

  /**
   * root supplies layout parameters even when attachToRoot is false; true also adds the view to
   * root.
   */
  @NonNull
  public static ActivityVerifiCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifiCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifiCodeBinding>inflateInternal(inflater, R.layout.activity_verifi_code, root, attachToRoot, component);
  }

  /**
   * With a null parent and no attachment, the root view comes back standalone.
   */
  @NonNull
  public static ActivityVerifiCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifiCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifiCodeBinding>inflateInternal(inflater, R.layout.activity_verifi_code, null, false, component);
  }

  /**
   * Wraps an existing view of this layout; the cast works only if the binding created for its
   * layout id is this type.
   */
  @NonNull
  public static ActivityVerifiCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifiCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVerifiCodeBinding)bind(component, view, R.layout.activity_verifi_code);
  }
}
