/*
 * Holds the single ViewPager of the user order layout, and static factories that inflate that
 * layout or wrap an existing view of it. Each factory without a component argument fetches
 * DataBindingUtil's default component and calls its deprecated twin. That twin passes
 * R.layout.fragment_user_order to the ViewDataBinding helpers and casts the result.
 * FragmentUserOrderBindingImpl sets the viewpager field once through the protected constructor.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * Views of fragment_user_order.
 */
public abstract class FragmentUserOrderBinding extends ViewDataBinding {
  /**
   * The pager whose id is viewpager in the layout; it is final and never null once construction
   * finishes.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  /**
   * FragmentUserOrderBindingImpl passes 0 observable fields and the view from slot 1 of its
   * bindings array.
   */
  protected FragmentUserOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewpager = viewpager;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view.
   */
  @NonNull
  public static FragmentUserOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal returns the binding mapped to this layout id; any
    // other id would throw a ClassCastException.
    return (FragmentUserOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_order, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUserOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and false attachment leave the root view detached and without parent layout
    // parameters.
    return (FragmentUserOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_order, null, false, bindingComponent);
  }

  /**
   * Use this when the user order layout was inflated elsewhere and only the viewpager reference is
   * needed.
   */
  public static FragmentUserOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserOrderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentUserOrderBinding)bind(bindingComponent, view, R.layout.fragment_user_order);
  }
}
