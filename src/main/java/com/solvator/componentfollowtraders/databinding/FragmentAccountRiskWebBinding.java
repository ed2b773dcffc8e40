/*
 * Declares a binding for the account-risk web fragment layout that exposes its single WebView as a
 * field. Static factories inflate that layout or bind an existing view through the library's
 * inflateInternal or bind, keyed by the layout resource id, and the overloads without a component
 * pass the default DataBindingComponent.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public abstract class FragmentAccountRiskWebBinding extends ViewDataBinding {

    /**
     * The only view exposed, so callers load and configure web content through this field.
     */
    @NonNull
    public final WebView webView;

    /**
     * The subclass passes the located WebView, which is stored once and never reassigned.
     */
    protected FragmentAccountRiskWebBinding(Object _bindingComponent, View _root, int _localFieldCount
            , WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    /**
     * Inflates under the optional parent, attaching only when attachToRoot is true.
     */
    @NonNull
    public static FragmentAccountRiskWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccountRiskWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAccountRiskWebBinding>inflateInternal(inflater, R.layout.fragment_account_risk_web, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAccountRiskWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached with null parent and false attach, then returns the binding for the web
     * layout.
     */
    @NonNull
    @Deprecated
    public static FragmentAccountRiskWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAccountRiskWebBinding>inflateInternal(inflater, R.layout.fragment_account_risk_web, null, false, bindingComponent);
    }

    public static FragmentAccountRiskWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree already inflated from the web layout; the cast requires that layout's
     * binding.
     */
    @Deprecated
    public static FragmentAccountRiskWebBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentAccountRiskWebBinding)bind(bindingComponent, view, R.layout.fragment_account_risk_web);
    }
}
