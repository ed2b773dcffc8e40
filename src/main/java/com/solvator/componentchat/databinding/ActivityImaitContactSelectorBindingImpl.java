/*
 * Resolves the root and the three id'd views of activity_imait_contact_selector once, hands the
 * three to the parent's final fields, and keeps a dirty flag for the ViewDataBinding rebind cycle.
 * The layout has no variables or expressions, so a rebind only resets the flag.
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

import com.solvator.basiclib.widget.seekbar.SideBar;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;

public class ActivityImaitContactSelectorBindingImpl extends ActivityImaitContactSelectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives each view id its slot in the mapBindings result. The root takes slot 0, so these ids
     * use slots 1 to 3, and the private constructor reads those same indexes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a rebind is pending. It is -1 during construction, 1 after invalidateAll and 0
     * after executeBindings.
     */
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.side_bar, 3);
    }

    public ActivityImaitContactSelectorBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 4 slots are three ids plus the root. Adding an id to sViewsWithIds needs this number
        // raised.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // The rebind has nothing to apply and only clears the flag, under the lock shared with
        // invalidateAll and hasPendingBindings.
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

    private ActivityImaitContactSelectorBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 1 is the header, slot 2 the list and slot 3 the side bar, matching both
        // sViewsWithIds and the parent constructor's parameter order.
        super(dataBindingComponent, view, 0, (HeaderView) objArr[1], (RecyclerView) objArr[2], (SideBar) objArr[3]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's tag so it is not taken for an unbound layout root again. setRootTag
        // then records this binding on the view for later lookup.
        constraintLayout.setTag(null);
        setRootTag(view);
        // Moves the flag from -1 to 1 and schedules the first executeBindings.
        invalidateAll();
    }
}
