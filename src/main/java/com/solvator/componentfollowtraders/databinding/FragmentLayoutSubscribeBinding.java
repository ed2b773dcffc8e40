/*
 * Declares typed handles for a search field, a clear icon and a list from
 * fragment_layout_subscribe, with static helpers to bind or inflate that layout. The plain helpers
 * resolve DataBindingUtil's default component and forward to deprecated variants that take an
 * explicit one. Those call bind or ViewDataBinding.inflateInternal and cast the result. The
 * layout's root view has no field here.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentfollowtraders.R;

public abstract class FragmentLayoutSubscribeBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final RecyclerView XRecyclerview;

    /**
     * Parameters run search field, clear icon, list, matching field order; a subclass must pass
     * its views in this sequence.
     */
    protected FragmentLayoutSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etSearch, ImageView ivClear, RecyclerView XRecyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.XRecyclerview = XRecyclerview;
    }

    /**
     * Expects a tree inflated from fragment_layout_subscribe; if the binding found is of another
     * type, the cast throws ClassCastException.
     */
    public static FragmentLayoutSubscribeBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLayoutSubscribeBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new tree to root; false returns it detached, with a non-null
        // root still supplying layout parameters for its top view.
        return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLayoutSubscribeBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLayoutSubscribeBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentLayoutSubscribeBinding)bind(bindingComponent, view, R.layout.fragment_layout_subscribe);
    }

    @Deprecated
    @NonNull
    public static FragmentLayoutSubscribeBinding inflateLayoutAttachedWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentLayoutSubscribeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_layout_subscribe, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentLayoutSubscribeBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent and false, so the caller receives a detached tree.
        return (FragmentLayoutSubscribeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_layout_subscribe, null, false, bindingComponent);
    }
}
