/*
 * Typed holder for the 25 views of the followtraders_activity_trader_detail layout. These include
 * app bar and collapsing toolbar containers, header images and texts, price and follow texts, a
 * TraderDetailInfoView, and a MagicIndicator next to a NoTouchScrollViewpager. The static
 * factories resolve to inflateInternal or bind with this layout's id, and the short forms supply
 * DataBindingUtil's default component. The protected constructor is the only place the final
 * fields are set, so a subclass must look up every view before calling it.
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

public abstract class FollowtradersActivityTraderDetailBinding extends ViewDataBinding {
  /**
   * Material AppBarLayout; any listening to its offset happens outside this class.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView avatarImageSmall;

  @NonNull
  public final ImageView backGroundImageV;

  @NonNull
  public final ImageView backImageV;

  @NonNull
  public final ConstraintLayout clSignalRemoveParent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Container from the Material coordinator package; this class only holds the reference.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DividerLine dividerline;

  @NonNull
  public final LinearLayout followLinearL;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView followTextEdit;

  /**
   * Custom widget from this module's widget package, held here as its concrete type so its own
   * methods can be called without a cast.
   */
  @NonNull
  public final TraderDetailInfoView traderDetailInfoView;

  @NonNull
  public final TextView tvSignalRemoved;

  @NonNull
  public final TextView tvStatisticsTime;

  @NonNull
  public final TextView userNameSmall;

  @NonNull
  public final ConstraintLayout indicatorLayout;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final ImageView ivSubscribGuarantee;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceTextTips;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final ConstraintLayout titleBarShort;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View titleLayout;

  /**
   * The indicator and the pager are independent fields; nothing here links them, so any wiring
   * between them is done by the caller.
   */
  @NonNull
  public final MagicIndicator viewPagerIndicator;

  /**
   * NoTouchScrollViewpager from basiclib, typed concretely so its own methods are reachable.
   */
  @NonNull
  public final NoTouchScrollViewpager viewpager;

  /**
   * Parameter order differs from field order. indicatorLayout through titleLayout come before
   * traderDetailInfoView and the three texts, while the fields list traderDetailInfoView right after
   * followTextEdit. Many neighbours share a type (ImageView, TextView, ConstraintLayout), so a
   * misordered call still compiles but binds the wrong views.
   */
  protected FollowtradersActivityTraderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView avatarImageSmall,
      ImageView backGroundImageV, ImageView backImageV, ConstraintLayout clSignalRemoveParent,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
      DividerLine dividerline, LinearLayout followLinearL, TextView followText, TextView followTextEdit,
      ConstraintLayout indicatorLayout, ImageView ivBackTop, ImageView ivSubscribGuarantee,
      TextView priceText, TextView priceTextTips, ImageView shareBtn,
      ConstraintLayout titleBarShort, View titleLayout, TraderDetailInfoView traderDetailInfoView,
      TextView tvSignalRemoved, TextView tvStatisticsTime, TextView userNameSmall, MagicIndicator viewPagerIndicator,
      NoTouchScrollViewpager viewpager) {
    // _localFieldCount is passed to the base class as given; all 25 assignments below go by name,
    // whatever the parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.avatarImageSmall = avatarImageSmall;
    this.backGroundImageV = backGroundImageV;
    this.backImageV = backImageV;
    this.clSignalRemoveParent = clSignalRemoveParent;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.dividerline = dividerline;
    this.followLinearL = followLinearL;
    this.followText = followText;
    this.followTextEdit = followTextEdit;
    this.indicatorLayout = indicatorLayout;
    this.ivBackTop = ivBackTop;
    this.ivSubscribGuarantee = ivSubscribGuarantee;
    this.priceText = priceText;
    this.priceTextTips = priceTextTips;
    this.shareBtn = shareBtn;
    this.titleBarShort = titleBarShort;
    this.titleLayout = titleLayout;
    this.traderDetailInfoView = traderDetailInfoView;
    this.tvSignalRemoved = tvSignalRemoved;
    this.tvStatisticsTime = tvStatisticsTime;
    this.userNameSmall = userNameSmall;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewpager = viewpager;
  }

  /**
   * Inflates with no parent and without attaching, through inflateLayoutWithComponent and the
   * default component.
   */
  @NonNull
  public static FollowtradersActivityTraderDetailBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil
          .getDefaultComponent());
  }

  /**
   * Forwards parent and attachToParent with the default component. With a non-null parent the root
   * gets layout parameters from it even when not attached.
   */
  @NonNull
  public static FollowtradersActivityTraderDetailBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflateLayoutWithParentComponent(inflater, parent, attachToParent, DataBindingUtil
          .getDefaultComponent());
  }

  /**
   * Component-taking form behind inflateLayoutWithParent; component may be null.
   */
  @Deprecated
  @NonNull
  public static FollowtradersActivityTraderDetailBinding inflateLayoutWithParentComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FollowtradersActivityTraderDetailBinding>inflateInternal(inflater, R.layout.followtraders_activity_trader_detail, parent, attachToParent, component);
  }

  /**
   * Component-taking form behind inflateLayout, with null parent and attach false fixed.
   */
  @Deprecated
  @NonNull
  public static FollowtradersActivityTraderDetailBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FollowtradersActivityTraderDetailBinding>inflateInternal(inflater, R.layout.followtraders_activity_trader_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FollowtradersActivityTraderDetailBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil
          .getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersActivityTraderDetailBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from followtraders_activity_trader_detail, whose id bind
    // uses to pick the binding class.
    return (FollowtradersActivityTraderDetailBinding)bind(component, view, R.layout.followtraders_activity_trader_detail);
  }
}
