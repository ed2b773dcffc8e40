/*
 * Finds the views of the MAM account layout by id and stores them in the abstract holder; the
 * layout has no variables, so there is nothing to bind. The constructor maps the root into a
 * nine-slot array (slot 0 the root, slots 1 to 8 from VIEW_IDS) and casts each slot into its
 * field. It then tags the root and marks the binding dirty. The dirty flag is read and written
 * only while synchronized on the binding: invalidateAll sets it to 1, and executeBindings only
 * resets it to 0.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

/**
 * Bindings impl for user_fragment_mam_account.xml: no variables, the views found by id only.
 */
public class UserFragmentMamAccountBindingImpl extends UserFragmentMamAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    /**
     * Maps each view id to its slot in the bindings array. The slot numbers must match the indexes
     * the private constructor reads, 1 to 8.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.deposit_view, 1);
        VIEW_IDS.put(R.id.follow_fee_lock_view, 2);
        VIEW_IDS.put(R.id.history_lock_view, 3);
        VIEW_IDS.put(R.id.mam_products_recyler_v, 4);
        VIEW_IDS.put(R.id.net_value_text_v, 5);
        VIEW_IDS.put(R.id.part_profit_text_v, 6);
        VIEW_IDS.put(R.id.remain_money_text_v, 7);
        VIEW_IDS.put(R.id.total_profit_text_v, 8);
    }

    @NonNull
    private final android.view.View mboundView0;

    /**
     * Starts at -1 rather than 0, so hasPendingBindings already reports pending work before
     * invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public UserFragmentMamAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root at index 0 plus the eight ids put into VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private UserFragmentMamAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.solvator.componentuser.widget.MineMAMLockView) bindings[2]
            , (com.solvator.componentuser.widget.MineMAMLockView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set, although this binding stores none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there are no variable values to push into the views.
            mDirtyFlags = 0;
        }
    }
}
