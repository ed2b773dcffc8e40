/*
 * Gives typed access to the header, list and side bar of the activity_imait_contact_selector
 * layout through three final fields, plus static methods that bind an existing view or inflate the
 * layout. Each method reaches ViewDataBinding.bind or inflateInternal with that layout id. The
 * fields are filled only through the protected constructor, which
 * ActivityImaitContactSelectorBindingImpl calls with views looked up by id.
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

import com.solvator.basiclib.widget.seekbar.SideBar;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;

public abstract class ActivityImaitContactSelectorBinding extends ViewDataBinding {

    /**
     * Filled from the view with id headerView (slot 1).
     */
    @NonNull
    public final HeaderView headerView;

    /**
     * Filled from id recycler_view (slot 2).
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Filled from id side_bar (slot 3).
     */
    @NonNull
    public final SideBar sideBar;

    /**
     * The int goes to ViewDataBinding as its observed-field count, and the subclass passes 0. The
     * views arrive by position, so this parameter order must match the subclass's super call.
     */
    protected ActivityImaitContactSelectorBinding(Object obj, View view, int i2, HeaderView headerView, RecyclerView recyclerView, SideBar sideBar) {
        super(obj, view, i2);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
    }

    public static ActivityImaitContactSelectorBinding bind(@NonNull View view) {
        // Forwards the default DataBindingComponent, null unless one was set through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImaitContactSelectorBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityImaitContactSelectorBinding) ViewDataBinding.bind(obj, view, R.layout.activity_imait_contact_selector);
    }

    @NonNull
    public static ActivityImaitContactSelectorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z decides whether the inflated root is attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImaitContactSelectorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityImaitContactSelectorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_imait_contact_selector, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityImaitContactSelectorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with a null parent and no attachment, so the root's layout_ attributes are not
        // resolved against a parent.
        return (ActivityImaitContactSelectorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_imait_contact_selector, null, false, obj);
    }

    @NonNull
    public static ActivityImaitContactSelectorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
