/*
 * Holds final references to the header, text and list views of the user_activity_my_chatroom
 * layout, and offers static factories that produce them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Overloads without a component parameter
 * fill in DataBindingUtil's default component, which is null unless one was set. bind wraps a view
 * that was already inflated from this layout. The result is whichever subclass the data binding
 * library maps to the layout, cast to this type.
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

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

public abstract class UserActivityMyChatroomBinding extends ViewDataBinding {
    @NonNull
    public final HeaderView headView;
    @NonNull
    public final TextView introTextV;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A subclass passes the views it found in the layout. The references are fixed here and never
     * reassigned.
     */
    protected UserActivityMyChatroomBinding(Object _bindingComponent, View _root,
        int _localFieldCount, HeaderView headView, TextView introTextV,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headView = headView;
        this.introTextV = introTextV;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static UserActivityMyChatroomBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityMyChatroomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Following LayoutInflater rules, a non-null root supplies layout parameters. If
        // attachToRoot is true, the inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityMyChatroomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (UserActivityMyChatroomBinding)ViewDataBinding.<UserActivityMyChatroomBinding>inflateInternal(inflater, R.layout.user_activity_my_chatroom, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static UserActivityMyChatroomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The null parent and false flag leave the inflated view detached, with no layout
        // parameters from a parent.
        return (UserActivityMyChatroomBinding)ViewDataBinding.<UserActivityMyChatroomBinding>inflateInternal(inflater, R.layout.user_activity_my_chatroom, null, false, bindingComponent);
    }

    public static UserActivityMyChatroomBinding bind(@NonNull View view) {
        // Uses the default component, then resolves the binding through the two-argument overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityMyChatroomBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must have been inflated from user_activity_my_chatroom for the cast to this
        // type to succeed.
        return (UserActivityMyChatroomBinding)bind(bindingComponent, view, com.solvator.componentuser.R.layout.user_activity_my_chatroom);
    }
}
