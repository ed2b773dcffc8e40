/*
 * Gives typed access to the header, list and pull-to-refresh views of the activity_find_team
 * layout, and offers static entry points that either bind an already inflated view or inflate the
 * layout. Every overload ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.activity_find_team. The three final fields are filled only through the protected
 * constructor, which ActivityFindTeamBindingImpl calls with views it has looked up by id.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;

public abstract class ActivityFindTeamBinding extends ViewDataBinding {

    /**
     * Filled from the view with id headerView, which ActivityFindTeamBindingImpl maps to slot 1.
     */
    @NonNull
    public final HeaderView headerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The int goes unchanged to ViewDataBinding as its count of observed local fields, and
     * ActivityFindTeamBindingImpl passes 0. The subclass passes the views by position, so
     * reordering these parameters means changing its super call too.
     */
    protected ActivityFindTeamBinding(Object obj, View view, int i2, HeaderView headerView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, i2);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
    }

    public static ActivityFindTeamBinding bind(@NonNull View view) {
        // Forwards the default DataBindingComponent, which is null unless one has been set through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFindTeamBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityFindTeamBinding) ViewDataBinding.bind(obj, view, R.layout.activity_find_team);
    }

    @NonNull
    public static ActivityFindTeamBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z decides whether the inflated root is attached to viewGroup; with a null viewGroup
        // nothing is attached.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFindTeamBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityFindTeamBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_find_team, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityFindTeamBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with false inflates the root detached, so its layout_ attributes are not
        // resolved against any parent.
        return (ActivityFindTeamBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_find_team, null, false, obj);
    }

    @NonNull
    public static ActivityFindTeamBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
