/*
 * Gives activity code typed access to the RecyclerView and invite TextView of the
 * activity_remove_team_member layout. It also has static factories that either inflate that layout
 * or attach to a tree already inflated from it. Each factory ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.activity_remove_team_member, and the result is
 * cast to this type. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), so they behave like the component-taking overloads called
 * with that default.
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
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.solvator.componentchat.R;

/**
 * Holds the views of activity_remove_team_member. Each field is set once in the constructor and stays non-null for
 * the life of the binding.
 */
public abstract class ActivityRemoveTeamMemberBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvInvite;

    /**
     * obj is the binding component and i2 the number of observed local fields handed to
     * ViewDataBinding. The views are already located by the subclass, so this constructor only
     * stores them.
     */
    protected ActivityRemoveTeamMemberBinding(Object obj, View view, int i2, RecyclerView recyclerView, TextView tvInvite) {
        super(obj, view, i2);
        this.recyclerView = recyclerView;
        this.tvInvite = tvInvite;
    }

    /**
     * Shorthand for bind(view, default component). The view should be the root inflated from this
     * layout, because the layout id, not the view, decides which binding is built.
     */
    public static ActivityRemoveTeamMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRemoveTeamMemberBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityRemoveTeamMemberBinding) ViewDataBinding.bind(obj, view, R.layout.activity_remove_team_member);
    }

    /**
     * z works as in LayoutInflater: true adds the inflated root to viewGroup; false leaves it
     * detached, and viewGroup, when non-null, only supplies layout parameters.
     */
    @NonNull
    public static ActivityRemoveTeamMemberBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRemoveTeamMemberBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityRemoveTeamMemberBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_remove_team_member, viewGroup, z, obj);
    }

    /**
     * Inflates with a null parent and attachToParent false, so the root comes back detached and
     * without parent layout parameters.
     */
    @Deprecated
    @NonNull
    public static ActivityRemoveTeamMemberBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityRemoveTeamMemberBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_remove_team_member, null, false, obj);
    }

    /**
     * Same detached inflation as the two-argument overload, using the default component.
     */
    @NonNull
    public static ActivityRemoveTeamMemberBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
