/*
 * Holds the views of the follow manager detail layout as public final fields and creates bindings
 * for followtraders_activity_trader_follow_manager_detail. The protected constructor takes
 * nineteen views in a fixed order and stores each one. It then searches the root's subtree by id
 * for four more views. The inflate overloads inflate the layout, and the bind overloads wrap a
 * layout that is already inflated. Both go through ViewDataBinding with the default component
 * unless a caller gives one.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvator.basiclib.widget.chart.lineChart.MPLineChart;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FollowtradersActivityTraderFollowManagerDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final MPLineChart lineChart;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DividerLine firstDividerLine;

  @NonNull
  public final DividerLine secondDividerLine;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout chartLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView statisticsText;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final QMUIRoundButton actionButton;

  @NonNull
  public final TextView firstValueText;

  @NonNull
  public final TextView secondValueText;

  @NonNull
  public final LinearLayout footerLayout;
  // Views the screen reads that the positional list above does not carry; looked up by id.
  @NonNull
  public final TextView tvSecondBtn;
  @NonNull
  public final TextView netValueTextV;
  @NonNull
  public final TextView balanceTextV;
  @NonNull
  public final TextView totalProfitTextV;

  /**
   * Parameters are positional. The two DividerLines and six TextViews differ only by position, so
   * reordering them here can still compile while filling the wrong fields.
   */
  protected FollowtradersActivityTraderFollowManagerDetailBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppBarLayout appBar, TextView headerText,
      MPLineChart lineChart, CoordinatorLayout coordinatorLayout, DividerLine firstDividerLine,
      DividerLine secondDividerLine, TextView subtitleText, ImageView backImage, TextView titleText,
      RelativeLayout chartLayout, ConstraintLayout constraintLayout,
      ConstraintLayout contentLayout, TextView statisticsText, MagicIndicator magicIndicator,
      ViewPager viewPager, QMUIRoundButton actionButton, TextView firstValueText,
      TextView secondValueText, LinearLayout footerLayout) {
    // The local field count tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerText = headerText;
    this.lineChart = lineChart;
    this.coordinatorLayout = coordinatorLayout;
    this.firstDividerLine = firstDividerLine;
    this.secondDividerLine = secondDividerLine;
    this.subtitleText = subtitleText;
    this.backImage = backImage;
    this.titleText = titleText;
    this.chartLayout = chartLayout;
    this.constraintLayout = constraintLayout;
    this.contentLayout = contentLayout;
    this.statisticsText = statisticsText;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.actionButton = actionButton;
    this.firstValueText = firstValueText;
    this.secondValueText = secondValueText;
    this.footerLayout = footerLayout;
    // Each lookup runs once, against _root and its descendants, after the positional fields are
    // set. The result stays fixed in a final field, so a view with this id added to the tree later
    // is not seen.
    this.tvSecondBtn = _root.findViewById(R.id.tv_second_btn);
    this.netValueTextV = _root.findViewById(R.id.net_value_text_v);
    this.balanceTextV = _root.findViewById(R.id.balance_text_v);
    this.totalProfitTextV = _root.findViewById(R.id.total_profit_text_v);
  }

  @NonNull
  public static FollowtradersActivityTraderFollowManagerDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; attachToRoot works as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersActivityTraderFollowManagerDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Hands the layout id to inflateInternal, which inflates that layout and returns its binding.
    return ViewDataBinding.<FollowtradersActivityTraderFollowManagerDetailBinding>inflateInternal(inflater, R.layout.followtraders_activity_trader_follow_manager_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FollowtradersActivityTraderFollowManagerDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the root's layout_ attributes give it no
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersActivityTraderFollowManagerDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FollowtradersActivityTraderFollowManagerDetailBinding>inflateInternal(inflater, R.layout.followtraders_activity_trader_follow_manager_detail, null, false, component);
  }

  public static FollowtradersActivityTraderFollowManagerDetailBinding bind(@NonNull View view) {
    // The view must be the root of a follow manager detail layout that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersActivityTraderFollowManagerDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding.bind builds, and the result is cast to
    // this type.
    return (FollowtradersActivityTraderFollowManagerDetailBinding)bind(component, view, R.layout.followtraders_activity_trader_follow_manager_detail);
  }
}
