/*
 * Typed access to the activity_team_notice layout: an EditText for content, a HeaderView, an
 * avatar ImageView, name and time TextViews and a divider View. Static factories either attach to
 * an inflated tree or inflate one. They end in ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_team_notice, with the result cast to this class. Calls that omit the component
 * take DataBindingUtil.getDefaultComponent(), so the component is the only thing that varies
 * between overloads.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;

/**
 * Holds the views of activity_team_notice. Each field is set once in the constructor and stays non-null for
 * the life of the binding.
 */
public abstract class ActivityTeamNoticeBinding extends ViewDataBinding {

    /**
     * EditText rather than TextView, so callers can read and change the text the user typed.
     */
    @NonNull
    public final EditText edContent;

    @NonNull
    public final HeaderView headerView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    /**
     * Held as a plain View; only generic View operations such as visibility apply without a cast.
     */
    @NonNull
    public final View viewLine;

    /**
     * Stores six views in parameter order edContent, headerView, ivAvatar, tvName, tvTime,
     * viewLine. The subclass must supply them in exactly that order.
     */
    protected ActivityTeamNoticeBinding(Object obj, View view, int i2, EditText edContent, HeaderView headerView, ImageView ivAvatar, TextView tvName, TextView tvTime, View viewLine) {
        super(obj, view, i2);
        this.edContent = edContent;
        this.headerView = headerView;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.viewLine = viewLine;
    }

    /**
     * Uses the default component; the root must have been inflated from activity_team_notice.
     */
    public static ActivityTeamNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeamNoticeBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityTeamNoticeBinding) ViewDataBinding.bind(obj, view, R.layout.activity_team_notice);
    }

    /**
     * With z true the root joins viewGroup immediately; with z false the root stays detached and
     * viewGroup, if non-null, supplies only layout parameters.
     */
    @NonNull
    public static ActivityTeamNoticeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTeamNoticeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityTeamNoticeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_team_notice, viewGroup, z, obj);
    }

    /**
     * Null parent and attachToParent false: the returned root is detached.
     */
    @Deprecated
    @NonNull
    public static ActivityTeamNoticeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityTeamNoticeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_team_notice, null, false, obj);
    }

    /**
     * Detached inflation with the default component.
     */
    @NonNull
    public static ActivityTeamNoticeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
