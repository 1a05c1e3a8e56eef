/*
 * Exposes the views of the tokupass survey dialog layout: close and send TextViews, a progress
 * ConstraintLayout, male and female gender ImageViews, a date-of-birth RelativeLayout and two
 * date-of-birth TextViews. Each inflate and bind factory points to
 * R.layout.custom_tokupass_survey_dialog. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants. ViewDataBinding
 * creates the concrete subclass, which fills the eight public fields once in its constructor.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

/**
 * The eight fields are final and non-null, set only by the constructor, so each one refers to a
 * view in this binding's own tree.
 */
public abstract class CustomTokupassSurveyDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ConstraintLayout customProgress;

  @NonNull
  public final ImageView imgGenderFemale;

  @NonNull
  public final ImageView imgGenderMale;

  @NonNull
  public final RelativeLayout rltInputDateOfBirth;

  @NonNull
  public final TextView tvChooseDateOfBirth;

  @NonNull
  public final TextView tvDateOfBirth;

  /**
   * Parameters are in field order, which differs from the slot order the subclass uses; the
   * subclass handles that reordering when it calls this constructor.
   */
  protected CustomTokupassSurveyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose,
      TextView btnSend,
      ConstraintLayout customProgress,
      ImageView imgGenderFemale,
      ImageView imgGenderMale,
      RelativeLayout rltInputDateOfBirth,
      TextView tvChooseDateOfBirth,
      TextView tvDateOfBirth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.customProgress = customProgress;
    this.imgGenderFemale = imgGenderFemale;
    this.imgGenderMale = imgGenderMale;
    this.rltInputDateOfBirth = rltInputDateOfBirth;
    this.tvChooseDateOfBirth = tvChooseDateOfBirth;
    this.tvDateOfBirth = tvDateOfBirth;
  }

  /**
   * Forwards to the four-argument form with the default component; attachToRoot controls whether
   * the dialog tree is added to root.
   */
  @NonNull
  public static CustomTokupassSurveyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTokupassSurveyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the survey dialog layout by resource id and returns the binding ViewDataBinding
    // matches to it.
    return ViewDataBinding.<CustomTokupassSurveyDialogBinding>inflateInternal(inflater, R.layout.custom_tokupass_survey_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTokupassSurveyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTokupassSurveyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false attach flag leave attaching the root view to the caller.
    return ViewDataBinding.<CustomTokupassSurveyDialogBinding>inflateInternal(inflater, R.layout.custom_tokupass_survey_dialog, null, false, component);
  }

  @NonNull
  public static CustomTokupassSurveyDialogBinding bind(@NonNull View view) {
    // Binds an already inflated survey view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTokupassSurveyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding picks the binding class from the layout id, and the result is cast to this
    // type.
    return (CustomTokupassSurveyDialogBinding)bind(component, view, R.layout.custom_tokupass_survey_dialog);
  }
}
