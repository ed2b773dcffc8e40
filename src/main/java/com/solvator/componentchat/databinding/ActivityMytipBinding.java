/*
 * Typed access to the three id-bearing views of activity_mytip, the back image, the list and its
 * swipe-refresh container, plus static factories that inflate the layout or bind an existing view
 * of it. Every factory passes R.layout.activity_mytip to ViewDataBinding, whose mapper answers
 * with an ActivityMytipBindingImpl; the casts here depend on that.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.solvator.componentchat.R;

/**
 * Holds the views of activity_mytip. Each field is set once in the constructor and stays non-null for
 * the life of the binding.
 */
public abstract class ActivityMytipBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshlayout;

    /**
     * Called only by subclasses; the int is handed to ViewDataBinding unchanged and the views are
     * stored in the order backImage, recyclerView, swipeRefreshlayout.
     */
    protected ActivityMytipBinding(Object obj, View view, int i2, ImageView backImage, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshlayout) {
        super(obj, view, i2);
        this.backImage = backImage;
        this.recyclerView = recyclerView;
        this.swipeRefreshlayout = swipeRefreshlayout;
    }

    /**
     * Falls back to the component set through DataBindingUtil.setDefaultComponent, null unless one
     * was set.
     */
    public static ActivityMytipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMytipBinding bind(@NonNull View view, @Nullable Object obj) {
        // The mapper throws IllegalArgumentException when the view's tag is not
        // "layout/activity_mytip_0", for example a view from activity_msg_common_header.
        return (ActivityMytipBinding) ViewDataBinding.bind(obj, view, R.layout.activity_mytip);
    }

    @NonNull
    public static ActivityMytipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMytipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityMytipBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_mytip, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityMytipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is given, so the root's layout_ attributes are not applied to it.
        return (ActivityMytipBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_mytip, null, false, obj);
    }

    /**
     * Delegates with the default component to the overload above, giving an unattached root
     * without a parent.
     */
    @NonNull
    public static ActivityMytipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
