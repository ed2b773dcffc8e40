/*
 * Concrete binding for the account-switch popup layout. A static table maps each view id to a
 * slot, and the public constructor asks ViewDataBinding.mapBindings to fill a 25-slot array from
 * the inflated tree. The private constructor hands those slots to the superclass fields. No
 * variables or observables are bound, so the dirty-flag methods only record and clear a pending
 * pass, and executeBindings has no expressions to apply.
 */
package com.solvator.componenttrade.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.solvator.componenttrade.R;

public class ViewTradePopChangeAccountRootBindingImpl extends ViewTradePopChangeAccountRootBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Slot 0 is absent because mapBindings
     * puts the root there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_account, 1);
        sViewsWithIds.put(R.id.tv_broker_name, 2);
        sViewsWithIds.put(R.id.iv_refreshing, 3);
        sViewsWithIds.put(R.id.tv_password_error, 4);
        sViewsWithIds.put(R.id.tv_floating_profit_title, 5);
        sViewsWithIds.put(R.id.tv_floating_profit, 6);
        sViewsWithIds.put(R.id.tv_net_worth_title, 7);
        sViewsWithIds.put(R.id.tv_net_worth, 8);
        sViewsWithIds.put(R.id.tv_used_deposit_title, 9);
        sViewsWithIds.put(R.id.tv_used_deposit, 10);
        sViewsWithIds.put(R.id.tv_available_deposit_title, 11);
        sViewsWithIds.put(R.id.tv_available_deposit, 12);
        sViewsWithIds.put(R.id.tv_deposit_rate_title, 13);
        sViewsWithIds.put(R.id.tv_deposit_rate, 14);
        sViewsWithIds.put(R.id.cl_more_data, 15);
        sViewsWithIds.put(R.id.tv_daily_profit_title, 16);
        sViewsWithIds.put(R.id.iv_more_data, 17);
        sViewsWithIds.put(R.id.view_daily_profit, 18);
        sViewsWithIds.put(R.id.ll_other_account, 19);
        sViewsWithIds.put(R.id.rv_account, 20);
        sViewsWithIds.put(R.id.ll_add_account, 21);
        sViewsWithIds.put(R.id.tv_add_hint, 22);
        sViewsWithIds.put(R.id.tv_add_account, 23);
        sViewsWithIds.put(R.id.dv_arrow, 24);
    }

    /**
     * All bits are set, so a binding is pending from construction even before invalidateAll
     * narrows the flags to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewTradePopChangeAccountRootBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The count 25 covers slot indexes 0 through 24.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ViewTradePopChangeAccountRootBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes a local field count of 0 because nothing observable is tracked. Each cast must
        // match the view type at its slot: slot 15 is the ConstraintLayout, and slot 0, the root,
        // is the CustomSheetLayout.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (com.solvator.componenttrade.widget.DownArrowView) bindings[24]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[19]
                , (com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView) bindings[20]
                , (com.solvator.componenttrade.widget.CustomSheetLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[22]
                , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (com.solvator.componenttrade.widget.DailyProfitView) bindings[18]
        );
        // Clears the plain tag on the root after mapping; setRootTag then links this binding to
        // the root view so the library can find it from the view later.
        this.sheetLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and every id, known or not, returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one synchronized step, so a concurrent invalidateAll is
        // either seen here or left for the next pass. After this, hasPendingBindings returns false
        // until the binding is invalidated again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
