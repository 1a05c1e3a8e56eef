/*
 * Exposes the views of the tokupass list fragment layout: a RecyclerView and a TextView named
 * textEmpty. Each inflate and bind factory resolves to R.layout.custom_fragment_tokupass_list. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads, which hand the inflated or existing view to ViewDataBinding to get the
 * concrete binding.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.R;

/**
 * recycler and textEmpty are final, assigned once from the subclass's mapped views.
 */
public abstract class CustomFragmentTokupassListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textEmpty;

  /**
   * The views arrive already cast, in the order recycler, textEmpty; _localFieldCount is the
   * number of observed fields.
   */
  protected CustomFragmentTokupassListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler,
      TextView textEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.textEmpty = textEmpty;
  }

  /**
   * Delegates with the default binding component; root is used as the parent, and the tree is
   * added to it only when attachToRoot is true.
   */
  @NonNull
  public static CustomFragmentTokupassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFragmentTokupassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the list layout by resource id and casts the binding ViewDataBinding returns for
    // it.
    return ViewDataBinding.<CustomFragmentTokupassListBinding>inflateInternal(inflater, R.layout.custom_fragment_tokupass_list, root, attachToRoot, component);
  }

  @NonNull
  public static CustomFragmentTokupassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the binding with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFragmentTokupassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false attach flag leave the returned root detached.
    return ViewDataBinding.<CustomFragmentTokupassListBinding>inflateInternal(inflater, R.layout.custom_fragment_tokupass_list, null, false, component);
  }

  @NonNull
  public static CustomFragmentTokupassListBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFragmentTokupassListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the view.
    return (CustomFragmentTokupassListBinding)bind(component, view, R.layout.custom_fragment_tokupass_list);
  }
}
