/*
 * Holds typed references to eleven views of the activity_wind_control_setting layout, among them a
 * SwipeRefreshLayout, a RecyclerView and several account TextViews. It offers static factories to
 * inflate that layout or wrap an existing view. Each factory without a component looks up
 * DataBindingUtil's default component and delegates to the overload that takes one, which calls
 * inflateInternal or ViewDataBinding.bind with this layout id and casts the result. The
 * constructor only forwards the component, root and local field count to ViewDataBinding and
 * stores each view.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

public abstract class ActivityWindControlSettingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout accountIconContainer;

    @NonNull
    public final ImageView brokerIcon;

    @NonNull
    public final ConstraintLayout clTitleParent;

    @NonNull
    public final HeaderView headView;

    @NonNull
    public final ImageView ivAccountRedPoint;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvAccountIndex;

    @NonNull
    public final TextView tvAccountInfo;

    @NonNull
    public final TextView tvAccountName;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewLineAccount;

    /**
     * Views are assigned by position. Three TextViews share a type, as do two ImageViews, so
     * swapping any such pair would compile and bind the wrong view.
     */
    protected ActivityWindControlSettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout accountIconContainer, ImageView brokerIcon,
        ConstraintLayout clTitleParent, HeaderView headView, ImageView ivAccountRedPoint,
        RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView tvAccountIndex,
        TextView tvAccountInfo, TextView tvAccountName, View viewLineAccount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountIconContainer = accountIconContainer;
        this.brokerIcon = brokerIcon;
        this.clTitleParent = clTitleParent;
        this.headView = headView;
        this.ivAccountRedPoint = ivAccountRedPoint;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvAccountIndex = tvAccountIndex;
        this.tvAccountInfo = tvAccountInfo;
        this.tvAccountName = tvAccountName;
        this.viewLineAccount = viewLineAccount;
    }

    @NonNull
    public static ActivityWindControlSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWindControlSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToParent false returns a detached root for the caller to place,
        // with no layout parameters taken from a parent.
        return ViewDataBinding.<ActivityWindControlSettingBinding>inflateInternal(inflater, R.layout.activity_wind_control_setting, null, false, bindingComponent);
    }

    /**
     * When attachToParent is true, the root is added to parent; otherwise parent only supplies
     * layout parameters for the root.
     */
    @NonNull
    public static ActivityWindControlSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWindControlSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityWindControlSettingBinding>inflateInternal(inflater, R.layout.activity_wind_control_setting, parent, attachToParent, bindingComponent);
    }

    /**
     * Wraps a view already inflated from activity_wind_control_setting, using the default
     * component, and returns it as this binding type.
     */
    public static ActivityWindControlSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWindControlSettingBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivityWindControlSettingBinding)bind(bindingComponent, view, R.layout.activity_wind_control_setting);
    }
}
