/*
 * Concrete binding for activity_team_check. mapBindings scans the tree once into a four-slot
 * array: the LinearLayout root at 0 and the three id-tagged views after it. The private
 * constructor unpacks that array into the parent's fields. Nothing is bound from data, so
 * executeBindings only resets the dirty flag. invalidateAll sets the flag and schedules the reset
 * through requestRebind.
 */
package com.solvator.componentchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.solvator.componentchat.R;

public class ActivityTeamCheckBindingImpl extends ActivityTeamCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * recycler_view goes to slot 1, tv_num to 2 and swipe_refresh to 3; slot 0 is reserved for the
     * root, hence the size 4 below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-rebind flag guarded by this object's monitor; zero after executeBindings, non-zero
     * after invalidateAll.
     */
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.tv_num, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
    }

    public ActivityTeamCheckBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * The flag is set under the lock, but requestRebind is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override
    public boolean setVariable(int i2, @Nullable Object obj) {
        return true;
    }

    /**
     * objArr[1] is the RecyclerView, objArr[3] the SwipeRefreshLayout and objArr[2] the count
     * TextView, reordered to match the parent's parameters.
     */
    private ActivityTeamCheckBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[1], (SwipeRefreshLayout) objArr[3], (TextView) objArr[2]);
        // Starts with every bit set; invalidateAll then narrows it to 1, so a rebind is pending
        // either way until executeBindings runs.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root after the mapping tag on the root is cleared.
        setRootTag(view);
        invalidateAll();
    }
}
