/*
 * Gives typed access to two TextViews and a FrameLayout of followtraders_fragment_followers_tab,
 * together with the factories that create or attach the binding. All four inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and the two bind overloads cast the binding
 * found for an inflated view. Overloads lacking a component argument forward
 * DataBindingUtil.getDefaultComponent().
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
 * Views of followtraders_fragment_followers_tab.
 */
public abstract class FollowtradersFragmentFollowersTabBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView allAccounts;

  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final android.widget.TextView realAccounts;

  /**
   * Views arrive already cast; the base receives the root and the local field count first.
   */
  protected FollowtradersFragmentFollowersTabBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView allAccounts, android.widget.FrameLayout frameLayout, android.widget.TextView realAccounts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allAccounts = allAccounts;
    this.frameLayout = frameLayout;
    this.realAccounts = realAccounts;
  }

  @NonNull
  public static FollowtradersFragmentFollowersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given, its layout parameters apply to the inflated root even if attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersFragmentFollowersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FollowtradersFragmentFollowersTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_fragment_followers_tab, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersFragmentFollowersTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersFragmentFollowersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FollowtradersFragmentFollowersTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_fragment_followers_tab, null, false, bindingComponent);
  }

  public static FollowtradersFragmentFollowersTabBinding bind(@NonNull View view) {
    // view must be the root of this layout for the lookup to produce this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersFragmentFollowersTabBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts what the library returns for this layout id.
    return (FollowtradersFragmentFollowersTabBinding)bind(bindingComponent, view, R.layout.followtraders_fragment_followers_tab);
  }
}
