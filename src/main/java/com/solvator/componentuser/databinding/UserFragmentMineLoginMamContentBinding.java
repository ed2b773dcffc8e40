/*
 * Declares the typed holder for the layout user_fragment_mine_login_mam_content: an included
 * header binding and three MineMAMLockView views, each assigned once in the constructor. The
 * constructor also registers the header as a contained binding, which links the header's rebind
 * requests to this binding. The static factories match the header class: inflateLayout supplies
 * the default component and forwards to the deprecated inflate overloads, which call
 * inflateInternal with this layout's id, while bindView wraps an existing view through bind.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.widget.MineMAMLockView;

@SuppressWarnings("unchecked")
public abstract class UserFragmentMineLoginMamContentBinding extends ViewDataBinding {

    @NonNull
    public final UserFragmentMineLoginContentHeaderBinding headerBinding;
    @NonNull
    public final MineMAMLockView followFeeLockView;
    @NonNull
    public final MineMAMLockView historyLockView;
    @NonNull
    public final MineMAMLockView tradingSettingLockView;

    /**
     * Parameter order is not slot order: the subclass passes the header first, then the
     * follow-fee, history and trading-setting lock views.
     */
    protected UserFragmentMineLoginMamContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UserFragmentMineLoginContentHeaderBinding headerBinding, MineMAMLockView followFeeLockView
        , MineMAMLockView historyLockView, MineMAMLockView tradingSettingLockView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        // Must come after the assignment, since it reads this.headerBinding; it makes this binding
        // the header's container.
        setContainedBinding(this.headerBinding);
        this.followFeeLockView = followFeeLockView;
        this.historyLockView = historyLockView;
        this.tradingSettingLockView = tradingSettingLockView;
    }
    @NonNull
    public static UserFragmentMineLoginMamContentBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserFragmentMineLoginMamContentBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UserFragmentMineLoginMamContentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // component is passed through as an Object; the type argument fixes the result type.
        return ViewDataBinding.<UserFragmentMineLoginMamContentBinding>inflateInternal(inflater, com.solvator.componentuser.R.layout.user_fragment_mine_login_mam_content, parent, attachToParent, component);
    }
    @Deprecated
    @NonNull
    public static UserFragmentMineLoginMamContentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload, with a null parent and no attaching.
        return ViewDataBinding.<UserFragmentMineLoginMamContentBinding>inflateInternal(inflater, com.solvator.componentuser.R.layout.user_fragment_mine_login_mam_content, null, false, component);
    }
    /**
     * Binds an already inflated view with the default component.
     */
    public static UserFragmentMineLoginMamContentBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserFragmentMineLoginMamContentBinding bindView(@NonNull View view, @Nullable Object component) {
        // The result of bind is cast to this type, so view has to come from this layout.
        return (UserFragmentMineLoginMamContentBinding)bind(component, view, com.solvator.componentuser.R.layout.user_fragment_mine_login_mam_content);
    }
}
