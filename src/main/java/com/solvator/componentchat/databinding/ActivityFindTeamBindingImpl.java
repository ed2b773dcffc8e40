/*
 * Looks up the root and the three id'd views of activity_find_team once, hands the three to the
 * parent's final fields, and keeps a dirty flag that the ViewDataBinding rebind cycle reads and
 * clears. The layout declares no variables or expressions, so a rebind does nothing beyond
 * resetting that flag.
 */
package com.solvator.componentchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;

public class ActivityFindTeamBindingImpl extends ActivityFindTeamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 holds the root,
     * so the ids take slots 1 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending. It is -1 during construction, 1 after invalidateAll and 0
     * once executeBindings has run.
     */
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public ActivityFindTeamBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The size 4 is the three mapped ids plus the root slot. Adding an id to sViewsWithIds
        // requires raising this count to match.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Every read and write of mDirtyFlags takes this lock, so a flag set by a concurrent
        // invalidateAll is not lost.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        return true;
    }

    private ActivityFindTeamBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The casts read fixed slots from sViewsWithIds. Slot 1 is the header, slot 3 the list and
        // slot 2 the refresh layout, which is why the argument order differs from the slot order.
        super(dataBindingComponent, view, 0, (HeaderView) objArr[1], (RecyclerView) objArr[3], (SwipeRefreshLayout) objArr[2]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Clearing the root's tag keeps later mapping from treating it as an unbound layout root.
        // setRootTag then records this binding on the view so DataBindingUtil.getBinding can find
        // it.
        constraintLayout.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with 1 and schedules the first executeBindings.
        invalidateAll();
    }
}
