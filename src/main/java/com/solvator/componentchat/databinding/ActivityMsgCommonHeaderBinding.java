/*
 * Typed access to the three id-bearing views of the activity_msg_common_header layout, plus static
 * factories that either inflate that layout or bind a view already inflated from it. Every factory
 * ends in ViewDataBinding.bind or inflateInternal with R.layout.activity_msg_common_header, which
 * the module's mapper answers with an ActivityMsgCommonHeaderBindingImpl; the casts here rely on
 * that.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;

/**
 * Holds the views of activity_msg_common_header. Each field is set once in the constructor and stays non-null for
 * the life of the binding.
 */
public abstract class ActivityMsgCommonHeaderBinding extends ViewDataBinding {

    @NonNull
    public final HeaderView headerview;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshlayout;

    /**
     * Called only by subclasses with the views already found; the int goes straight to
     * ViewDataBinding and the three views are stored as given, in the order headerview,
     * recyclerView, swipeRefreshlayout.
     */
    protected ActivityMsgCommonHeaderBinding(Object obj, View view, int i2, HeaderView headerview, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshlayout) {
        super(obj, view, i2);
        this.headerview = headerview;
        this.recyclerView = recyclerView;
        this.swipeRefreshlayout = swipeRefreshlayout;
    }

    /**
     * Uses the component registered through DataBindingUtil.setDefaultComponent, which is null
     * unless one was set.
     */
    public static ActivityMsgCommonHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMsgCommonHeaderBinding bind(@NonNull View view, @Nullable Object obj) {
        // The mapper throws IllegalArgumentException if the view's tag is not this layout's, for
        // example a view inflated from activity_mytip carrying "layout/activity_mytip_0".
        return (ActivityMsgCommonHeaderBinding) ViewDataBinding.bind(obj, view, R.layout.activity_msg_common_header);
    }

    @NonNull
    public static ActivityMsgCommonHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMsgCommonHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityMsgCommonHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_msg_common_header, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityMsgCommonHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With no parent given, the root's own layout_ attributes are not turned into layout
        // parameters.
        return (ActivityMsgCommonHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_msg_common_header, null, false, obj);
    }

    /**
     * Delegates to the (inflater, Object) overload with the default component, so the result has
     * no parent and is not attached.
     */
    @NonNull
    public static ActivityMsgCommonHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
