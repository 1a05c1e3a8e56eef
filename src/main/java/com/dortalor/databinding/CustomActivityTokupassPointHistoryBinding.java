/*
 * Holds typed references to the seventeen views of the custom_activity_tokupass_point_history
 * layout and supplies static factories for inflating or binding it. The factories share one path:
 * the overloads without a component add DataBindingUtil.getDefaultComponent(), and the component
 * overloads call a ViewDataBinding helper with R.layout.custom_activity_tokupass_point_history.
 * That helper produces a binding whose protected constructor receives every view at once. Because
 * the fields are final and set only in that constructor, callers read views through the binding
 * rather than looking them up by id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dortalor.R;

/**
 * Callers obtain instances only through inflate or bind, since the class is abstract and its
 * constructor is protected.
 */
public abstract class CustomActivityTokupassPointHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppCompatImageView imageNoBanner;

  @NonNull
  public final AppCompatImageView imageTotalling;

  @NonNull
  public final AppCompatImageView imageTotallingDummy;

  /**
   * The root of the layout, held in slot 0 of the mapped array rather than found through an id
   * entry.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The Impl gives this view slot 2, right after the toolbar, so it is the first of the identified
   * views inside the root.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final AppCompatTextView textNowCours;

  @NonNull
  public final AppCompatTextView textNowCoursPoint;

  @NonNull
  public final AppCompatTextView textNowCoursPointValue;

  @NonNull
  public final AppCompatTextView textPreviousCours;

  @NonNull
  public final AppCompatTextView textPreviousCoursPass;

  @NonNull
  public final AppCompatTextView textPreviousCoursPoint;

  @NonNull
  public final AppCompatTextView textPreviousCoursPointValue;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * The parameter order must stay in step with the Impl's constructor call. For example, the third
   * AppCompatImageView argument is imageTotallingDummy, which the Impl fills from bindings[9], so
   * swapping two same-typed parameters would silently swap the views.
   */
  protected CustomActivityTokupassPointHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AHBottomNavigation ahBottomNavigation, AppCompatImageView imageNoBanner,
      AppCompatImageView imageTotalling, AppCompatImageView imageTotallingDummy,
      CoordinatorLayout mainContent, RecyclerView recycler, ScrollView scroll,
      AppCompatTextView textNowCours, AppCompatTextView textNowCoursPoint,
      AppCompatTextView textNowCoursPointValue, AppCompatTextView textPreviousCours,
      AppCompatTextView textPreviousCoursPass, AppCompatTextView textPreviousCoursPoint,
      AppCompatTextView textPreviousCoursPointValue, Toolbar toolBar, View viewLine1, View viewLine2) {
    // A local field count of 0 from the Impl means the base class tracks no observable fields for
    // this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.imageNoBanner = imageNoBanner;
    this.imageTotalling = imageTotalling;
    this.imageTotallingDummy = imageTotallingDummy;
    this.mainContent = mainContent;
    this.recycler = recycler;
    this.scroll = scroll;
    this.textNowCours = textNowCours;
    this.textNowCoursPoint = textNowCoursPoint;
    this.textNowCoursPointValue = textNowCoursPointValue;
    this.textPreviousCours = textPreviousCours;
    this.textPreviousCoursPass = textPreviousCoursPass;
    this.textPreviousCoursPoint = textPreviousCoursPoint;
    this.textPreviousCoursPointValue = textPreviousCoursPointValue;
    this.toolBar = toolBar;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true. When root is null,
   * LayoutInflater neither attaches the view nor applies parent layout params.
   */
  @NonNull
  public static CustomActivityTokupassPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller supply the binding component; null is accepted and passed straight to the
   * helper.
   */
  @Deprecated
  @NonNull
  public static CustomActivityTokupassPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomActivityTokupassPointHistoryBinding>inflateInternal(inflater, R.layout.custom_activity_tokupass_point_history, root, attachToRoot, component);
  }

  /**
   * Inflates detached, and the caller must add the returned root to a container.
   */
  @NonNull
  public static CustomActivityTokupassPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomActivityTokupassPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, the same detached case as the three-argument form with no parent.
    return ViewDataBinding.<CustomActivityTokupassPointHistoryBinding>inflateInternal(inflater, R.layout.custom_activity_tokupass_point_history, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from this layout, without creating any new views.
   */
  public static CustomActivityTokupassPointHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomActivityTokupassPointHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, and the cast narrows the plain ViewDataBinding it
    // returns to this type.
    return (CustomActivityTokupassPointHistoryBinding)bind(component, view, R.layout.custom_activity_tokupass_point_history);
  }
}
