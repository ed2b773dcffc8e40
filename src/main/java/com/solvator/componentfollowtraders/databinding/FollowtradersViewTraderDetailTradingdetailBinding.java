/*
 * Declares typed access to the trading-detail layout's views: a power value and its rounded title
 * button, three text columns split by two plain dash views, an arrow icon and the root
 * ConstraintLayout. Static factories either inflate the layout or bind an existing tree through
 * the library's inflateInternal or bind, keyed by this layout's resource id. The public overloads
 * pass the default DataBindingComponent to the deprecated ones that accept it. The subclass
 * supplies the located views to the protected constructor.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FollowtradersViewTraderDetailTradingdetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowRight;

    /**
     * Typed only as View, because the dash separators are plain views with no widget-specific
     * methods.
     */
    @NonNull
    public final View dash;

    @NonNull
    public final View dash2;

    @NonNull
    public final TextView textLeft;

    @NonNull
    public final TextView textMiddle;

    @NonNull
    public final TextView textRight;

    /**
     * The root of the layout itself is exposed as a field, unlike the other bindings where the
     * root is kept privately.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView traderPower;

    /**
     * A rounded button from the QMUI library used as the title, so callers can use its own API
     * directly.
     */
    @NonNull
    public final QMUIRoundButton traderPowerTitle;

    /**
     * Parameter order matters: the subclass passes array slots in exactly this sequence, and each
     * is stored in the matching final field.
     */
    protected FollowtradersViewTraderDetailTradingdetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView arrowRight, View dash, View dash2, TextView textLeft, TextView textMiddle
            , TextView textRight, ConstraintLayout rootLayout, TextView traderPower, QMUIRoundButton traderPowerTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowRight = arrowRight;
        this.dash = dash;
        this.dash2 = dash2;
        this.textLeft = textLeft;
        this.textMiddle = textMiddle;
        this.textRight = textRight;
        this.rootLayout = rootLayout;
        this.traderPower = traderPower;
        this.traderPowerTitle = traderPowerTitle;
    }

    /**
     * Inflates with an optional parent and attach choice, using the default binding component.
     */
    @NonNull
    public static FollowtradersViewTraderDetailTradingdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up the concrete binding for the trading-detail layout id via inflateInternal and
     * returns it.
     */
    @NonNull
    @Deprecated
    public static FollowtradersViewTraderDetailTradingdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FollowtradersViewTraderDetailTradingdetailBinding>inflateInternal(inflater, R.layout.followtraders_view_trader_detail_tradingdetail, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, leaving the view detached for the caller to place.
     */
    @NonNull
    public static FollowtradersViewTraderDetailTradingdetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null parent and false attach mean layout params on the root are not generated from any
     * container.
     */
    @NonNull
    @Deprecated
    public static FollowtradersViewTraderDetailTradingdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FollowtradersViewTraderDetailTradingdetailBinding>inflateInternal(inflater, R.layout.followtraders_view_trader_detail_tradingdetail, null, false, bindingComponent);
    }

    /**
     * Binds a tree that was already inflated from this layout, for example through an include tag.
     */
    public static FollowtradersViewTraderDetailTradingdetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from the trading-detail layout; another layout would
     * give an incompatible binding.
     */
    @Deprecated
    public static FollowtradersViewTraderDetailTradingdetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FollowtradersViewTraderDetailTradingdetailBinding)bind(bindingComponent, view, R.layout.followtraders_view_trader_detail_tradingdetail);
    }
}
