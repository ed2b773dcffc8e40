/*
 * Keeps typed references to the eight views of the trader leaderboard layout, including its
 * indicator, sort controls, refresh container and list, and offers the static factories that build
 * them. Both inflate paths and both bind paths end in library calls given
 * R.layout.followtraders_fragment_trader_leaderboard. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() as the component. The layout's root has no field here,
 * because the concrete subclass passes only these eight views to the constructor.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FollowtradersFragmentTraderLeaderboardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView advertisingImage;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final ImageView sortImage;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final DividerLine topLine;

  /**
   * Assigns each view once. _localFieldCount goes to ViewDataBinding for its observable-field
   * tracking, and the subclass passes zero.
   */
  protected FollowtradersFragmentTraderLeaderboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView advertisingImage, MagicIndicator indicator,
      SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, TextView sortText,
      ImageView sortImage, LinearLayout topLayout, DividerLine topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertisingImage = advertisingImage;
    this.indicator = indicator;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.sortText = sortText;
    this.sortImage = sortImage;
    this.topLayout = topLayout;
    this.topLine = topLine;
  }

  @NonNull
  public static FollowtradersFragmentTraderLeaderboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, because the delegate passes a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowtradersFragmentTraderLeaderboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged; only the component is filled in, using the
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersFragmentTraderLeaderboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding the
    // library creates for it. The explicit type argument gives the result its type.
    return ViewDataBinding.<FollowtradersFragmentTraderLeaderboardBinding>inflateInternal(inflater, R.layout.followtraders_fragment_trader_leaderboard, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FollowtradersFragmentTraderLeaderboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FollowtradersFragmentTraderLeaderboardBinding>inflateInternal(inflater, R.layout.followtraders_fragment_trader_leaderboard, null, false, component);
  }

  /**
   * Wraps an existing view of this layout using the default component.
   */
  public static FollowtradersFragmentTraderLeaderboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersFragmentTraderLeaderboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts from the general ViewDataBinding that the library bind returns to this layout's
    // binding type. The layout id passed here is fixed.
    return (FollowtradersFragmentTraderLeaderboardBinding)bind(component, view, R.layout.followtraders_fragment_trader_leaderboard);
  }
}
