/*
 * Fills the wind control setting binding's eleven view fields from an inflated layout with a
 * ConstraintLayout root. The public constructor has mapBindings build a twelve-slot array, with
 * the root at index 0 and the id-mapped views at indexes 1 to 11. The private constructor then
 * casts each slot into the superclass constructor, clears the root tag, registers the binding on
 * the root and marks it dirty. mDirtyFlags is the only state, read and written under the instance
 * lock, and executeBindings only clears it.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class ActivityWindControlSettingBindingImpl extends ActivityWindControlSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Each id's value is its slot: R.id.refreshLayout maps to 10, so bindings[10] is cast to
        // SwipeRefreshLayout for refreshLayout, while recyclerView comes from slot 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.cl_title_parent, 2);
        sViewsWithIds.put(R.id.broker_icon, 3);
        sViewsWithIds.put(R.id.tv_account_index, 4);
        sViewsWithIds.put(R.id.view_line_account, 5);
        sViewsWithIds.put(R.id.tv_account_name, 6);
        sViewsWithIds.put(R.id.account_icon_container, 7);
        sViewsWithIds.put(R.id.tv_account_info, 8);
        sViewsWithIds.put(R.id.iv_account_red_point, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }

    public ActivityWindControlSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots are index 0 for the root plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityWindControlSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets one dirty bit under the lock, then requests a rebind outside the lock so that
     * executeBindings can run later.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true until executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing; any id is accepted and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
