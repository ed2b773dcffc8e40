package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

/**
 * Base binding type for the empty comment list layout. It exposes no view fields, so callers reach
 * the layout through getRoot().
 */
public abstract class SocialFragmentBrandCommentListEmptyBinding extends ViewDataBinding {

    protected SocialFragmentBrandCommentListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        // _localFieldCount is how many observable slots the subclass watches. The Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }


    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @param view The root View of the inflated layout
     * @param bindingComponent The binding component to be used
     * @return The instance of SocialFragmentBrandCommentListEmptyBinding for the View
     */
    @Deprecated
    public static SocialFragmentBrandCommentListEmptyBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from
        // social_fragment_brand_comment_list_empty.
        return (SocialFragmentBrandCommentListEmptyBinding)bind(bindingComponent, view, R.layout.social_fragment_brand_comment_list_empty);
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * The layout is inflated without a parent.
     *
     * @param layoutInflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The binding component to be used
     * @return The instance of SocialFragmentBrandCommentListEmptyBinding for the inflated View
     */
    @Deprecated
    @NonNull
    public static SocialFragmentBrandCommentListEmptyBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // With a null parent and attach false, no parent layout params are applied. The caller has
        // to add the returned root itself.
        return (SocialFragmentBrandCommentListEmptyBinding)inflateInternal(layoutInflater, R.layout.social_fragment_brand_comment_list_empty, null, false, bindingComponent);
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @param layoutInflater The LayoutInflater used to inflate the binding layout.
     * @param viewGroup The ViewGroup whose child View is the binding layout.
     * @param attachToViewGroup Whether binding layout should be attached to the viewGroup.
     * @param bindingComponent The binding component to be used
     * @return The instance of SocialFragmentBrandCommentListEmptyBinding for the inflated View
     */
    @Deprecated
    @NonNull
    public static SocialFragmentBrandCommentListEmptyBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object bindingComponent) {
        // When attachToViewGroup is true, viewGroup must be non-null, because LayoutInflater
        // attaches the root to it.
        return (SocialFragmentBrandCommentListEmptyBinding)inflateInternal(layoutInflater, R.layout.social_fragment_brand_comment_list_empty, viewGroup, attachToViewGroup, bindingComponent);
    }

    /**
     * Inflates the layout with DataBindingUtil.getDefaultComponent().
     *
     * @param layoutInflater The LayoutInflater used to inflate the binding layout.
     * @return The instance of SocialFragmentBrandCommentListEmptyBinding for the inflated View
     */
    @NonNull
    public static SocialFragmentBrandCommentListEmptyBinding inflate( @NonNull LayoutInflater layoutInflater) {
        // Uses whatever component was set through DataBindingUtil.setDefaultComponent. This may be
        // null if none was set.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with DataBindingUtil.getDefaultComponent().
     *
     * @param layoutInflater The LayoutInflater used to inflate the binding layout.
     * @param viewGroup The ViewGroup whose child View is the binding layout.
     * @param attachToViewGroup Whether binding layout should be attached to the viewGroup.
     * @return The instance of SocialFragmentBrandCommentListEmptyBinding for the inflated View
     */
    @NonNull
    public static SocialFragmentBrandCommentListEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the view with DataBindingUtil.getDefaultComponent().
     *
     * @param view The root View of the inflated layout
     * @return The instance of SocialFragmentBrandCommentListEmptyBinding for the View
     */
    public static SocialFragmentBrandCommentListEmptyBinding bindFromView(@NonNull View view) {
        // Uses the same default component as the inflate overloads, so bound and inflated
        // instances behave alike.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
