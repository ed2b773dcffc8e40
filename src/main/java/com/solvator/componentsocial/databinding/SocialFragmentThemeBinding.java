/*
 * Abstract typed binding for the theme layout. It exposes the swipe-refresh view and the theme
 * list as final fields and offers static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the social_fragment_theme layout
 * id. Variants that take no component pass DataBindingUtil's default component.
 */
package com.solvator.componentsocial.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvator.componentsocial.R;

public abstract class SocialFragmentThemeBinding extends ViewDataBinding {

    /**
     * A concrete subclass supplies the views in this order: the swipe refresh first, then the
     * list.
     */
    protected SocialFragmentThemeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SwipeRefreshLayout swipeRefresh
            , RecyclerView themeList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.themeList = themeList;
    }
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView themeList;

    @NonNull
    public static SocialFragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached anywhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SocialFragmentThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (SocialFragmentThemeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_theme, null, false, bindingComponent);
    }
    @NonNull
    public static SocialFragmentThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SocialFragmentThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SocialFragmentThemeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_theme, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static SocialFragmentThemeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view; that view must come from the social_fragment_theme
        // layout that matches the id passed here.
        return (SocialFragmentThemeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.social_fragment_theme);
    }
    public static SocialFragmentThemeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
