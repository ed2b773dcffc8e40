/*
 * Declares the typed holder for the logged-out layout user_fragment_mine_nologin: a login button,
 * a register text view and an included UserHeaderviewNologinBinding, each assigned once in the
 * constructor. Registering the header as a contained binding links its rebind requests to this
 * binding. The factories follow the same pattern as the other holders: inflateLayout adds the
 * default component, inflate calls inflateInternal with this layout's id, and bindView casts the
 * result of bind.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class UserFragmentMineNologinBinding extends ViewDataBinding {

    @NonNull
    public final Button loginButton;
    @NonNull
    public final UserHeaderviewNologinBinding headerBinding;
    @NonNull
    public final TextView registerText;

    /**
     * Parameters come in the order button, header, register text, which is not the layout slot
     * order.
     */
    protected UserFragmentMineNologinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button loginButton, UserHeaderviewNologinBinding headerBinding, TextView registerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.headerBinding = headerBinding;
        // Must follow the header assignment, because it reads this.headerBinding.
        setContainedBinding(this.headerBinding);
        this.registerText = registerText;
    }
    @NonNull
    public static UserFragmentMineNologinBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserFragmentMineNologinBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UserFragmentMineNologinBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // component is passed through as an Object; the type argument fixes the result type.
        return ViewDataBinding.<UserFragmentMineNologinBinding>inflateInternal(inflater, com.solvator.componentuser.R.layout.user_fragment_mine_nologin, parent, attachToParent, component);
    }
    @Deprecated
    @NonNull
    public static UserFragmentMineNologinBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload, with a null parent and no attaching.
        return ViewDataBinding.<UserFragmentMineNologinBinding>inflateInternal(inflater, com.solvator.componentuser.R.layout.user_fragment_mine_nologin, null, false, component);
    }
    /**
     * Binds an already inflated view with the default component.
     */
    public static UserFragmentMineNologinBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserFragmentMineNologinBinding bindView(@NonNull View view, @Nullable Object component) {
        // The result of bind is cast to this type, so view has to come from
        // user_fragment_mine_nologin.
        return (UserFragmentMineNologinBinding)bind(component, view, com.solvator.componentuser.R.layout.user_fragment_mine_nologin);
    }
}
