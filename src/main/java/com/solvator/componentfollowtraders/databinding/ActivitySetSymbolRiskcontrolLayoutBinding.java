/*
 * Gives typed access to the fifteen views of the activity_set_symbol_riskcontrol_layout layout: a
 * header, a switch row, a table row, a SwitchView, an EditTextWithControlV2, five LinearLayout
 * containers and five TextViews. Every inflate overload ends in ViewDataBinding.inflateInternal
 * and every bind overload ends in the inherited static bind, both with
 * R.layout.activity_set_symbol_riskcontrol_layout, so the runtime decides which concrete subclass
 * supplies the views. Overloads without a component first fetch
 * DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentfollowtraders.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.widget.editText.EditTextWithControlV2;
import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.basiclib.widget.itemview.TableViewSwitchItem;
import com.solvator.basiclib.widget.switchview.SwitchView;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentfollowtraders.R;

/**
 * Abstract because a subclass finds the views, and that subclass must pass all fifteen in
 * constructor order.
 */
public abstract class ActivitySetSymbolRiskcontrolLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TableViewSwitchItem switchItem;
    @NonNull
    public final EditTextWithControlV2 editTextWithControl;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout middleLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final HeaderView headerView;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final SwitchView switchView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TableViewItem itemView;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    /**
     * Fifteen view parameters follow _localFieldCount and are stored in the same order. Passing
     * two views of one type in swapped positions, such as firstText and secondText, still compiles
     * but binds the wrong views.
     */
    protected ActivitySetSymbolRiskcontrolLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TableViewSwitchItem switchItem,
        EditTextWithControlV2 editTextWithControl, LinearLayout topLayout, LinearLayout middleLayout,
        LinearLayout bottomLayout, HeaderView headerView, LinearLayout leftLayout,
        LinearLayout rightLayout, SwitchView switchView, TextView firstText, TableViewItem itemView,
        TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchItem = switchItem;
        this.editTextWithControl = editTextWithControl;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.headerView = headerView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.switchView = switchView;
        this.firstText = firstText;
        this.itemView = itemView;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
    @NonNull
    public static ActivitySetSymbolRiskcontrolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySetSymbolRiskcontrolLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Detached inflation: with no parent and attachToRoot false, the caller attaches the
        // returned root.
        return ViewDataBinding.<ActivitySetSymbolRiskcontrolLayoutBinding>inflateInternal(inflater, R.layout.activity_set_symbol_riskcontrol_layout, null, false, component);
    }
    @NonNull
    public static ActivitySetSymbolRiskcontrolLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySetSymbolRiskcontrolLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root supplies layout parameters even when attachToRoot is false; when it is true, the
        // hierarchy is also added to it.
        return ViewDataBinding.<ActivitySetSymbolRiskcontrolLayoutBinding>inflateInternal(inflater, R.layout.activity_set_symbol_riskcontrol_layout, root, attachToRoot, component);
    }
    public static ActivitySetSymbolRiskcontrolLayoutBinding bind(@NonNull View view) {
        // Uses the default component, matching the one-argument inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySetSymbolRiskcontrolLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The inherited bind returns ViewDataBinding, so the result is cast to this type for this
        // layout id.
        return (ActivitySetSymbolRiskcontrolLayoutBinding)bind(component, view, R.layout.activity_set_symbol_riskcontrol_layout);
    }
}
