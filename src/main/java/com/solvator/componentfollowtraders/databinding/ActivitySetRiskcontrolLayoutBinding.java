/*
 * Gives typed access to the header, the root layout and the five setting rows of the
 * activity_set_riskcontrol_layout layout: one TableViewSwitchItem and four TableViewItem rows.
 * Instances come from inflate overloads that end in ViewDataBinding.inflateInternal or from bind
 * overloads that end in the inherited static bind, each with
 * R.layout.activity_set_riskcontrol_layout, so the runtime picks the concrete subclass. Overloads
 * without a component argument substitute DataBindingUtil.getDefaultComponent().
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

import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.basiclib.widget.itemview.TableViewSwitchItem;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentfollowtraders.R;

public abstract class ActivitySetRiskcontrolLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TableViewSwitchItem followTypeItem;
    @NonNull
    public final HeaderView headerView;
    @NonNull
    public final TableViewItem maxHandItem;
    @NonNull
    public final TableViewItem maxOrderItem;
    /**
     * ActivitySetRiskcontrolLayoutBindingImpl fills this from slot 0, the root view, so there it
     * is the same view that getRoot() returns.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TableViewItem stopTimeItem;
    @NonNull
    public final TableViewItem symbolSettingItem;
    /**
     * The parameter order differs from the slot order that subclasses use, so each subclass must
     * pass views to the matching parameter by position, not by slot number.
     */
    protected ActivitySetRiskcontrolLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TableViewSwitchItem followTypeItem, HeaderView headerView, TableViewItem maxHandItem,
        TableViewItem maxOrderItem, LinearLayout rootLayout, TableViewItem stopTimeItem,
        TableViewItem symbolSettingItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followTypeItem = followTypeItem;
        this.headerView = headerView;
        this.maxHandItem = maxHandItem;
        this.maxOrderItem = maxOrderItem;
        this.rootLayout = rootLayout;
        this.stopTimeItem = stopTimeItem;
        this.symbolSettingItem = symbolSettingItem;
    }
    @NonNull
    public static ActivitySetRiskcontrolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySetRiskcontrolLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false leave the returned root detached for the caller to
        // attach.
        return ViewDataBinding.<ActivitySetRiskcontrolLayoutBinding>inflateInternal(inflater, R.layout.activity_set_riskcontrol_layout, null, false, component);
    }
    @NonNull
    public static ActivitySetRiskcontrolLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySetRiskcontrolLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated rows are added to root; when it is false, root is
        // used only for layout parameters.
        return ViewDataBinding.<ActivitySetRiskcontrolLayoutBinding>inflateInternal(inflater, R.layout.activity_set_riskcontrol_layout, root, attachToRoot, component);
    }
    public static ActivitySetRiskcontrolLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySetRiskcontrolLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast is needed because the inherited bind returns a general ViewDataBinding.
        return (ActivitySetRiskcontrolLayoutBinding)bind(component, view, R.layout.activity_set_riskcontrol_layout);
    }
}
