/*
 * Declares the binding type for the insert-record screen. It holds one final, non-null reference
 * per named view of R.layout.social_activity_insert_record and offers static factories that either
 * bind an already inflated view or inflate the layout. The constructor only stores the views it is
 * given, while subclasses locate and cast them. Every factory overload ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal, and the shorter overloads supply
 * DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.widget.chart.TradeRecordChartWrapper;

/**
 * Abstract so that a layout-specific subclass finds the views. Callers obtain instances through
 * the bind and inflate methods below.
 */
public abstract class SocialActivityInsertRecordBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout acLayout;

    @NonNull
    public final ImageView closeAct;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout leftTimeLayout;

    @NonNull
    public final TradeRecordChartWrapper orderChart;

    @NonNull
    public final LinearLayout pcLayout;

    @NonNull
    public final LinearLayout preLayout;

    @NonNull
    public final LinearLayout rightTimeLayout;

    @NonNull
    public final RelativeLayout timeLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final DividerLine topDividerLine;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvEndTimeTitle;

    @NonNull
    public final TextView tvGapTime;

    @NonNull
    public final TextView tvPreviewHint;

    @NonNull
    public final TextView tvShowRChartHint;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvStartTimeTitle;

    @NonNull
    public final TextView tvTradeAccount;

    @NonNull
    public final TextView tvTradeAccountTitle;

    /**
     * The views arrive in the alphabetical order of the field names, so a subclass must pass them
     * in exactly this order. Many share the TextView type, so a swap would still compile but point
     * fields at the wrong views.
     */
    protected SocialActivityInsertRecordBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout acLayout, ImageView closeAct, TextView confirm,
        ImageView ivArrow, LinearLayout leftTimeLayout, TradeRecordChartWrapper orderChart,
        LinearLayout pcLayout, LinearLayout preLayout, LinearLayout rightTimeLayout,
        RelativeLayout timeLayout, TextView title, DividerLine topDividerLine,
        RelativeLayout topLayout, TextView tvEndTime, TextView tvEndTimeTitle, TextView tvGapTime,
        TextView tvPreviewHint, TextView tvShowRChartHint, TextView tvStartTime,
        TextView tvStartTimeTitle, TextView tvTradeAccount, TextView tvTradeAccountTitle) {
        // The parent takes only the root and the observable field count. The views are kept solely
        // in these final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.acLayout = acLayout;
        this.closeAct = closeAct;
        this.confirm = confirm;
        this.ivArrow = ivArrow;
        this.leftTimeLayout = leftTimeLayout;
        this.orderChart = orderChart;
        this.pcLayout = pcLayout;
        this.preLayout = preLayout;
        this.rightTimeLayout = rightTimeLayout;
        this.timeLayout = timeLayout;
        this.title = title;
        this.topDividerLine = topDividerLine;
        this.topLayout = topLayout;
        this.tvEndTime = tvEndTime;
        this.tvEndTimeTitle = tvEndTimeTitle;
        this.tvGapTime = tvGapTime;
        this.tvPreviewHint = tvPreviewHint;
        this.tvShowRChartHint = tvShowRChartHint;
        this.tvStartTime = tvStartTime;
        this.tvStartTimeTitle = tvStartTimeTitle;
        this.tvTradeAccount = tvTradeAccount;
        this.tvTradeAccountTitle = tvTradeAccountTitle;
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static SocialActivityInsertRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SocialActivityInsertRecordBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id lets the library resolve the matching binding subclass. The cast assumes
        // view was inflated from R.layout.social_activity_insert_record.
        return (SocialActivityInsertRecordBinding) ViewDataBinding.bind(component, view,
            R.layout.social_activity_insert_record);
    }

    @NonNull
    public static SocialActivityInsertRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not applied when
        // inflating.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialActivityInsertRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets the root's layout parameters be built from it. If attachToRoot is
        // true, the inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SocialActivityInsertRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here. inflateInternal inflates the layout and returns the
        // binding created for it.
        return (SocialActivityInsertRecordBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.social_activity_insert_record, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SocialActivityInsertRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Behaves like the four-argument form with a null parent and attachToRoot false.
        return (SocialActivityInsertRecordBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.social_activity_insert_record, null, false, component);
    }
}
