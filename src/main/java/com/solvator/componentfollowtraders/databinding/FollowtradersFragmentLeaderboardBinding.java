/*
 * Holds typed references to six views of the followtraders_fragment_leaderboard layout and offers
 * static entry points that either inflate that layout or attach to a root that is already
 * inflated. Every inflate and bind overload ends in the ViewDataBinding base class. The base class
 * picks the concrete subclass for the layout id and runs its constructor, which fills the fields
 * once. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take one.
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
 * Views of followtraders_fragment_leaderboard.
 */
public abstract class FollowtradersFragmentLeaderboardBinding extends ViewDataBinding {
  /**
   * The six view fields are final and set only by the constructor, so each one points at the same
   * view instance for as long as this binding lives.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.widget.ImageView filterIcon;

  @NonNull
  public final android.widget.TextView filterPoint;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks, and the implementation
   * passes 0. The views arrive in the order the fields are declared, not in the order of the
   * implementation's id-to-slot table.
   */
  protected FollowtradersFragmentLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout, android.widget.ImageView filterIcon, android.widget.TextView filterPoint, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, android.widget.TextView titleView, androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.filterIcon = filterIcon;
    this.filterPoint = filterPoint;
    this.magicIndicator = magicIndicator;
    this.titleView = titleView;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FollowtradersFragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersFragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FollowtradersFragmentLeaderboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_fragment_leaderboard, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersFragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersFragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the inflated root gets no parent layout parameters and
    // stays detached until the caller adds it somewhere.
    return (FollowtradersFragmentLeaderboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_fragment_leaderboard, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated followtraders_fragment_leaderboard layout. The base
   * class resolves the binding for that layout id, and the result is cast to this type.
   */
  public static FollowtradersFragmentLeaderboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersFragmentLeaderboardBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FollowtradersFragmentLeaderboardBinding)bind(bindingComponent, view, R.layout.followtraders_fragment_leaderboard);
  }
}
