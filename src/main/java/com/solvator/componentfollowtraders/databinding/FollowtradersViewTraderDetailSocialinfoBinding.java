/*
 * Declares typed access to the social-info layout's views: section titles, two expandable text
 * views, a location text, a layout barrier and an arrow icon. Static factories inflate that layout
 * or bind an existing view tree through the library's inflateInternal or bind calls, keyed by the
 * layout resource id. The overloads without a component argument pass the default
 * DataBindingComponent to the deprecated overloads that take one. The concrete subclass supplies
 * the found views to the constructor.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.textview.ExpandTextView2;
import com.solvator.componentfollowtraders.R;

public abstract class FollowtradersViewTraderDetailSocialinfoBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Barrier, held here so callers can reach it like any other view even
     * though it draws nothing.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Both this and introduce use the library's ExpandTextView2 instead of a plain TextView, so
     * callers get its extra methods without casting.
     */
    @NonNull
    public final ExpandTextView2 honorText;

    @NonNull
    public final ExpandTextView2 introduce;

    @NonNull
    public final TextView introduceTitle;

    @NonNull
    public final TextView location;

    @NonNull
    public final TextView locationTitle;

    @NonNull
    public final TextView medalOfHonorTitle;

    @NonNull
    public final ImageView moreArrow;

    /**
     * Stores each view passed in by the subclass; the parameter order fixes which casted array
     * slot ends up in which field.
     */
    protected FollowtradersViewTraderDetailSocialinfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Barrier barrier, ExpandTextView2 honorText, ExpandTextView2 introduce, TextView introduceTitle
            , TextView location, TextView locationTitle, TextView medalOfHonorTitle, ImageView moreArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.honorText = honorText;
        this.introduce = introduce;
        this.introduceTitle = introduceTitle;
        this.location = location;
        this.locationTitle = locationTitle;
        this.medalOfHonorTitle = medalOfHonorTitle;
        this.moreArrow = moreArrow;
    }

    /**
     * Inflates into the optional parent; with attachToRoot true the view is added to it right
     * away.
     */
    @NonNull
    public static FollowtradersViewTraderDetailSocialinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves the concrete binding for the social-info layout id through inflateInternal and
     * returns it as this abstract type.
     */
    @NonNull
    @Deprecated
    public static FollowtradersViewTraderDetailSocialinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FollowtradersViewTraderDetailSocialinfoBinding>inflateInternal(inflater, R.layout.followtraders_view_trader_detail_socialinfo, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the result must be added to a container by the caller.
     */
    @NonNull
    public static FollowtradersViewTraderDetailSocialinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowtradersViewTraderDetailSocialinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null and false means root layout attributes that depend on a parent are not
        // applied at inflation.
        return ViewDataBinding.<FollowtradersViewTraderDetailSocialinfoBinding>inflateInternal(inflater, R.layout.followtraders_view_trader_detail_socialinfo, null, false, bindingComponent);
    }

    /**
     * Binds views that were inflated from this layout by other means, such as an include, without
     * inflating anything new.
     */
    public static FollowtradersViewTraderDetailSocialinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowtradersViewTraderDetailSocialinfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must come from the social-info layout for
        // the cast to hold.
        return (FollowtradersViewTraderDetailSocialinfoBinding)bind(bindingComponent, view, R.layout.followtraders_view_trader_detail_socialinfo);
    }
}
