/*
 * Gives typed access to the views of the trade_activity_trade layout through Android data binding.
 * The fields cover a header with back and title views, a KChartWithToolView with a full-screen
 * image and a row of texts from oneMinute to oneMonth, and trade-enable texts. They also cover a
 * MagicIndicator, price and order-option views, connecting and connect-failed panels, and a
 * confirm text. Each field is assigned once in the constructor from the argument in the same
 * position. The static inflate and bind methods pass the layout id to ViewDataBinding, which
 * creates the concrete subclass.
 */
package com.solvator.componenttrade.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.componenttrade.R;
import com.solvator.componenttrade.widget.kchart.KChartWithToolView;
import com.solvator.componenttrade.widget.trade.SymbolOrderOptionView;
import com.solvator.componenttrade.widget.trade.SymbolPriceActionView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TradeActivityTradeBinding extends ViewDataBinding {

    /**
     * Several field names differ from their ids (the names TradeActivity reads): back is
     * back_imageV, orderContentLayout is constraint_layout and kChartView is kChartWithToolsView.
     * The viewIdMap in TradeActivityTradeBindingImpl gives each id's slot.
     */
    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final ConstraintLayout orderContentLayout;

    @NonNull
    public final PriceTextView currentSymbolPrice;

    /**
     * SymbolOrderOptionView types four fields, delegatePriceOpenView, handsOpenView,
     * stopLoseOpenView and stopWinOpenView, each bound from its own id, so they can only be told
     * apart by field.
     */
    @NonNull
    public final SymbolOrderOptionView delegatePriceOpenView;

    @NonNull
    public final TextView fiftyMinute;

    @NonNull
    public final TextView fiveMinute;

    /**
     * flConnectRoot, llTradeMainConnectingRoot and llTradeMainConnectFailedRoot come from the
     * fl_trade_main_connect_root, ll_trade_main_connecting_root and
     * ll_trade_main_connect_failed_root ids.
     */
    @NonNull
    public final FrameLayout flConnectRoot;

    @NonNull
    public final TextView fourHour;

    @NonNull
    public final ImageView fullScreen;

    @NonNull
    public final TextView halfHour;

    @NonNull
    public final SymbolOrderOptionView handsOpenView;

    @NonNull
    public final ImageView ivTradeMainConnecting;

    @NonNull
    public final KChartWithToolView kChartView;

    /**
     * A plain View, like dividerTop and dividerBottom, so only View methods apply without a cast.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final LinearLayout llTradeMainConnectFailedRoot;

    @NonNull
    public final LinearLayout llTradeMainConnectingRoot;

    /**
     * Bound from the nested_scrollV id.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView oneDay;

    @NonNull
    public final TextView oneHour;

    @NonNull
    public final TextView oneMinute;

    @NonNull
    public final TextView oneMonth;

    @NonNull
    public final TextView oneWeek;

    @NonNull
    public final SymbolOrderOptionView stopLoseOpenView;

    @NonNull
    public final SymbolOrderOptionView stopWinOpenView;

    @NonNull
    public final SymbolPriceActionView symbolPriceActionView;

    /**
     * Bound from symbol_title_textV; the constructor names this argument symbolTitleTextView.
     */
    @NonNull
    public final TextView symbolTitleTextV;

    @NonNull
    public final TextView symbolTitleToDiscuss;

    /**
     * Typed as a MagicIndicator from the magicindicator library, so TabLayout methods are not
     * available on it.
     */
    @NonNull
    public final MagicIndicator tabLayout;

    @NonNull
    public final LinearLayout timeSetLayout;

    /**
     * Bound from trade_enable_content_textV; tradeEnableTitleTextView comes from
     * trade_enable_title_textV and is the constructor argument right after this one.
     */
    @NonNull
    public final TextView tradeEnableContentTextV;

    @NonNull
    public final TextView tradeEnableTitleTextView;

    @NonNull
    public final TextView tvTradeMainConnectingBroker;

    /**
     * Bound from view_trade_activity_trade_divider_bottom, while dividerTop comes from
     * view_trade_activity_trade_divider_top; they are the last two constructor arguments, bottom
     * before top.
     */
    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    /**
     * Arguments map to fields by position, not by name, and several names differ: confirmButton
     * fills confirm, connectingImage fills ivTradeMainConnecting, connectFailedRoot fills
     * llTradeMainConnectFailedRoot and connectingBrokerTextView fills tvTradeMainConnectingBroker.
     * Adding or reordering a view means changing this list, the assignments below and the
     * subclass's super call together.
     */
    protected TradeActivityTradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView backImage, TextView confirmButton, ConstraintLayout constraintLayout,
                                        PriceTextView currentSymbolPrice, SymbolOrderOptionView delegatePriceOpenView, TextView fiftyMinute,
                                        TextView fiveMinute, FrameLayout flConnectRoot, TextView fourHour, ImageView fullScreenImage,
                                        TextView halfHour, SymbolOrderOptionView handsOpenView, ImageView connectingImage,
                                        KChartWithToolView kChartWithToolsView, View line1, LinearLayout connectFailedRoot,
                                        LinearLayout connectingRoot, NestedScrollView nestedScrollView, TextView oneDay, TextView oneHour,
                                        TextView oneMinute, TextView oneMonth, TextView oneWeek, SymbolOrderOptionView stopLoseOpenView,
                                        SymbolOrderOptionView stopWinOpenView, SymbolPriceActionView symbolPriceActionView,
                                        TextView symbolTitleTextView, TextView symbolTitleToDiscuss, MagicIndicator tabLayout,
                                        LinearLayout timeSetLayout, TextView tradeEnableContentTextView, TextView tradeEnableTitleTextView,
                                        TextView connectingBrokerTextView, View dividerBottom, View dividerTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = backImage;
        this.confirm = confirmButton;
        this.orderContentLayout = constraintLayout;
        this.currentSymbolPrice = currentSymbolPrice;
        this.delegatePriceOpenView = delegatePriceOpenView;
        this.fiftyMinute = fiftyMinute;
        this.fiveMinute = fiveMinute;
        this.flConnectRoot = flConnectRoot;
        this.fourHour = fourHour;
        this.fullScreen = fullScreenImage;
        this.halfHour = halfHour;
        this.handsOpenView = handsOpenView;
        this.ivTradeMainConnecting = connectingImage;
        this.kChartView = kChartWithToolsView;
        this.line1 = line1;
        this.llTradeMainConnectFailedRoot = connectFailedRoot;
        this.llTradeMainConnectingRoot = connectingRoot;
        this.nestedScrollView = nestedScrollView;
        this.oneDay = oneDay;
        this.oneHour = oneHour;
        this.oneMinute = oneMinute;
        this.oneMonth = oneMonth;
        this.oneWeek = oneWeek;
        this.stopLoseOpenView = stopLoseOpenView;
        this.stopWinOpenView = stopWinOpenView;
        this.symbolPriceActionView = symbolPriceActionView;
        this.symbolTitleTextV = symbolTitleTextView;
        this.symbolTitleToDiscuss = symbolTitleToDiscuss;
        this.tabLayout = tabLayout;
        this.timeSetLayout = timeSetLayout;
        this.tradeEnableContentTextV = tradeEnableContentTextView;
        this.tradeEnableTitleTextView = tradeEnableTitleTextView;
        this.tvTradeMainConnectingBroker = connectingBrokerTextView;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
    }

    /**
     * Uses the default binding component; with attachToRoot false the parent only supplies layout
     * parameters, and the caller adds the root view itself.
     */
    @NonNull
    public static TradeActivityTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TradeActivityTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast holds because inflateInternal returns the binding created for this layout id.
        return (TradeActivityTradeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.trade_activity_trade, root,
                attachToRoot, _bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the returned binding's
     * root view.
     */
    @NonNull
    public static TradeActivityTradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TradeActivityTradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (TradeActivityTradeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.trade_activity_trade, null, false,
                _bindingComponent);
    }

    /**
     * Works on a view already inflated from trade_activity_trade; the layout id passed on is what
     * ViewDataBinding uses to pick the binding class.
     */
    public static TradeActivityTradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TradeActivityTradeBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (TradeActivityTradeBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.trade_activity_trade);
    }
}
