/*
 * Declares three views of the fragment_follow_star_imuser layout, an EditText, an ImageView and a
 * RecyclerView, as public final fields. The constructor sets them once from views a subclass has
 * already found.
 */
package com.solvator.componentuser.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views with ids in fragment_follow_star_imuser, under the names its screen reads.
 */
public abstract class FragmentFollowStarImuserBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Arguments keep the field order; the superclass call receives only the component, root and
     * local field count.
     */
    protected FragmentFollowStarImuserBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivBack, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
    }
}
