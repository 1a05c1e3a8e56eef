/*
 * Exposes seven views of the challenge layout as public fields: five TextViews, a ProgressBar and
 * a LinearLayout. Instances come from the static inflate overloads, which build
 * R.layout.custom_view_tokupass_challenge, or from the bind overloads, which wrap a view already
 * inflated from that layout. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated ones that take it, and those call the base class to do the work.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public abstract class CustomViewTokupassChallengeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutAchieveLeft;

  /**
   * layoutAchieved is a TextView, not a container, so only TextView methods apply to it, while
   * layoutAchieveLeft is a LinearLayout.
   */
  @NonNull
  public final TextView layoutAchieved;

  /**
   * Taken from the view with id progress_bar; this class sets neither its range nor its progress,
   * which is left to callers.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textChallengeFormat;

  @NonNull
  public final TextView textChallengeName;

  @NonNull
  public final TextView textRemainDate;

  @NonNull
  public final TextView textRemainValue;

  /**
   * Views arrive in alphabetical field order, not in the slot order of the id table; the subclass
   * does the reordering.
   */
  protected CustomViewTokupassChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutAchieveLeft,
      TextView layoutAchieved,
      ProgressBar progressBar,
      TextView textChallengeFormat,
      TextView textChallengeName,
      TextView textRemainDate,
      TextView textRemainValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAchieveLeft = layoutAchieveLeft;
    this.layoutAchieved = layoutAchieved;
    this.progressBar = progressBar;
    this.textChallengeFormat = textChallengeFormat;
    this.textChallengeName = textChallengeName;
    this.textRemainDate = textRemainDate;
    this.textRemainValue = textRemainValue;
  }

  @NonNull
  public static CustomViewTokupassChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, null unless the app has set one, and keeps root and
    // attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewTokupassChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, and the binding still refers to
    // the new layout's own views.
    return ViewDataBinding.<CustomViewTokupassChallengeBinding>inflateInternal(inflater, R.layout.custom_view_tokupass_challenge, root, attachToRoot, component);
  }

  @NonNull
  public static CustomViewTokupassChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewTokupassChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root is returned with no parent.
    return ViewDataBinding.<CustomViewTokupassChallengeBinding>inflateInternal(inflater, R.layout.custom_view_tokupass_challenge, null, false, component);
  }

  @NonNull
  public static CustomViewTokupassChallengeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewTokupassChallengeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view under this layout id; the cast assumes the view
    // came from custom_view_tokupass_challenge.
    return (CustomViewTokupassChallengeBinding)bind(component, view, R.layout.custom_view_tokupass_challenge);
  }
}
