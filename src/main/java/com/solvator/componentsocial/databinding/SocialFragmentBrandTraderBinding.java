/*
 * Exposes thirteen views of social_fragment_brand_trader as final non-null fields: the root
 * NestedScrollView plus twelve views with ids, among them two RecyclerViews, four TextViews and
 * six layouts. The constructor copies the views in the order the implementation supplies them. The
 * static factories either inflate the layout or wrap a view already inflated from it, passing
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentsocial.R;

public abstract class SocialFragmentBrandTraderBinding extends ViewDataBinding {
  /**
   * Taken from slot 7, which is R.id.cl_follow_incoming_rank.
   */
  @NonNull
  public final ConstraintLayout clFollowIncomingRank;

  @NonNull
  public final ConstraintLayout clIncomingRank;

  /**
   * Taken from slot 12, the last id in the implementation's table.
   */
  @NonNull
  public final LinearLayout llEmptyAll;

  @NonNull
  public final LinearLayout llFollowRankTime;

  @NonNull
  public final LinearLayout llIncomeRankTime;

  @NonNull
  public final LinearLayout llTraderRank;

  /**
   * The layout root, taken from slot 0.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * rvFollowRank comes from slot 11 and rvIncomeRank from slot 6; fields are ordered by name, not
   * by slot.
   */
  @NonNull
  public final RecyclerView rvFollowRank;

  @NonNull
  public final RecyclerView rvIncomeRank;

  @NonNull
  public final TextView tvFollowRankTime;

  @NonNull
  public final TextView tvFollowRankTitle;

  @NonNull
  public final TextView tvIncomeRankTime;

  @NonNull
  public final TextView tvIncomeRankTitle;

  /**
   * Parameters follow the field order, grouped by type. Because the implementation casts each slot
   * to the type in this position, a reordering on either side would put a view in the wrong field
   * or fail a cast.
   */
  protected SocialFragmentBrandTraderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFollowIncomingRank, ConstraintLayout clIncomingRank,
      LinearLayout llEmptyAll, LinearLayout llFollowRankTime, LinearLayout llIncomeRankTime,
      LinearLayout llTraderRank, NestedScrollView scrollView, RecyclerView rvFollowRank,
      RecyclerView rvIncomeRank, TextView tvFollowRankTime, TextView tvFollowRankTitle,
      TextView tvIncomeRankTime, TextView tvIncomeRankTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFollowIncomingRank = clFollowIncomingRank;
    this.clIncomingRank = clIncomingRank;
    this.llEmptyAll = llEmptyAll;
    this.llFollowRankTime = llFollowRankTime;
    this.llIncomeRankTime = llIncomeRankTime;
    this.llTraderRank = llTraderRank;
    this.scrollView = scrollView;
    this.rvFollowRank = rvFollowRank;
    this.rvIncomeRank = rvIncomeRank;
    this.tvFollowRankTime = tvFollowRankTime;
    this.tvFollowRankTitle = tvFollowRankTitle;
    this.tvIncomeRankTime = tvIncomeRankTime;
    this.tvIncomeRankTitle = tvIncomeRankTitle;
  }

  /**
   * With a parent, the XML root's layout params are resolved against it; attachToRoot true also
   * adds the inflated tree to it.
   */
  @NonNull
  public static SocialFragmentBrandTraderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialFragmentBrandTraderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class, and the type argument stands in for a cast of the
    // result.
    return ViewDataBinding.<SocialFragmentBrandTraderBinding>inflateInternal(inflater, R.layout.social_fragment_brand_trader, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root comes back detached.
   */
  @NonNull
  public static SocialFragmentBrandTraderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialFragmentBrandTraderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentBrandTraderBinding>inflateInternal(inflater, R.layout.social_fragment_brand_trader, null, false, component);
  }

  /**
   * Only a view inflated from social_fragment_brand_trader fits, because its layout id selects the
   * binding.
   */
  public static SocialFragmentBrandTraderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBrandTraderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SocialFragmentBrandTraderBinding)bind(component, view, R.layout.social_fragment_brand_trader);
  }
}
