/*
 * Holds direct references to the views of the migrate-input screen layout and to the view model
 * bound to it, so screen code can reach each widget without findViewById lookups. A caller gets an
 * instance from one of the static inflate methods, which build the view tree from
 * R.layout.custom_activity_migrate_input, or from bind, which wraps a view tree already inflated
 * from that layout. The constructor receives every view already resolved and keeps each one in a
 * public final field. setModel is left to a subclass, while getModel reads the shared mModel
 * field.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lv.imanara.custom.rewrite.migrate.input.MigrateInputActivityViewModel;
import com.dortalor.R;

public abstract class CustomActivityMigrateInputBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView btnIntentSendSms;

  @NonNull
  public final MaterialButton buttonMigrate;

  @NonNull
  public final MaterialButton buttonTop;

  @NonNull
  public final ConstraintLayout customProgress;

  @NonNull
  public final TextInputEditText inputCardNo;

  @NonNull
  public final TextInputEditText inputMigrateCode;

  @NonNull
  public final LinearLayout lnForgetCode;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected MigrateInputActivityViewModel mModel;

  /**
   * The views arrive already looked up by the caller and are only stored. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields it tracks.
   */
  protected CustomActivityMigrateInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AHBottomNavigation ahBottomNavigation,
      AppBarLayout appbar,
      TextView btnIntentSendSms,
      MaterialButton buttonMigrate,
      MaterialButton buttonTop,
      ConstraintLayout customProgress,
      TextInputEditText inputCardNo,
      TextInputEditText inputMigrateCode,
      LinearLayout lnForgetCode,
      NestedScrollView nestedScroll,
      AppCompatTextView textTitle,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
    this.btnIntentSendSms = btnIntentSendSms;
    this.buttonMigrate = buttonMigrate;
    this.buttonTop = buttonTop;
    this.customProgress = customProgress;
    this.inputCardNo = inputCardNo;
    this.inputMigrateCode = inputMigrateCode;
    this.lnForgetCode = lnForgetCode;
    this.nestedScroll = nestedScroll;
    this.textTitle = textTitle;
    this.toolBar = toolBar;
  }

  public abstract void setModel(@Nullable MigrateInputActivityViewModel model);

  /**
   * Returns the current mModel, which stays null until some code assigns it.
   */
  @Nullable
  public MigrateInputActivityViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the app-wide default binding component. With attachToRoot true and a non-null root, the
   * new view tree is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static CustomActivityMigrateInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityMigrateInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomActivityMigrateInputBinding>inflateInternal(inflater, R.layout.custom_activity_migrate_input, root, attachToRoot, component);
  }

  @NonNull
  public static CustomActivityMigrateInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached and gets no layout parameters from
    // a container until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityMigrateInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomActivityMigrateInputBinding>inflateInternal(inflater, R.layout.custom_activity_migrate_input, null, false, component);
  }

  /**
   * The view must come from custom_activity_migrate_input; bind resolves the binding for it
   * against that layout id and the default component.
   */
  @NonNull
  public static CustomActivityMigrateInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityMigrateInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomActivityMigrateInputBinding)bind(component, view, R.layout.custom_activity_migrate_input);
  }
}
