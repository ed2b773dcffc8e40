package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentsocial.R;

/**
 * Base binding for social_fragment_brand_home_new. Besides its views, it holds viewHomeBrief, the
 * binding of the included social_view_home_brief layout.
 */
public abstract class SocialFragmentBrandHomeNewBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSymbolMore;
    @NonNull
    public final com.solvator.basiclib.widget.im.FindTeamView findTeamView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivActivities;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llActivity;
    @NonNull
    public final LinearLayout llBrandTop;
    @NonNull
    public final LinearLayout llIndicator;
    @NonNull
    public final LinearLayout topBarLayout;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerTop;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvActivityTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCreateTime;
    @NonNull
    public final TextView tvSymbolServeName;
    @NonNull
    public final TextView tvFilter;
    @NonNull
    public final View viewLineTop;
    @NonNull
    public final SocialViewHomeBriefBinding viewHomeBrief;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final com.solvator.basiclib.widget.viewpager.NoScrollViewPager viewPager;

    /**
     * Parameter order is fixed. The Impl passes its views positionally, so any reordering must be
     * made on both sides.
     */
    protected SocialFragmentBrandHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clSymbolMore, com.solvator.basiclib.widget.im.FindTeamView findTeamView, androidx.appcompat.widget.AppCompatImageView ivActivities, androidx.appcompat.widget.LinearLayoutCompat llActivity, LinearLayout llBrandTop, LinearLayout llIndicator, LinearLayout topBarLayout, LinearLayout llTop, RecyclerView recyclerView, RecyclerView recyclerTop, NestedScrollView scrollView, androidx.appcompat.widget.AppCompatTextView tvActivityTitle, androidx.appcompat.widget.AppCompatTextView tvCreateTime, TextView tvSymbolServeName, TextView tvFilter, View viewLineTop, SocialViewHomeBriefBinding viewHomeBrief, View viewDivider, com.solvator.basiclib.widget.viewpager.NoScrollViewPager viewPager) {
        // The Impl passes a _localFieldCount of 1, and that one slot observes viewHomeBrief.
        super(_bindingComponent, _root, _localFieldCount);
        this.clSymbolMore = clSymbolMore;
        this.findTeamView = findTeamView;
        this.ivActivities = ivActivities;
        this.llActivity = llActivity;
        this.llBrandTop = llBrandTop;
        this.llIndicator = llIndicator;
        this.topBarLayout = topBarLayout;
        this.llTop = llTop;
        this.recyclerView = recyclerView;
        this.recyclerTop = recyclerTop;
        this.scrollView = scrollView;
        this.tvActivityTitle = tvActivityTitle;
        this.tvCreateTime = tvCreateTime;
        this.tvSymbolServeName = tvSymbolServeName;
        this.tvFilter = tvFilter;
        this.viewLineTop = viewLineTop;
        this.viewHomeBrief = viewHomeBrief;
        // Registers viewHomeBrief as a child, so its rebind requests go through this binding and it
        // runs during this binding's pass.
        setContainedBinding(this.viewHomeBrief);

        this.viewDivider = viewDivider;
        this.viewPager = viewPager;
    }


    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @param view The root View of the inflated layout
     * @param bindingComponent The binding component to be used
     * @return The instance of SocialFragmentBrandHomeNewBinding for the View
     */
    @Deprecated
    public static SocialFragmentBrandHomeNewBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from social_fragment_brand_home_new.
        return (SocialFragmentBrandHomeNewBinding)bind(bindingComponent, view, R.layout.social_fragment_brand_home_new);
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * The layout is inflated without a parent.
     *
     * @param layoutInflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The binding component to be used
     * @return The instance of SocialFragmentBrandHomeNewBinding for the inflated View
     */
    @Deprecated
    @NonNull
    public static SocialFragmentBrandHomeNewBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // The layout is inflated without a parent, so parent layout params are dropped until the
        // caller attaches the root.
        return (SocialFragmentBrandHomeNewBinding)inflateInternal(layoutInflater, R.layout.social_fragment_brand_home_new, null, false, bindingComponent);
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @param layoutInflater The LayoutInflater used to inflate the binding layout.
     * @param viewGroup The ViewGroup whose child View is the binding layout.
     * @param attachToViewGroup Whether binding layout should be attached to the viewGroup.
     * @param bindingComponent The binding component to be used
     * @return The instance of SocialFragmentBrandHomeNewBinding for the inflated View
     */
    @Deprecated
    @NonNull
    public static SocialFragmentBrandHomeNewBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object bindingComponent) {
        // When attachToViewGroup is true, viewGroup must be non-null so LayoutInflater can attach
        // the root to it.
        return (SocialFragmentBrandHomeNewBinding)inflateInternal(layoutInflater, R.layout.social_fragment_brand_home_new, viewGroup, attachToViewGroup, bindingComponent);
    }

    /**
     * Inflates the layout with DataBindingUtil.getDefaultComponent().
     *
     * @param layoutInflater The LayoutInflater used to inflate the binding layout.
     * @return The instance of SocialFragmentBrandHomeNewBinding for the inflated View
     */
    @NonNull
    public static SocialFragmentBrandHomeNewBinding inflate( @NonNull LayoutInflater layoutInflater) {
        // Uses the default component, which is null unless one was set through DataBindingUtil.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with DataBindingUtil.getDefaultComponent().
     *
     * @param layoutInflater The LayoutInflater used to inflate the binding layout.
     * @param viewGroup The ViewGroup whose child View is the binding layout.
     * @param attachToViewGroup Whether binding layout should be attached to the viewGroup.
     * @return The instance of SocialFragmentBrandHomeNewBinding for the inflated View
     */
    @NonNull
    public static SocialFragmentBrandHomeNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // Same as the other inflate overload, with the parent and attach flag passed through
        // unchanged.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the view with DataBindingUtil.getDefaultComponent().
     *
     * @param view The root View of the inflated layout
     * @return The instance of SocialFragmentBrandHomeNewBinding for the View
     */
    public static SocialFragmentBrandHomeNewBinding bindFromView(@NonNull View view) {
        // Binds an existing view using the default component, the same one the inflate overloads
        // use.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
