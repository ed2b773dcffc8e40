/*
 * Holds the single FrameLayout of the follower screen's layout, trade_activity_symbol_follower,
 * and offers the static bind and inflate entry points for it. The overloads without a component
 * fall back to DataBindingUtil's default component and pass the work to the deprecated
 * Object-typed overloads, which call into ViewDataBinding and cast the result.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public abstract class TradeActivitySymbolFollowerBinding extends ViewDataBinding {
  /**
   * The root view of the layout; the concrete subclass passes bindings[0] here.
   */
  @NonNull
  public final FrameLayout followerFrame;

  /**
   * The subclass passes 0 local fields, so nothing is observed.
   */
  protected TradeActivitySymbolFollowerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout followerFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followerFrame = followerFrame;
  }

  /**
   * Binds an already inflated tree of this layout with the default component.
   */
  public static TradeActivitySymbolFollowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TradeActivitySymbolFollowerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding picks the binding class from the layout id; the cast relies on it matching
    // this type.
    return (TradeActivitySymbolFollowerBinding)bind(bindingComponent, view, R.layout.trade_activity_symbol_follower);
  }

  @NonNull
  public static TradeActivitySymbolFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TradeActivitySymbolFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TradeActivitySymbolFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root is optional; with attachToRoot false it only supplies layout parameters.
    return (TradeActivitySymbolFollowerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trade_activity_symbol_follower, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TradeActivitySymbolFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the overload above with a null parent.
    return (TradeActivitySymbolFollowerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trade_activity_symbol_follower, null, false, bindingComponent);
  }
}
