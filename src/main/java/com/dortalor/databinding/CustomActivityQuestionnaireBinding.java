/*
 * Declares the typed view fields and the model slot for the questionnaire layout, and offers
 * static factories that inflate custom_activity_questionnaire or bind an existing view to it. A
 * concrete subclass implements setModel and performs the actual binding. The factories obtain an
 * instance through the library by layout id. Overloads without a component pass DataBindingUtil's
 * default component on to the deprecated overloads.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.lv.imanara.custom.questionnaire.CustomQuestionnaireView;
import com.lv.imanara.custom.questionnaire.QuestionnaireActivityViewModel;
import com.dortalor.R;

public abstract class CustomActivityQuestionnaireBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout customProgress;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final CustomQuestionnaireView questionnaire01;

  @NonNull
  public final CustomQuestionnaireView questionnaire02;

  @NonNull
  public final CustomQuestionnaireView questionnaire03;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected QuestionnaireActivityViewModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The views arrive
   * already cast and are kept in final fields, so they cannot be replaced after construction.
   */
  protected CustomActivityQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AHBottomNavigation ahBottomNavigation, AppBarLayout appbar, MaterialButton button,
      ConstraintLayout customProgress, NestedScrollView nestedScroll,
      CustomQuestionnaireView questionnaire01, CustomQuestionnaireView questionnaire02,
      CustomQuestionnaireView questionnaire03, AppCompatTextView textTitle, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
    this.button = button;
    this.customProgress = customProgress;
    this.nestedScroll = nestedScroll;
    this.questionnaire01 = questionnaire01;
    this.questionnaire02 = questionnaire02;
    this.questionnaire03 = questionnaire03;
    this.textTitle = textTitle;
    this.toolBar = toolBar;
  }

  /**
   * Abstract so that the concrete binding can mark its dirty bits and request a rebind when the
   * model changes. Null is accepted.
   */
  public abstract void setModel(@Nullable QuestionnaireActivityViewModel model);

  @Nullable
  public QuestionnaireActivityViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static CustomActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true and a non-null root, the inflated
    // hierarchy is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomActivityQuestionnaireBinding>inflateInternal(inflater, R.layout.custom_activity_questionnaire, root, attachToRoot, component);
  }

  @NonNull
  public static CustomActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<CustomActivityQuestionnaireBinding>inflateInternal(inflater, R.layout.custom_activity_questionnaire, null, false, component);
  }

  @NonNull
  public static CustomActivityQuestionnaireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityQuestionnaireBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from custom_activity_questionnaire.
    return (CustomActivityQuestionnaireBinding)bind(component, view, R.layout.custom_activity_questionnaire);
  }
}
