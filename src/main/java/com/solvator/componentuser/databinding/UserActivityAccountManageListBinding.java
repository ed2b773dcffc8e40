/*
 * Keeps final references to the header view and the recycler view of the account manage list
 * layout, so the screen reads them as fields. Subclass code finds both views and passes them in
 * through the constructor.
 */
package com.solvator.componentuser.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.solvator.basiclib.widget.titlebar.HeaderView;

/**
 * Holds the views with ids in user_activity_account_manage_list, under the names its screen reads.
 */
public abstract class UserActivityAccountManageListBinding extends ViewDataBinding {

    @NonNull
    public final HeaderView headerView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The order must match the subclass's casts of its bindings array.
     */
    protected UserActivityAccountManageListBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderView headerView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
    }
}
