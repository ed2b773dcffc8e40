/*
 * Exposes the views of the social_activity_brand_broker layout as typed final fields and offers
 * static ways to get an instance, either by inflating that layout or by binding a view already
 * inflated from it. The fields are set only through the protected constructor, which
 * SocialActivityBrandBrokerBindingImpl calls once it has located each view. Each inflate and bind
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to its deprecated twin, which passes the layout id to ViewDataBinding's own inflate or bind
 * routine.
 */
package com.solvator.componentsocial.databinding;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.FpShadowLayout;
import com.solvator.basiclib.widget.empty.CommonEmptyView;
import com.solvator.basiclib.widget.stackview.DiscussionAvatarView;
import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componentsocial.R;
import com.google.android.material.appbar.AppBarLayout;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class SocialActivityBrandBrokerBinding extends ViewDataBinding {
  /**
   * The Impl fills this HeaderView from the slot it assigns to R.id.choose_headerView, not from
   * R.id.title_bar, which feeds titleBarLayout instead.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final HeaderView titleBar;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTopInfo;

  @NonNull
  public final ConstraintLayout clTopIntro;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DiscussionAvatarView dvTopVisitor;

  @NonNull
  public final RapidFloatingActionButton floatingButton;

  @NonNull
  public final RapidFloatingActionLayout floatingLayout;

  @NonNull
  public final FpShadowLayout fpBackToTop;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarMask;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final View ivBgMask;

  @NonNull
  public final ImageView ivBrokerShare;

  @NonNull
  public final ImageView ivSetAvatar;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final LinearLayout llTopBrokerInfo;

  @NonNull
  public final PriceTextView pvBrandAccount;

  @NonNull
  public final PriceTextView pvBrandFans;

  @NonNull
  public final PriceTextView pvBrandVisit;

  @NonNull
  public final RelativeLayout rlBrokerName;

  /**
   * The Impl reads this from slot 0 of its bindings array and clears its tag during construction.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout srRefreshLayout;

  /**
   * A ConstraintLayout found under R.id.title_bar in the Impl, separate from the titleBar
   * HeaderView.
   */
  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView tvAddSign;

  @NonNull
  public final TextView tvBrandAccount;

  @NonNull
  public final TextView tvFollowBrand;

  @NonNull
  public final TextView tvTool;

  @NonNull
  public final TextView tvTopBarBrokerIntro;

  @NonNull
  public final TextView tvTopBarBrokerName;

  @NonNull
  public final TextView tvTopBrokerName;

  @NonNull
  public final TextView tvTopVisitorInfo;

  @NonNull
  public final View viewBrandAccount;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final CommonEmptyView viewEmpty;

  @NonNull
  public final NoTouchScrollViewpager viewPager;

  /**
   * Stores each view exactly as passed, with no checks, so callers must keep this parameter order.
   * Several parameters share a type, such as the eight TextViews and five ConstraintLayouts, so
   * two swapped arguments would still compile and bind the wrong views. _localFieldCount goes to
   * the base class and is 0 from the Impl, which observes no fields.
   */
  protected SocialActivityBrandBrokerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, HeaderView titleBar, ConstraintLayout clRoot,
      ConstraintLayout clTopInfo, ConstraintLayout clTopIntro, CoordinatorLayout coordinatorLayout,
      DiscussionAvatarView dvTopVisitor, RapidFloatingActionButton floatingButton,
      RapidFloatingActionLayout floatingLayout, FpShadowLayout fpBackToTop,
      MagicIndicator indicator, ImageView ivAvatar, ImageView ivAvatarMask, ImageView ivBg,
      View ivBgMask, ImageView ivBrokerShare, ImageView ivSetAvatar, ImageView ivTopBarBack,
      LinearLayout llTopBrokerInfo, PriceTextView pvBrandAccount, PriceTextView pvBrandFans,
      PriceTextView pvBrandVisit, RelativeLayout rlBrokerName, ConstraintLayout rootLayout,
      SwipeRefreshLayout srRefreshLayout, ConstraintLayout titleBarLayout, TextView tvAddSign,
      TextView tvBrandAccount, TextView tvFollowBrand, TextView tvTool, TextView tvTopBarBrokerIntro,
      TextView tvTopBarBrokerName, TextView tvTopBrokerName, TextView tvTopVisitorInfo,
      View viewBrandAccount, View viewDivider, CommonEmptyView viewEmpty,
      NoTouchScrollViewpager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.titleBar = titleBar;
    this.clRoot = clRoot;
    this.clTopInfo = clTopInfo;
    this.clTopIntro = clTopIntro;
    this.coordinatorLayout = coordinatorLayout;
    this.dvTopVisitor = dvTopVisitor;
    this.floatingButton = floatingButton;
    this.floatingLayout = floatingLayout;
    this.fpBackToTop = fpBackToTop;
    this.indicator = indicator;
    this.ivAvatar = ivAvatar;
    this.ivAvatarMask = ivAvatarMask;
    this.ivBg = ivBg;
    this.ivBgMask = ivBgMask;
    this.ivBrokerShare = ivBrokerShare;
    this.ivSetAvatar = ivSetAvatar;
    this.ivTopBarBack = ivTopBarBack;
    this.llTopBrokerInfo = llTopBrokerInfo;
    this.pvBrandAccount = pvBrandAccount;
    this.pvBrandFans = pvBrandFans;
    this.pvBrandVisit = pvBrandVisit;
    this.rlBrokerName = rlBrokerName;
    this.rootLayout = rootLayout;
    this.srRefreshLayout = srRefreshLayout;
    this.titleBarLayout = titleBarLayout;
    this.tvAddSign = tvAddSign;
    this.tvBrandAccount = tvBrandAccount;
    this.tvFollowBrand = tvFollowBrand;
    this.tvTool = tvTool;
    this.tvTopBarBrokerIntro = tvTopBarBrokerIntro;
    this.tvTopBarBrokerName = tvTopBarBrokerName;
    this.tvTopBrokerName = tvTopBrokerName;
    this.tvTopVisitorInfo = tvTopVisitorInfo;
    this.viewBrandAccount = viewBrandAccount;
    this.viewDivider = viewDivider;
    this.viewEmpty = viewEmpty;
    this.viewPager = viewPager;
  }

  /**
   * root may be null, and then attachToRoot has no effect and the view comes back unattached.
   */
  @NonNull
  public static SocialActivityBrandBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityBrandBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.social_activity_brand_broker and builds the binding for
    // it. The explicit type argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<SocialActivityBrandBrokerBinding>inflateInternal(inflater, R.layout.social_activity_brand_broker, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and the caller must add the binding's root
   * view to a container itself.
   */
  @NonNull
  public static SocialActivityBrandBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityBrandBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the XML root's layout params are not applied
    // until the view is added somewhere.
    return ViewDataBinding.<SocialActivityBrandBrokerBinding>inflateInternal(inflater, R.layout.social_activity_brand_broker, null, false, component);
  }

  /**
   * Wraps a view already inflated from social_activity_brand_broker, using the default component.
   */
  public static SocialActivityBrandBrokerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialActivityBrandBrokerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind routine returns a general ViewDataBinding for this layout id, and the cast
    // narrows it to this type.
    return (SocialActivityBrandBrokerBinding)bind(component, view, R.layout.social_activity_brand_broker);
  }
}
