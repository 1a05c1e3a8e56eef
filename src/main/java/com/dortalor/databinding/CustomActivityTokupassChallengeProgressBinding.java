/*
 * Declares the typed view handles for the Tokupass challenge progress layout, plus the static
 * entry points that create them. inflate builds a new view tree from the layout resource, while
 * bind wraps a view already inflated from that same layout. Both paths end in ViewDataBinding,
 * which creates the concrete subclass and fills every field once through the protected
 * constructor. The overloads without a component pass DataBindingUtil's default component.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dortalor.R;

/**
 * Every field is final and set only in the constructor, so each handle refers to the same view for
 * the life of the binding.
 */
public abstract class CustomActivityTokupassChallengeProgressBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppCompatImageView imageApple;

  @NonNull
  public final ConstraintLayout layoutAchieved;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final AppCompatTextView textAboutApple;

  @NonNull
  public final AppCompatTextView textChallenge;

  @NonNull
  public final AppCompatTextView textChallengeAchieved;

  @NonNull
  public final AppCompatTextView textChallengeAchievedCount;

  @NonNull
  public final AppCompatTextView textChallengeList;

  @NonNull
  public final AppCompatTextView textDeliveryDate;

  @NonNull
  public final AppCompatTextView textNotice;

  @NonNull
  public final AppCompatTextView textNoticeTitle;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Views arrive in alphabetical field order, not layout order, so the subclass must cast each
   * slot to the matching position. Many parameters share the AppCompatTextView type, so a swapped
   * argument would still compile. _localFieldCount is the number of observed objects, and the
   * subclass passes 0.
   */
  protected CustomActivityTokupassChallengeProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AHBottomNavigation ahBottomNavigation, AppCompatImageView imageApple,
      ConstraintLayout layoutAchieved, CoordinatorLayout mainContent, RecyclerView recycler,
      ScrollView scroll, AppCompatTextView textAboutApple, AppCompatTextView textChallenge,
      AppCompatTextView textChallengeAchieved, AppCompatTextView textChallengeAchievedCount,
      AppCompatTextView textChallengeList, AppCompatTextView textDeliveryDate,
      AppCompatTextView textNotice, AppCompatTextView textNoticeTitle, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.imageApple = imageApple;
    this.layoutAchieved = layoutAchieved;
    this.mainContent = mainContent;
    this.recycler = recycler;
    this.scroll = scroll;
    this.textAboutApple = textAboutApple;
    this.textChallenge = textChallenge;
    this.textChallengeAchieved = textChallengeAchieved;
    this.textChallengeAchievedCount = textChallengeAchievedCount;
    this.textChallengeList = textChallengeList;
    this.textDeliveryDate = textDeliveryDate;
    this.textNotice = textNotice;
    this.textNoticeTitle = textNoticeTitle;
    this.toolBar = toolBar;
  }

  @NonNull
  public static CustomActivityTokupassChallengeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root; with false, root only supplies
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityTokupassChallengeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing this layout id makes ViewDataBinding create the binding subclass for this layout.
    return ViewDataBinding.<CustomActivityTokupassChallengeProgressBinding>inflateInternal(inflater, R.layout.custom_activity_tokupass_challenge_progress, root, attachToRoot, component);
  }

  @NonNull
  public static CustomActivityTokupassChallengeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityTokupassChallengeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is unattached and has
    // no container layout params.
    return ViewDataBinding.<CustomActivityTokupassChallengeProgressBinding>inflateInternal(inflater, R.layout.custom_activity_tokupass_challenge_progress, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from custom_activity_tokupass_challenge_progress.
   */
  public static CustomActivityTokupassChallengeProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomActivityTokupassChallengeProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component goes first in this call, and the result is cast to this binding type.
    return (CustomActivityTokupassChallengeProgressBinding)bind(component, view, R.layout.custom_activity_tokupass_challenge_progress);
  }
}
