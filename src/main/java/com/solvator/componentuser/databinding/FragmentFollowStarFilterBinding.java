package com.solvator.componentuser.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.solvator.componentuser.widget.FollowStarFilterView;

/**
 * Holds the views with ids in fragment_follow_star_filter, under the names its screen reads.
 */
public abstract class FragmentFollowStarFilterBinding extends ViewDataBinding {

    @NonNull
    public final FollowStarFilterView filterView;

    protected FragmentFollowStarFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, FollowStarFilterView filterView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterView = filterView;
    }
}
