/*
 * Exposes the order layout's list and its empty-state text as typed fields, plus static helpers
 * that bind or inflate fragment_layout_order. The convenience helpers fetch DataBindingUtil's
 * default component and forward to deprecated variants that take an explicit component. Those call
 * bind or ViewDataBinding.inflateInternal and cast the result. The root view has no field here.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentfollowtraders.R;

public abstract class FragmentLayoutOrderBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final RecyclerView XRecyclerview;

    /**
     * The list comes before the text view in the argument list, though the fields are declared the
     * other way round; callers must follow this order.
     */
    protected FragmentLayoutOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView XRecyclerview, TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNoData = tvNoData;
        this.XRecyclerview = XRecyclerview;
    }

    /**
     * Expects a tree inflated from fragment_layout_order; if the binding found for it has another
     * type, the cast throws ClassCastException.
     */
    public static FragmentLayoutOrderBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLayoutOrderBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLayoutOrderBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the top view receives no layout parameters from a container.
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLayoutOrderBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentLayoutOrderBinding)bind(bindingComponent, view, R.layout.fragment_layout_order);
    }

    @Deprecated
    @NonNull
    public static FragmentLayoutOrderBinding inflateLayoutAttachedWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentLayoutOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_layout_order, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentLayoutOrderBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent and false: the returned tree stays detached until a caller adds it somewhere.
        return (FragmentLayoutOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_layout_order, null, false, bindingComponent);
    }
}
