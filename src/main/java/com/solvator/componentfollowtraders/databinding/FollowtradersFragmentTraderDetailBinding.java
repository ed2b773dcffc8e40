/*
 * Holds typed references to three views of the followtraders_fragment_trader_detail layout: a
 * ConstraintLayout, a MagicIndicator and a NoTouchScrollViewpager. Static inflate and bind
 * overloads create the binding through ViewDataBinding, which builds the concrete subclass
 * registered for this layout id and fills these fields in the constructor. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads.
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
 * Views of followtraders_fragment_trader_detail, tab indicator over a pager.
 */
public abstract class FollowtradersFragmentTraderDetailBinding extends ViewDataBinding {
  /**
   * The three view fields are final and set once by the constructor, so they keep pointing at the
   * views of the tree this binding was created for.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  /**
   * viewpager is declared with the NoTouchScrollViewpager type, so its members are available on
   * this field without a cast.
   */
  @NonNull
  public final com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager viewpager;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The three views are
   * passed in field declaration order: layoutRoot, magicIndicator, viewpager.
   */
  protected FollowtradersFragmentTraderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout layoutRoot, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.magicIndicator = magicIndicator;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FollowtradersFragmentTraderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters, and the inflated views are
    // not attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersFragmentTraderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FollowtradersFragmentTraderDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_fragment_trader_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersFragmentTraderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersFragmentTraderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null parent and attachToRoot false, so the inflated root comes back detached and
    // without parent layout parameters.
    return (FollowtradersFragmentTraderDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_fragment_trader_detail, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated followtraders_fragment_trader_detail layout. The base
   * class resolves the binding for that layout id, and the result is cast to this type.
   */
  public static FollowtradersFragmentTraderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersFragmentTraderDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FollowtradersFragmentTraderDetailBinding)bind(bindingComponent, view, R.layout.followtraders_fragment_trader_detail);
  }
}
