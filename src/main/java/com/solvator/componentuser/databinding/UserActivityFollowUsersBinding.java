/*
 * Gives typed access to four views of the user_activity_follow_users layout: a title, a
 * description, a RecyclerView and an enter button. The root view is not exposed as a field.
 * Instances come from the static inflate or bind methods. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that do. Those pass
 * R.layout.user_activity_follow_users to ViewDataBinding.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentuser.R;
import com.solvator.widget.Button;

public abstract class UserActivityFollowUsersBinding extends ViewDataBinding {

    @NonNull
    public final TextView followUserDesc;

    /**
     * Its type is the custom Button imported above, not android.widget.Button. The layout has to
     * declare that same type, or the cast that fills this field fails.
     */
    @NonNull
    public final Button followUserEnter;

    @NonNull
    public final RecyclerView followUserRv;

    @NonNull
    public final TextView followUserTitle;

    /**
     * Parameters are positional, and the two TextViews share a type, so swapping followUserDesc
     * and followUserTitle would compile but bind the wrong views.
     */
    protected UserActivityFollowUsersBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView followUserDesc, Button followUserEnter, RecyclerView followUserRv, TextView followUserTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followUserDesc = followUserDesc;
        this.followUserEnter = followUserEnter;
        this.followUserRv = followUserRv;
        this.followUserTitle = followUserTitle;
    }

    @NonNull
    public static UserActivityFollowUsersBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, no attach, default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityFollowUsersBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // A null parent means the root's layout params are not resolved against any container, and
        // the caller adds the root to a hierarchy.
        return ViewDataBinding.<UserActivityFollowUsersBinding>inflateInternal(inflater, R.layout.user_activity_follow_users,
                null, false, component);
    }

    @NonNull
    public static UserActivityFollowUsersBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // For trees inflated into an existing ViewGroup, for example RecyclerView rows or fragment
        // containers. The default component is filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityFollowUsersBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object component) {
        // attachToRoot true adds the tree to root before returning.
        return ViewDataBinding.<UserActivityFollowUsersBinding>inflateInternal(inflater, R.layout.user_activity_follow_users,
                root, attachToRoot, component);
    }

    public static UserActivityFollowUsersBinding bind(@NonNull View view) {
        // Wraps an already inflated user_activity_follow_users tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityFollowUsersBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        // The layout id given here is what selects this binding type, and the cast depends on it.
        return (UserActivityFollowUsersBinding)bind(component, view, R.layout.user_activity_follow_users);
    }
}
