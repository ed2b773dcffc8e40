/*
 * Holds fifteen final references to views of the user_activity_push_setting layout: a LinearLayout
 * container, eight TableViewSwitchItem rows, the root ConstraintLayout, a HeaderView and four
 * TextView titles. It also offers static inflate and bind factories for that layout. The overloads
 * without a component parameter pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads give the layout id to ViewDataBinding.inflateInternal or bind and
 * cast the result to this type. The constructor only stores references, so the views are available
 * as soon as a subclass constructs the binding.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.itemview.TableViewSwitchItem;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

public abstract class UserActivityPushSettingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TableViewSwitchItem firstSwitchItem;
    @NonNull
    public final TableViewSwitchItem secondSwitchItem;
    @NonNull
    public final TableViewSwitchItem thirdSwitchItem;
    @NonNull
    public final TableViewSwitchItem fourthSwitchItem;
    @NonNull
    public final TableViewSwitchItem fifthSwitchItem;
    @NonNull
    public final TableViewSwitchItem sixthSwitchItem;
    @NonNull
    public final TableViewSwitchItem seventhSwitchItem;
    /**
     * Public here, so callers reach the root layout through this field as well as through the
     * binding's root view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final HeaderView headerView;
    @NonNull
    public final TextView firstTitleText;
    @NonNull
    public final TextView secondTitleText;
    @NonNull
    public final TextView thirdTitleText;
    @NonNull
    public final TextView fourthTitleText;
    /**
     * Declared after the four title views and passed as the last constructor argument, not beside
     * the other seven switch rows.
     */
    @NonNull
    public final TableViewSwitchItem lastSwitchItem;

    /**
     * Fifteen positional arguments, eight of them TableViewSwitchItem and four of them TextView.
     * Swapping two arguments of the same type compiles but points the fields at the wrong rows or
     * titles, so a subclass must follow this exact order.
     */
    protected UserActivityPushSettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout containerLayout,
        TableViewSwitchItem firstSwitchItem, TableViewSwitchItem secondSwitchItem,
        TableViewSwitchItem thirdSwitchItem, TableViewSwitchItem fourthSwitchItem,
        TableViewSwitchItem fifthSwitchItem, TableViewSwitchItem sixthSwitchItem,
        TableViewSwitchItem seventhSwitchItem, ConstraintLayout rootLayout,
        HeaderView headerView, TextView firstTitleText, TextView secondTitleText,
        TextView thirdTitleText, TextView fourthTitleText, TableViewSwitchItem lastSwitchItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.firstSwitchItem = firstSwitchItem;
        this.secondSwitchItem = secondSwitchItem;
        this.thirdSwitchItem = thirdSwitchItem;
        this.fourthSwitchItem = fourthSwitchItem;
        this.fifthSwitchItem = fifthSwitchItem;
        this.sixthSwitchItem = sixthSwitchItem;
        this.seventhSwitchItem = seventhSwitchItem;
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.firstTitleText = firstTitleText;
        this.secondTitleText = secondTitleText;
        this.thirdTitleText = thirdTitleText;
        this.fourthTitleText = fourthTitleText;
        this.lastSwitchItem = lastSwitchItem;
    }

    @NonNull
    public static UserActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Following LayoutInflater rules, a non-null root gives layout parameters. If attachToRoot
        // is true, the view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates user_activity_push_setting and returns its binding, which is
        // cast to this type.
        return (UserActivityPushSettingBinding)ViewDataBinding.<UserActivityPushSettingBinding>inflateInternal(inflater, R.layout.user_activity_push_setting, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static UserActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent and false flag leave the inflated view detached, with no parent layout
        // parameters.
        return (UserActivityPushSettingBinding)ViewDataBinding.<UserActivityPushSettingBinding>inflateInternal(inflater, R.layout.user_activity_push_setting, null, false, bindingComponent);
    }

    public static UserActivityPushSettingBinding bind(@NonNull View view) {
        // Looks up the binding for an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityPushSettingBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must have been inflated from user_activity_push_setting, or the cast to this
        // type fails.
        return (UserActivityPushSettingBinding)bind(bindingComponent, view, com.solvator.componentuser.R.layout.user_activity_push_setting);
    }
}
