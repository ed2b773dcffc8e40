/*
 * Builds the concrete binding for layout_position_time_wrapper. mapBindings walks the inflated
 * tree into a nine-slot array, with the root LinearLayout in slot 0 and the eight id-tagged views
 * in the slots listed in sViewsWithIds. The private constructor casts those slots into the
 * superclass fields. Afterwards invalidateAll, executeBindings and hasPendingBindings only move a
 * dirty flag between set and cleared, since no values are bound into the views.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * No variables: the constructor only hands the views of layout_position_time_wrapper to the base class.
 */
public class LayoutPositionTimeWrapperBindingImpl extends LayoutPositionTimeWrapperBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot table for mapBindings; for example R.id.chart goes to slot 2 and R.id.scatter_chart to
     * slot 6, keeping the two chart views apart.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.binding, 1);
        sViewsWithIds.put(R.id.chart, 2);
        sViewsWithIds.put(R.id.tv_selector_time, 3);
        sViewsWithIds.put(R.id.potion_total_time, 4);
        sViewsWithIds.put(R.id.tv_no_data, 5);
        sViewsWithIds.put(R.id.scatter_chart, 6);
        sViewsWithIds.put(R.id.scatter_chart_cb_loss, 7);
        sViewsWithIds.put(R.id.scatter_chart_cb_profit, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutPositionTimeWrapperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutPositionTimeWrapperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. bindings[4] (R.id.potion_total_time) is
        // the third argument, and bindings[3] (R.id.tv_selector_time) comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.solvator.componentfollowtraders.widget.chart.CustomFollowScatterBarChart) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.solvator.componentfollowtraders.widget.chart.CustomFollowScatterBarChart) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so setRootTag can record this binding on it; the closing
        // invalidateAll queues the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0, the only flag this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to change
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and value without storing either.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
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
