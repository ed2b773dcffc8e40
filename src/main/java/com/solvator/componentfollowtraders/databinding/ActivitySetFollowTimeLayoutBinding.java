/*
 * Gives typed access to the header, the frame, the two description texts and the list of the
 * activity_set_follow_time_layout layout, created either by inflating that layout or by binding a
 * view already inflated from it. All inflate overloads reach ViewDataBinding.inflateInternal and
 * all bind overloads reach the inherited static bind with
 * R.layout.activity_set_follow_time_layout, so the runtime selects which concrete subclass fills
 * the fields. Forms without a component argument pass DataBindingUtil.getDefaultComponent() first.
 */
package com.solvator.componentfollowtraders.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentfollowtraders.R;

public abstract class ActivitySetFollowTimeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final HeaderView headerView;
    @NonNull
    public final TextView noSetDescriptionText;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Called only by subclasses, which pass views already cast to the types below. Each reference
     * is stored once in a final field.
     */
    protected ActivitySetFollowTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView descriptionText, FrameLayout frameLayout, HeaderView headerView,
        TextView noSetDescriptionText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.frameLayout = frameLayout;
        this.headerView = headerView;
        this.noSetDescriptionText = noSetDescriptionText;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static ActivitySetFollowTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySetFollowTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller places the returned root
        // view itself.
        return ViewDataBinding.<ActivitySetFollowTimeLayoutBinding>inflateInternal(inflater, R.layout.activity_set_follow_time_layout, null, false, component);
    }
    @NonNull
    public static ActivitySetFollowTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySetFollowTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is given, it supplies layout parameters; attachToRoot decides whether the
        // inflated hierarchy is also added to it.
        return ViewDataBinding.<ActivitySetFollowTimeLayoutBinding>inflateInternal(inflater, R.layout.activity_set_follow_time_layout, root, attachToRoot, component);
    }
    public static ActivitySetFollowTimeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySetFollowTimeLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the runtime returning a subclass of this type for this layout id.
        return (ActivitySetFollowTimeLayoutBinding)bind(component, view, R.layout.activity_set_follow_time_layout);
    }
}
