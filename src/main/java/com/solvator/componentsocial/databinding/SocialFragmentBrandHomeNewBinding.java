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
 * Base binding for social_fragment_brand_home_new. Besides its views, it holds briefBinding, the
 * binding of the included social_view_home_brief layout.
 */
public abstract class SocialFragmentBrandHomeNewBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final com.solvator.basiclib.widget.im.FindTeamView findTeamView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView activitiesIcon;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat activityLayout;
    @NonNull
    public final LinearLayout brandTopLayout;
    @NonNull
    public final LinearLayout indicatorLayout;
    @NonNull
    public final LinearLayout topBarLayout;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerTop;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView activityTitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView createTimeText;
    @NonNull
    public final TextView symbolServeNameText;
    @NonNull
    public final TextView filterText;
    @NonNull
    public final View lineTopView;
    @NonNull
    public final SocialViewHomeBriefBinding briefBinding;
    @NonNull
    public final View dividerView;
    @NonNull
    public final com.solvator.basiclib.widget.viewpager.NoScrollViewPager viewPager;

    /**
     * Parameter order is fixed. The Impl passes its views positionally, so any reordering must be
     * made on both sides.
     */
    protected SocialFragmentBrandHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout constraintLayout, com.solvator.basiclib.widget.im.FindTeamView findTeamView, androidx.appcompat.widget.AppCompatImageView activitiesIcon, androidx.appcompat.widget.LinearLayoutCompat activityLayout, LinearLayout brandTopLayout, LinearLayout indicatorLayout, LinearLayout topBarLayout, LinearLayout topLayout, RecyclerView recyclerView, RecyclerView recyclerTop, NestedScrollView scrollView, androidx.appcompat.widget.AppCompatTextView activityTitleText, androidx.appcompat.widget.AppCompatTextView createTimeText, TextView symbolServeNameText, TextView filterText, View lineTopView, SocialViewHomeBriefBinding briefBinding, View dividerView, com.solvator.basiclib.widget.viewpager.NoScrollViewPager viewPager) {
        // The Impl passes a _localFieldCount of 1, and that one slot observes briefBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.findTeamView = findTeamView;
        this.activitiesIcon = activitiesIcon;
        this.activityLayout = activityLayout;
        this.brandTopLayout = brandTopLayout;
        this.indicatorLayout = indicatorLayout;
        this.topBarLayout = topBarLayout;
        this.topLayout = topLayout;
        this.recyclerView = recyclerView;
        this.recyclerTop = recyclerTop;
        this.scrollView = scrollView;
        this.activityTitleText = activityTitleText;
        this.createTimeText = createTimeText;
        this.symbolServeNameText = symbolServeNameText;
        this.filterText = filterText;
        this.lineTopView = lineTopView;
        this.briefBinding = briefBinding;
        // Registers briefBinding as a child, so its rebind requests go through this binding and it
        // runs during this binding's pass.
        setContainedBinding(this.briefBinding);

        this.dividerView = dividerView;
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
