/*
 * Holds typed, non-null references to nineteen views of the activity_subscribe_price_set layout,
 * and offers static factories that inflate that layout or wrap a view already inflated from it.
 * Each overload without a component fills in DataBindingUtil's default component and delegates to
 * the overload that takes one. That overload calls inflateInternal, or ViewDataBinding.bind
 * followed by a cast to this type. The constructor only forwards the component, root and local
 * field count to ViewDataBinding and stores each view, so a subclass decides which inflated view
 * goes into which field.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.switchbutton.SwitchButton;
import com.solvator.componentuser.R;

public abstract class ActivitySubscribePriceSetBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox cbFree;

    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final TextView commonSettingTip;

    @NonNull
    public final DividerLine dividerLine;

    @NonNull
    public final TextView layoutBtnSave;

    @NonNull
    public final EditText layoutEtInput;

    @NonNull
    public final ConstraintLayout layoutEtInputParent;

    @NonNull
    public final ImageView layoutIvClose;

    @NonNull
    public final TextView layoutPercent;

    @NonNull
    public final TextView layoutTvTip2;

    @NonNull
    public final DividerLine lineEtIndicator;

    @NonNull
    public final SwitchButton tableview;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView traderTvTitle;

    @NonNull
    public final TextView tvCloseTime;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvSetFCountTitle;

    @NonNull
    public final TextView tvSubscribeGuarantee;

    @NonNull
    public final TextView tvSubtitle;

    /**
     * Parameters arrive in the same order as the fields are declared. A subclass that passes two
     * same-typed views in swapped positions, such as any two of the many TextViews, would compile
     * but assign the wrong views.
     */
    protected ActivitySubscribePriceSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbFree, ConstraintLayout clParent, TextView commonSettingTip, DividerLine dividerLine
        , TextView layoutBtnSave, EditText layoutEtInput, ConstraintLayout layoutEtInputParent
        , ImageView layoutIvClose, TextView layoutPercent, TextView layoutTvTip2, DividerLine lineEtIndicator, SwitchButton tableview
        , TextView title, TextView traderTvTitle, TextView tvCloseTime, TextView tvNotice, TextView tvSetFCountTitle
        , TextView tvSubscribeGuarantee, TextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbFree = cbFree;
        this.clParent = clParent;
        this.commonSettingTip = commonSettingTip;
        this.dividerLine = dividerLine;
        this.layoutBtnSave = layoutBtnSave;
        this.layoutEtInput = layoutEtInput;
        this.layoutEtInputParent = layoutEtInputParent;
        this.layoutIvClose = layoutIvClose;
        this.layoutPercent = layoutPercent;
        this.layoutTvTip2 = layoutTvTip2;
        this.lineEtIndicator = lineEtIndicator;
        this.tableview = tableview;
        this.title = title;
        this.traderTvTitle = traderTvTitle;
        this.tvCloseTime = tvCloseTime;
        this.tvNotice = tvNotice;
        this.tvSetFCountTitle = tvSetFCountTitle;
        this.tvSubscribeGuarantee = tvSubscribeGuarantee;
        this.tvSubtitle = tvSubtitle;
    }

    /**
     * With a null parent and attachToParent false, the root comes back detached, and the caller
     * must place it, for example through setContentView.
     */
    @NonNull
    public static ActivitySubscribePriceSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySubscribePriceSetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passing a null parent and false here makes this overload behave like inflate(inflater),
        // except that the caller chooses the component.
        return ViewDataBinding.<ActivitySubscribePriceSetBinding>inflateInternal(inflater, R.layout.activity_subscribe_price_set, null, false, bindingComponent);
    }

    /**
     * When attachToParent is true, the inflated root is added to parent; when it is false, parent
     * only supplies layout parameters for the root.
     */
    @NonNull
    public static ActivitySubscribePriceSetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySubscribePriceSetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivitySubscribePriceSetBinding>inflateInternal(inflater, R.layout.activity_subscribe_price_set, parent, attachToParent, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from activity_subscribe_price_set, using the default
     * component; the cast assumes the binding found for that layout is of this type.
     */
    public static ActivitySubscribePriceSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySubscribePriceSetBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivitySubscribePriceSetBinding)bind(bindingComponent, view, R.layout.activity_subscribe_price_set);
    }
}
