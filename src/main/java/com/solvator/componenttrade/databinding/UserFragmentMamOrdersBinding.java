/*
 * Holds typed references to the indicator and the pager of the user_fragment_mam_orders layout.
 * The bind overloads wrap a view that is already inflated, and the inflate overloads create the
 * layout from its resource id. Each overload without a component delegates to the one that takes
 * DataBindingUtil.getDefaultComponent(). Each result is cast to this type, so it must come from
 * this layout.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvator.componenttrade.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class UserFragmentMamOrdersBinding extends ViewDataBinding {

  @NonNull
  public final MagicIndicator mamOrdersIndicator;

  @NonNull
  public final ViewPager mamOrdersViewpager;

  /**
   * Both views are stored as passed, and subclasses supply them from their mapped slots.
   * _localFieldCount sizes the observed-field table in ViewDataBinding.
   */
  protected UserFragmentMamOrdersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator mamOrdersIndicator, ViewPager mamOrdersViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mamOrdersIndicator = mamOrdersIndicator;
    this.mamOrdersViewpager = mamOrdersViewpager;
  }

  public static UserFragmentMamOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentMamOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike the inflate overloads, this uses an existing hierarchy. The layout id selects which
    // binding class the library builds for it.
    return (UserFragmentMamOrdersBinding) bind(component, view, R.layout.user_fragment_mam_orders);
  }

  @NonNull
  public static UserFragmentMamOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentMamOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFragmentMamOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (UserFragmentMamOrdersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_fragment_mam_orders, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserFragmentMamOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and its XML layout params are not
    // resolved against a parent.
    return (UserFragmentMamOrdersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_fragment_mam_orders, null, false, component);
  }
}
