package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.viewpager.NoScrollViewPager;
import com.solvator.componentsocial.R;

/**
 * Base binding for social_fragment_brand_comment_new. Each field is a view with an id, assigned
 * once in the constructor and never reassigned.
 */
public abstract class SocialFragmentBrandCommentNewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final RecyclerView recyclerPopular;
    @NonNull
    public final RelativeLayout rlTab;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvFilter;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Parameter order is fixed. The Impl's super call passes its views positionally in exactly
     * this order, so reordering the parameters silently swaps the views.
     */
    protected SocialFragmentBrandCommentNewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout constraintLayout, RecyclerView recyclerPopular, RelativeLayout rlTab, NestedScrollView scrollView, TextView tvFilter, TextView tvTitle, View viewDivider, NoScrollViewPager viewPager) {
        // _localFieldCount is the number of observable slots the subclass watches. The Impl passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.recyclerPopular = recyclerPopular;
        this.rlTab = rlTab;
        this.scrollView = scrollView;
        this.tvFilter = tvFilter;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
        this.viewPager = viewPager;
    }


    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @param view The root View of the inflated layout
     * @param bindingComponent The binding component to be used
     * @return The instance of SocialFragmentBrandCommentNewBinding for the View
     */
    @Deprecated
    public static SocialFragmentBrandCommentNewBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from social_fragment_brand_comment_new.
        return (SocialFragmentBrandCommentNewBinding)bind(bindingComponent, view, R.layout.social_fragment_brand_comment_new);
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * The layout is inflated without a parent.
     *
     * @param layoutInflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The binding component to be used
     * @return The instance of SocialFragmentBrandCommentNewBinding for the inflated View
     */
    @Deprecated
    @NonNull
    public static SocialFragmentBrandCommentNewBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // The layout is inflated without a parent, so parent layout params are dropped until the
        // caller attaches the root.
        return (SocialFragmentBrandCommentNewBinding)inflateInternal(layoutInflater, R.layout.social_fragment_brand_comment_new, null, false, bindingComponent);
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @param layoutInflater The LayoutInflater used to inflate the binding layout.
     * @param viewGroup The ViewGroup whose child View is the binding layout.
     * @param attachToViewGroup Whether binding layout should be attached to the viewGroup.
     * @param bindingComponent The binding component to be used
     * @return The instance of SocialFragmentBrandCommentNewBinding for the inflated View
     */
    @Deprecated
    @NonNull
    public static SocialFragmentBrandCommentNewBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object bindingComponent) {
        // When attachToViewGroup is true, viewGroup must be non-null so LayoutInflater can attach
        // the root to it.
        return (SocialFragmentBrandCommentNewBinding)inflateInternal(layoutInflater, R.layout.social_fragment_brand_comment_new, viewGroup, attachToViewGroup, bindingComponent);
    }

    /**
     * Inflates the layout with DataBindingUtil.getDefaultComponent().
     *
     * @param layoutInflater The LayoutInflater used to inflate the binding layout.
     * @return The instance of SocialFragmentBrandCommentNewBinding for the inflated View
     */
    @NonNull
    public static SocialFragmentBrandCommentNewBinding inflate( @NonNull LayoutInflater layoutInflater) {
        // Delegates using the default component. This may be null when no default has been set.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with DataBindingUtil.getDefaultComponent().
     *
     * @param layoutInflater The LayoutInflater used to inflate the binding layout.
     * @param viewGroup The ViewGroup whose child View is the binding layout.
     * @param attachToViewGroup Whether binding layout should be attached to the viewGroup.
     * @return The instance of SocialFragmentBrandCommentNewBinding for the inflated View
     */
    @NonNull
    public static SocialFragmentBrandCommentNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // Same rule as the other inflate overload, with the parent and attach flag passed through
        // unchanged.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the view with DataBindingUtil.getDefaultComponent().
     *
     * @param view The root View of the inflated layout
     * @return The instance of SocialFragmentBrandCommentNewBinding for the View
     */
    public static SocialFragmentBrandCommentNewBinding bindFromView(@NonNull View view) {
        // Binds an already inflated view using the default component, mirroring the inflate
        // overloads.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
