/*
 * Declares the emptyGroup Group and the recyclerview RecyclerView of the variety theme fragment as
 * public final fields, set once by the constructor.
 */
package com.solvator.componentuser.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views with ids in fragment_variety_theme, under the names its screen reads.
 */
public abstract class FragmentVarietyThemeBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Group: changing its visibility changes that of every view it references.
     */
    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final RecyclerView recyclerview;

    protected FragmentVarietyThemeBinding(Object _bindingComponent, View _root, int _localFieldCount, Group emptyGroup, RecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyGroup = emptyGroup;
        this.recyclerview = recyclerview;
    }
}
