/*
 * Wraps followtraders_activity_follower_leaderboard in a ViewDataBinding that exposes its
 * FrameLayout and its HeaderView as final fields. Static inflate overloads build the view tree
 * from the layout resource, and bind wraps a tree already inflated. Overloads without a component
 * forward to their deprecated twins with DataBindingUtil.getDefaultComponent(), and the concrete
 * subclass supplies both views through the protected constructor.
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
 * Views of followtraders_activity_follower_leaderboard.
 */
public abstract class FollowtradersActivityFollowerLeaderboardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout leaderboardFragment;

  @NonNull
  public final com.solvator.basiclib.widget.titlebar.HeaderView titleBar;

  /**
   * Parameters come in alphabetical order of field name, leaderboardFragment before titleBar,
   * whatever slots the subclass reads them from.
   */
  protected FollowtradersActivityFollowerLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout leaderboardFragment, com.solvator.basiclib.widget.titlebar.HeaderView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leaderboardFragment = leaderboardFragment;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FollowtradersActivityFollowerLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersActivityFollowerLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the tree joins root; with false, root only lends layout parameters to
    // the top view.
    return (FollowtradersActivityFollowerLeaderboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_activity_follower_leaderboard, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersActivityFollowerLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersActivityFollowerLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the returned root is detached until the caller adds it
    // somewhere.
    return (FollowtradersActivityFollowerLeaderboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_activity_follower_leaderboard, null, false, bindingComponent);
  }

  public static FollowtradersActivityFollowerLeaderboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersActivityFollowerLeaderboardBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets the base class choose the binding for this view, and the cast assumes the
    // view came from this layout.
    return (FollowtradersActivityFollowerLeaderboardBinding)bind(bindingComponent, view, R.layout.followtraders_activity_follower_leaderboard);
  }
}
