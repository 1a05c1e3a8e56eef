/*
 * Gives typed access to the two views of the questionnaire layout, a CustomCheckView and an
 * AppCompatTextView title, and offers static ways to get an instance. The inflate overloads build
 * a new view tree from R.layout.custom_view_questionnaire, and the bind overloads wrap a view
 * already inflated from it. Each short overload fills in DataBindingUtil's default component and
 * forwards to the deprecated overload that takes a component explicitly.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lv.imanara.custom.questionnaire.CustomCheckView;
import com.dortalor.R;

public abstract class CustomViewQuestionnaireBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view with id check_view and final afterwards.
   */
  @NonNull
  public final CustomCheckView checkView;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Subclasses pass the views in this order, check view then title; _localFieldCount goes to the
   * base class unchanged.
   */
  protected CustomViewQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomCheckView checkView,
      AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkView = checkView;
    this.textTitle = textTitle;
  }

  @NonNull
  public static CustomViewQuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app has set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewQuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding in one call; when attachToRoot
    // is true the new layout is also added to root.
    return ViewDataBinding.<CustomViewQuestionnaireBinding>inflateInternal(inflater, R.layout.custom_view_questionnaire, root, attachToRoot, component);
  }

  @NonNull
  public static CustomViewQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewQuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and the caller must add
    // it to a container.
    return ViewDataBinding.<CustomViewQuestionnaireBinding>inflateInternal(inflater, R.layout.custom_view_questionnaire, null, false, component);
  }

  @NonNull
  public static CustomViewQuestionnaireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewQuestionnaireBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds or creates the binding for this layout id; the cast assumes the view
    // really came from custom_view_questionnaire.
    return (CustomViewQuestionnaireBinding)bind(component, view, R.layout.custom_view_questionnaire);
  }
}
