/*
 * Declares two views of the hot activity list fragment, an XRecyclerViewWithLoadingEx and a
 * HeaderView, as public final fields. The constructor stores them after passing the component,
 * root and field count to ViewDataBinding.
 */
package com.solvator.componentuser.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.solvator.basiclib.widget.titlebar.HeaderView;

/**
 * Holds the views with ids in fragment_hot_activity_list, under the names its screen reads.
 */
public abstract class FragmentHotActivityListBinding extends ViewDataBinding {

    @NonNull
    public final XRecyclerViewWithLoadingEx recyclerView;

    @NonNull
    public final HeaderView titleBar;

    /**
     * The order is the list view, then the header view, matching the fields.
     */
    protected FragmentHotActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount, XRecyclerViewWithLoadingEx recyclerView, HeaderView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
