/*
 * Collects the views of a dialog layout into fields once, at construction, and binds no data to
 * them. The static table maps each view id to a slot in the array that mapBindings fills by
 * walking the inflated tree. The private constructor casts those slots and passes them to the
 * superclass in that class's parameter order. It then tags the root and requests one rebind. The
 * only state is mDirtyFlags: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each time under the object's lock.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * No variables: the constructor only hands the views of followtraders_activity_mam_push_dialog to the base class.
 */
public class FollowtradersActivityMamPushDialogBindingImpl extends FollowtradersActivityMamPushDialogBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to the slot that view gets in the bindings array; slot 0 is kept
     * for the root, so the values here run from 1 to 26.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mam_push_title, 1);
        sViewsWithIds.put(R.id.mam_push_sum_title, 2);
        sViewsWithIds.put(R.id.mam_push_contain_not_success, 3);
        sViewsWithIds.put(R.id.mam_push_not_success_confirm, 4);
        sViewsWithIds.put(R.id.mam_push_finish, 5);
        sViewsWithIds.put(R.id.mam_push_contain_full, 6);
        sViewsWithIds.put(R.id.mam_push_full_members_value, 7);
        sViewsWithIds.put(R.id.mam_push_full_product_funds_value, 8);
        sViewsWithIds.put(R.id.mam_push_full_expected_rate_value, 9);
        sViewsWithIds.put(R.id.mam_push_full_operating_cycle_value, 10);
        sViewsWithIds.put(R.id.mam_push_full_start_time, 11);
        sViewsWithIds.put(R.id.mam_push_contain_lose, 12);
        sViewsWithIds.put(R.id.mam_push_lose_trade_during_value, 13);
        sViewsWithIds.put(R.id.mam_push_lose_rate_of_return_value, 14);
        sViewsWithIds.put(R.id.mam_push_lose_my_income_value, 15);
        sViewsWithIds.put(R.id.mam_push_lose_confirm, 16);
        sViewsWithIds.put(R.id.mam_push_contain_win, 17);
        sViewsWithIds.put(R.id.mam_push_win_during_value, 18);
        sViewsWithIds.put(R.id.mam_push_win_rate_of_return_value, 19);
        sViewsWithIds.put(R.id.mam_push_win_my_income_value, 20);
        sViewsWithIds.put(R.id.mam_push_win_follower_income_value, 21);
        sViewsWithIds.put(R.id.mam_push_win_confirm, 22);
        sViewsWithIds.put(R.id.mam_push_win_detail, 23);
        sViewsWithIds.put(R.id.mam_push_contain_fail, 24);
        sViewsWithIds.put(R.id.mam_push_fail_reason, 25);
        // The highest slot is 26, so the array needs 27 entries, which is the count the public
        // constructor passes to mapBindings.
        sViewsWithIds.put(R.id.mam_push_fail_confirm, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FollowtradersActivityMamPushDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 27 is the 26 id slots plus root slot 0; a slot number in sViewsWithIds at or above
        // this count would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FollowtradersActivityMamPushDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange has nothing
        // to react to. The casts follow the superclass parameter order, not slot order: the first
        // argument, bindings[24], is the view registered under mam_push_contain_fail. Each cast
        // must match the view class in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // Slot 0 holds the root view itself, which this layout makes a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings used to find the root; the binding is attached
        // separately by the next call.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding or bind on the same
        // view returns this instance later.
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 0x1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read in hasPendingBindings and the
        // clear in executeBindings; requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value that exists
            // before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the result is true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered in the constructor, no field change is ever
        // reported to this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the flag is the whole rebind; after
        // it, hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
