/*
 * Declares typed, final references to the views of the social_activity_broker_brand layout, so
 * callers can reach them without findViewById. The static inflate and bind methods create or
 * attach a binding for that layout through ViewDataBinding. Each non-deprecated overload fills in
 * DataBindingUtil's default component and delegates to the deprecated form that takes a component.
 * The protected constructor is the only place the fields are set, so a subclass that has located
 * the views must call it with every view in parameter order.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.FpShadowLayout;
import com.solvator.basiclib.widget.stackview.DiscussionAvatarView;
import com.solvator.basiclib.widget.viewpager.NoScrollViewPager;
import com.solvator.componentsocial.widget.BrandCoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class SocialActivityBrokerBrandBinding extends ViewDataBinding {

    /**
     * Each field below is final and is set once by the constructor, so nothing afterwards can
     * change which view a field points to.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ConstraintLayout clTopBar;

    @NonNull
    public final ConstraintLayout clTopInfo;

    @NonNull
    public final ConstraintLayout clTopIntro;

    @NonNull
    public final BrandCoordinatorLayout coordinatorLayout;

    @NonNull
    public final DiscussionAvatarView dvTopVisitor;

    @NonNull
    public final MagicIndicator fakeIndicator;

    @NonNull
    public final FrameLayout flIndicator;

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
    public final ImageView ivSettled;

    @NonNull
    public final ImageView ivTopBarBack;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llTopBg;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final TextView tvAddSign;

    @NonNull
    public final TextView tvFollowBrand;

    @NonNull
    public final TextView tvSetBrand;

    @NonNull
    public final TextView tvTopBarBrokerIntro;

    @NonNull
    public final TextView tvTopBarBrokerName;

    @NonNull
    public final TextView tvTopBrandOwner;

    @NonNull
    public final TextView tvTopBrokerInfo;

    @NonNull
    public final TextView tvTopBrokerName;

    @NonNull
    public final TextView tvTopVisitorInfo;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Parameters run in alphabetical order of the field names, and many share a type: four
     * ConstraintLayouts, seven ImageViews and nine TextViews. Passing two of the same type in
     * swapped order still compiles, but it points a field at the wrong view.
     */
    protected SocialActivityBrokerBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, ConstraintLayout clRoot, ConstraintLayout clTopBar,
        ConstraintLayout clTopInfo, ConstraintLayout clTopIntro,
        BrandCoordinatorLayout coordinatorLayout, DiscussionAvatarView dvTopVisitor,
        MagicIndicator fakeIndicator, FrameLayout flIndicator,
        RapidFloatingActionButton floatingButton, RapidFloatingActionLayout floatingLayout,
        FpShadowLayout fpBackToTop, MagicIndicator indicator,
        ImageView ivAvatar, ImageView ivAvatarMask, ImageView ivBg,
        View ivBgMask, ImageView ivBrokerShare, ImageView ivSetAvatar,
        ImageView ivSettled, ImageView ivTopBarBack, LinearLayout llBack, LinearLayout llTopBg,
        SwipeRefreshLayout refreshLayout, CollapsingToolbarLayout toolbarLayout, TextView tvAddSign,
        TextView tvFollowBrand, TextView tvSetBrand, TextView tvTopBarBrokerIntro,
        TextView tvTopBarBrokerName, TextView tvTopBrandOwner, TextView tvTopBrokerInfo,
        TextView tvTopBrokerName, TextView tvTopVisitorInfo, View viewDivider,
        NoScrollViewPager viewPager) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks;
        // it is handed over before any view field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.clRoot = clRoot;
        this.clTopBar = clTopBar;
        this.clTopInfo = clTopInfo;
        this.clTopIntro = clTopIntro;
        this.coordinatorLayout = coordinatorLayout;
        this.dvTopVisitor = dvTopVisitor;
        this.fakeIndicator = fakeIndicator;
        this.flIndicator = flIndicator;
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
        this.ivSettled = ivSettled;
        this.ivTopBarBack = ivTopBarBack;
        this.llBack = llBack;
        this.llTopBg = llTopBg;
        this.refreshLayout = refreshLayout;
        this.toolbarLayout = toolbarLayout;
        this.tvAddSign = tvAddSign;
        this.tvFollowBrand = tvFollowBrand;
        this.tvSetBrand = tvSetBrand;
        this.tvTopBarBrokerIntro = tvTopBarBrokerIntro;
        this.tvTopBarBrokerName = tvTopBarBrokerName;
        this.tvTopBrandOwner = tvTopBrandOwner;
        this.tvTopBrokerInfo = tvTopBrokerInfo;
        this.tvTopBrokerName = tvTopBrokerName;
        this.tvTopVisitorInfo = tvTopVisitorInfo;
        this.viewDivider = viewDivider;
        this.viewPager = viewPager;
    }

    /**
     * Inflates into an optional parent with the default component; with attachToRoot true the root
     * view is also added to root.
     */
    @NonNull
    public static SocialActivityBrokerBrandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view comes back unattached.
     */
    @NonNull
    public static SocialActivityBrokerBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The other inflate overloads end here: inflateInternal inflates the layout resource and
     * returns the binding made for it, passing the component, which may be null, through
     * unchanged.
     */
    @Deprecated
    @NonNull
    public static SocialActivityBrokerBrandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SocialActivityBrokerBrandBinding>inflateInternal(inflater, com.solvator.componentsocial.R.layout.social_activity_broker_brand, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static SocialActivityBrokerBrandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<SocialActivityBrokerBrandBinding>inflateInternal(inflater, com.solvator.componentsocial.R.layout.social_activity_broker_brand, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static SocialActivityBrokerBrandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SocialActivityBrokerBrandBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The lookup is keyed by the social_activity_broker_brand layout id, and the cast assumes
        // the view was inflated from that layout.
        return (SocialActivityBrokerBrandBinding)bind(component, view, com.solvator.componentsocial.R.layout.social_activity_broker_brand);
    }
}
