/*
 * Holds the FrameLayout and TextView of followtraders_fragment_investment_layout as final fields
 * and provides the static factories returning this binding type. Every inflate path reaches
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view that is already
 * inflated; overloads without a component pass DataBindingUtil.getDefaultComponent().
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
 * Views of followtraders_fragment_investment_layout.
 */
public abstract class FollowtradersFragmentInvestmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.TextView mamProductEntry;

  /**
   * Views come from the generated subclass in this parameter order: container, then
   * mamProductEntry.
   */
  protected FollowtradersFragmentInvestmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, android.widget.TextView mamProductEntry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.mamProductEntry = mamProductEntry;
  }

  @NonNull
  public static FollowtradersFragmentInvestmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersFragmentInvestmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root, if non-null, supplies layout parameters; attachToRoot adds the new tree to it.
    return (FollowtradersFragmentInvestmentLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_fragment_investment_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersFragmentInvestmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersFragmentInvestmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and no attachment: the root is returned detached.
    return (FollowtradersFragmentInvestmentLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_fragment_investment_layout, null, false, bindingComponent);
  }

  public static FollowtradersFragmentInvestmentLayoutBinding bind(@NonNull View view) {
    // Expects view to be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersFragmentInvestmentLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the binding that the library resolves from this layout id.
    return (FollowtradersFragmentInvestmentLayoutBinding)bind(bindingComponent, view, R.layout.followtraders_fragment_investment_layout);
  }
}
