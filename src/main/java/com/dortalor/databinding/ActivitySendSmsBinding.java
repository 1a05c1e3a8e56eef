/*
 * Holds typed references to the seven views with ids in the activity_send_sms layout: a Toolbar,
 * an EditText, three TextViews, the bottom navigation view and a ConstraintLayout. The static
 * inflate and bind methods pass that layout id to ViewDataBinding, which builds the matching
 * concrete binding, and that binding's constructor fills these fields in parameter order.
 * Overloads lacking a component argument fill in DataBindingUtil's default component before
 * forwarding.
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

public abstract class ActivitySendSmsBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView tvSelectTelephone;

  /**
   * The concrete subclass passes zero observed fields; the views are fixed here and cannot be
   * swapped afterwards.
   */
  protected ActivitySendSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AHBottomNavigation ahBottomNavigation,
      TextView btnClose,
      TextView btnMigrate,
      ConstraintLayout customProgress,
      EditText inputCardNo,
      Toolbar toolBar,
      TextView tvSelectTelephone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.btnClose = btnClose;
    this.btnMigrate = btnMigrate;
    this.customProgress = customProgress;
    this.inputCardNo = inputCardNo;
    this.toolBar = toolBar;
    this.tvSelectTelephone = tvSelectTelephone;
  }

  /**
   * With attachToRoot false, the view stays detached while root still lends layout parameters;
   * with true, the view is also added to root.
   */
  @NonNull
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendSmsBinding>inflateInternal(inflater, R.layout.activity_send_sms, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the view is returned unattached.
   */
  @NonNull
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendSmsBinding>inflateInternal(inflater, R.layout.activity_send_sms, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout; the cast succeeds only if the binding made for
   * its layout id is this type.
   */
  @NonNull
  public static ActivitySendSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendSmsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySendSmsBinding)bind(component, view, R.layout.activity_send_sms);
  }
}
