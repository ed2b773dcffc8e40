/*
 * Wraps the activity_team_check layout, exposing its list, its pull-to-refresh container and the
 * count TextView as typed fields. Creation goes through the static bind and inflate overloads.
 * They all resolve to ViewDataBinding.bind or inflateInternal with R.layout.activity_team_check
 * and cast the result to this type. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(), so choosing between them changes only which component the
 * binding receives.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.solvator.componentchat.R;

/**
 * Holds the views of activity_team_check. Each field is set once in the constructor and stays non-null for
 * the life of the binding.
 */
public abstract class ActivityTeamCheckBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvNum;

    /**
     * The parameter order here (recyclerView, swipeRefresh, tvNum) is the order the subclass must
     * pass. It differs from the slot order used when the views are located. i2 goes to
     * ViewDataBinding as the count of observed local fields.
     */
    protected ActivityTeamCheckBinding(Object obj, View view, int i2, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView tvNum) {
        super(obj, view, i2);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tvNum = tvNum;
    }

    /**
     * Attaches to an existing root using the default component; the root must come from
     * activity_team_check for the cast to this type to succeed.
     */
    public static ActivityTeamCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeamCheckBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityTeamCheckBinding) ViewDataBinding.bind(obj, view, R.layout.activity_team_check);
    }

    /**
     * When z is true the new root is added to viewGroup; when false viewGroup only contributes
     * layout parameters if it is non-null.
     */
    @NonNull
    public static ActivityTeamCheckBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTeamCheckBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityTeamCheckBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_team_check, viewGroup, z, obj);
    }

    /**
     * Passes a null parent and false, so the returned root is unattached and has no parent layout
     * parameters.
     */
    @Deprecated
    @NonNull
    public static ActivityTeamCheckBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityTeamCheckBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_team_check, null, false, obj);
    }

    /**
     * Convenience form of the detached overload above with the default component.
     */
    @NonNull
    public static ActivityTeamCheckBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
