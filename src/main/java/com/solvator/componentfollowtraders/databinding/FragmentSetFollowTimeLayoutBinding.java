/*
 * Declares the single typed handle, a SelectTimeView, for fragment_set_follow_time_layout, with
 * static helpers to bind an existing tree or inflate the layout. The plain helpers resolve
 * DataBindingUtil's default component and forward to deprecated variants that take an explicit
 * component. Those call bind or ViewDataBinding.inflateInternal and cast the result to this type.
 * Subclasses supply the view through the constructor.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.timeview.SelectTimeView;
import com.solvator.componentfollowtraders.R;

public abstract class FragmentSetFollowTimeLayoutBinding extends ViewDataBinding {

    @NonNull
    public final SelectTimeView TimeView;

    /**
     * _localFieldCount is passed through to ViewDataBinding; TimeView is set once and stays final
     * afterwards.
     */
    protected FragmentSetFollowTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SelectTimeView TimeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.TimeView = TimeView;
    }

    /**
     * Expects a tree inflated from fragment_set_follow_time_layout; a binding of another type
     * makes the cast throw ClassCastException.
     */
    public static FragmentSetFollowTimeLayoutBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetFollowTimeLayoutBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false returns it detached, with a non-null root
        // still giving its top view layout parameters.
        return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetFollowTimeLayoutBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSetFollowTimeLayoutBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentSetFollowTimeLayoutBinding)bind(bindingComponent, view, R.layout.fragment_set_follow_time_layout);
    }

    @Deprecated
    @NonNull
    public static FragmentSetFollowTimeLayoutBinding inflateLayoutAttachedWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentSetFollowTimeLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_set_follow_time_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentSetFollowTimeLayoutBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent and false, so the returned tree is detached.
        return (FragmentSetFollowTimeLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_set_follow_time_layout, null, false, bindingComponent);
    }
}
