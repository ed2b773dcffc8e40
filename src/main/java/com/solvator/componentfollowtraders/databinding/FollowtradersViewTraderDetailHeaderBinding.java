/*
 * Declares typed access to the four id-tagged custom views of the trader-detail header layout,
 * plus static factories that either inflate that layout or attach to an existing view tree. Every
 * factory resolves through the library's inflateInternal or bind using this layout's resource id,
 * so the concrete binding built for it is returned and cast here. The public overloads pass the
 * default DataBindingComponent to the deprecated ones that take it explicitly.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.ad.AdvertiseView;
import com.solvator.basiclib.widget.chatpeopleonlineiconview.PileIconView;
import com.solvator.basiclib.widget.im.FindTeamView;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.widget.TraderDetailSocialInfo;

public abstract class FollowtradersViewTraderDetailHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AdvertiseView adView;

    @NonNull
    public final FindTeamView findTeamView;

    @NonNull
    public final PileIconView recentPeopleIcons;

    @NonNull
    public final TraderDetailSocialInfo traderDetailSocialInfo;

    /**
     * Takes the views already found by the subclass, in the exact parameter order, and stores them
     * as final fields so callers never look them up by id.
     */
    protected FollowtradersViewTraderDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AdvertiseView adView, FindTeamView findTeamView, PileIconView recentPeopleIcons, TraderDetailSocialInfo traderDetailSocialInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.findTeamView = findTeamView;
        this.recentPeopleIcons = recentPeopleIcons;
        this.traderDetailSocialInfo = traderDetailSocialInfo;
    }

    /**
     * Inflates under the given parent; with attachToRoot false the parent only supplies layout
     * params and the caller adds the view.
     */
    @NonNull
    public static FollowtradersViewTraderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the header layout id to inflateInternal, which inflates it and returns the binding
     * mapped to that layout.
     */
    @NonNull
    @Deprecated
    public static FollowtradersViewTraderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FollowtradersViewTraderDetailHeaderBinding>inflateInternal(inflater, R.layout.followtraders_view_trader_detail_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FollowtradersViewTraderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and false attach give a detached view whose root layout params are not
     * resolved against any container.
     */
    @NonNull
    @Deprecated
    public static FollowtradersViewTraderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FollowtradersViewTraderDetailHeaderBinding>inflateInternal(inflater, R.layout.followtraders_view_trader_detail_header, null, false, bindingComponent);
    }

    /**
     * Use this when the layout was already inflated elsewhere, so the existing views are bound
     * instead of being inflated again.
     */
    public static FollowtradersViewTraderDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowtradersViewTraderDetailHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view was inflated from the header layout; another layout id
        // would yield a different binding type.
        return (FollowtradersViewTraderDetailHeaderBinding)bind(bindingComponent, view, R.layout.followtraders_view_trader_detail_header);
    }
}
