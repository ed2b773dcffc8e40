/*
 * Exposes four views of the attention fragment layout (a swipe-refresh container, a RecyclerView,
 * a status layout and a FrameLayout) and static helpers to inflate or bind that layout. The
 * helpers route through the base class's bind or inflateInternal with
 * R.layout.social_fragment_attention and cast the result. The variants without a component
 * argument use DataBindingUtil's default component.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.status.UnloginStatusLayout;
import com.solvator.componentsocial.R;

/**
 * Binding for social_fragment_attention.xml
 */
public abstract class SocialFragmentAttentionBinding extends ViewDataBinding {

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView emptyRecyclerView;

    @NonNull
    public final UnloginStatusLayout statusLayout;

    @NonNull
    public final FrameLayout containerLayout;

    /**
     * Parameter order differs from field order: the refresh layout comes last, and the
     * implementation passes its root view there, so a reorder must change both classes.
     */
    protected SocialFragmentAttentionBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView emptyRecyclerView
            , UnloginStatusLayout statusLayout
            , FrameLayout containerLayout
            , SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyRecyclerView = emptyRecyclerView;
        this.statusLayout = statusLayout;
        this.containerLayout = containerLayout;
        this.refreshLayout = refreshLayout;
    }

    @Deprecated
    public static SocialFragmentAttentionBinding bindWithComponent(@NonNull View rootView, @Nullable Object component) {
        return (SocialFragmentAttentionBinding)bind(component, rootView, R.layout.social_fragment_attention);
    }

    public static SocialFragmentAttentionBinding bindDefault(@NonNull View rootView) {
        return bindWithComponent(rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SocialFragmentAttentionBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add the returned root to
        // a container.
        return (SocialFragmentAttentionBinding)inflateInternal(inflater, R.layout.social_fragment_attention, null, false, component);
    }

    @Deprecated
    @NonNull
    public static SocialFragmentAttentionBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup account, boolean attachToParent, @Nullable Object component) {
        // account serves as the parent for layout params and, with attachToParent true, receives
        // the inflated root.
        return (SocialFragmentAttentionBinding)inflateInternal(inflater, R.layout.social_fragment_attention, account, attachToParent, component);
    }

    @NonNull
    public static SocialFragmentAttentionBinding inflateDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup account, boolean attachToParent) {
        return inflateAttachedWithComponent(inflater, account, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialFragmentAttentionBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Equivalent to inflateWithComponent(inflater, null) unless a default component was set on
        // DataBindingUtil.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
