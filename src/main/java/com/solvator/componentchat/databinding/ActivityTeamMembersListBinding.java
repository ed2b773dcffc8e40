/*
 * Typed access to the activity_team_members_list layout: a HeaderView title bar, a RecyclerView
 * and a SwipeRefreshLayout. Static bind and inflate overloads build the binding by delegating to
 * ViewDataBinding.bind or inflateInternal with R.layout.activity_team_members_list and casting the
 * result. Those without a component parameter fetch DataBindingUtil.getDefaultComponent() and
 * forward to the explicit-component versions, so every path ends in the same two library calls.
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
 * Holds the views of activity_team_members_list. Each field is set once in the constructor and stays non-null for
 * the life of the binding.
 */
public abstract class ActivityTeamMembersListBinding extends ViewDataBinding {

    /**
     * The title bar widget from the shared widget library, typed as HeaderView rather than a plain
     * View so callers can use its own methods.
     */
    @NonNull
    public final HeaderView headerView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Field name keeps the lower-case l of its view id, swipe_refreshlayout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshlayout;

    /**
     * i2 is passed through to ViewDataBinding as its local field count. The three views are stored
     * in the order headerView, recyclerView, swipeRefreshlayout.
     */
    protected ActivityTeamMembersListBinding(Object obj, View view, int i2, HeaderView headerView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshlayout) {
        super(obj, view, i2);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.swipeRefreshlayout = swipeRefreshlayout;
    }

    /**
     * Binds an already inflated activity_team_members_list root with the default component.
     */
    public static ActivityTeamMembersListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeamMembersListBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityTeamMembersListBinding) ViewDataBinding.bind(obj, view, R.layout.activity_team_members_list);
    }

    /**
     * z is attachToParent: true inserts the root into viewGroup; false only borrows viewGroup's
     * layout parameters when viewGroup is non-null.
     */
    @NonNull
    public static ActivityTeamMembersListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTeamMembersListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityTeamMembersListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_team_members_list, viewGroup, z, obj);
    }

    /**
     * Inflates without a parent and without attaching, so the caller adds the returned root
     * itself.
     */
    @Deprecated
    @NonNull
    public static ActivityTeamMembersListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityTeamMembersListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_team_members_list, null, false, obj);
    }

    /**
     * Default-component form of the detached inflate.
     */
    @NonNull
    public static ActivityTeamMembersListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
