package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.widget.TraderDetailInfoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for the followtraders_activity_trader_detail layout: a collapsing app bar with header,
 * info and chart areas, a tab indicator and a view pager. Each field is a non-null view, set once
 * in the constructor.
 */
public abstract class FollowtradersActivityTraderDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DividerLine dividerLine;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TraderDetailInfoView traderInfoView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final ImageView chartImage;

  @NonNull
  public final ImageView expandImage;

  @NonNull
  public final TextView chartTitle;

  @NonNull
  public final TextView chartSubtitle;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final NoTouchScrollViewpager viewPager;

  /**
   * Parameter order differs from field order. chartLayout through divider come before
   * traderInfoView and the three texts, while the fields list traderInfoView right after
   * followText. Many neighbours share a type (ImageView, TextView, ConstraintLayout), so a
   * misordered call still compiles but binds the wrong views.
   */
  protected FollowtradersActivityTraderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageView backgroundImage,
      ImageView shareImage, ImageView backImage, ConstraintLayout headerLayout,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
      DividerLine dividerLine, LinearLayout infoLayout, TextView nameText, TextView followText,
      ConstraintLayout chartLayout, ImageView chartImage, ImageView expandImage,
      TextView chartTitle, TextView chartSubtitle, ImageView closeImage,
      ConstraintLayout footerLayout, View divider, TraderDetailInfoView traderInfoView,
      TextView firstText, TextView secondText, TextView thirdText, MagicIndicator tabIndicator,
      NoTouchScrollViewpager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backgroundImage = backgroundImage;
    this.shareImage = shareImage;
    this.backImage = backImage;
    this.headerLayout = headerLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.dividerLine = dividerLine;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.followText = followText;
    this.chartLayout = chartLayout;
    this.chartImage = chartImage;
    this.expandImage = expandImage;
    this.chartTitle = chartTitle;
    this.chartSubtitle = chartSubtitle;
    this.closeImage = closeImage;
    this.footerLayout = footerLayout;
    this.divider = divider;
    this.traderInfoView = traderInfoView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FollowtradersActivityTraderDetailBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against any container.
    return inflateLayoutWithComponent(inflater, DataBindingUtil
          .getDefaultComponent());
  }

  @NonNull
  public static FollowtradersActivityTraderDetailBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A parent lets its layout params apply to the root. The root is added to it only when
    // attachToParent is true.
    return inflateLayoutWithParentComponent(inflater, parent, attachToParent, DataBindingUtil
          .getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersActivityTraderDetailBinding inflateLayoutWithParentComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // The component, if given, replaces the default one for this inflation only.
    return ViewDataBinding.<FollowtradersActivityTraderDetailBinding>inflateInternal(inflater, R.layout.followtraders_activity_trader_detail, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FollowtradersActivityTraderDetailBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FollowtradersActivityTraderDetailBinding>inflateInternal(inflater, R.layout.followtraders_activity_trader_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from followtraders_activity_trader_detail instead of inflating a
   * new one.
   */
  public static FollowtradersActivityTraderDetailBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil
          .getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersActivityTraderDetailBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object component) {
    // The cast fails if the view was inflated from a different layout.
    return (FollowtradersActivityTraderDetailBinding)bind(component, view, R.layout.followtraders_activity_trader_detail);
  }
}
