/*
 * Builds the concrete insert-record binding from an inflated view. mapBindings collects the tree
 * into a 23-slot array using viewIdMap, and the private constructor casts slots 1 to 22 to their
 * view types and passes them to the parent. Slot 0 becomes the root ConstraintLayout. Dirty
 * tracking uses one long guarded by the object's lock. It is set on construction and only cleared
 * by executeBindings, which writes to no view.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class SocialActivityInsertRecordBindingImpl extends SocialActivityInsertRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * The slot numbers are the array indices read in the private constructor. For example,
     * R.id.orderChart at 22 becomes the chart wrapper argument, and R.id.close_act at 2 becomes
     * closeAct.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.top_layout, 1);
        viewIdMap.put(R.id.close_act, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.confirm, 4);
        viewIdMap.put(R.id.top_divider_line, 5);
        viewIdMap.put(R.id.ac_layout, 6);
        viewIdMap.put(R.id.tvTradeAccountTitle, 7);
        viewIdMap.put(R.id.tvTradeAccount, 8);
        viewIdMap.put(R.id.ivArrow, 9);
        viewIdMap.put(R.id.time_layout, 10);
        viewIdMap.put(R.id.pc_layout, 11);
        viewIdMap.put(R.id.leftTimeLayout, 12);
        viewIdMap.put(R.id.tvStartTimeTitle, 13);
        viewIdMap.put(R.id.tvStartTime, 14);
        viewIdMap.put(R.id.tvGapTime, 15);
        viewIdMap.put(R.id.rightTimeLayout, 16);
        viewIdMap.put(R.id.tvEndTimeTitle, 17);
        viewIdMap.put(R.id.tvEndTime, 18);
        viewIdMap.put(R.id.pre_layout, 19);
        viewIdMap.put(R.id.tvPreviewHint, 20);
        viewIdMap.put(R.id.tvShowRChartHint, 21);
        viewIdMap.put(R.id.orderChart, 22);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SocialActivityInsertRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 23 slots: the root at 0 and the 22 mapped ids at 1 to 22.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, viewIdMap));
    }

    private SocialActivityInsertRecordBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical field order, so the slots are read out of
        // order. Slot 6 (ac_layout) comes first and slot 7 (tvTradeAccountTitle) comes last.
        super(bindingComponent, root, 0,
            (android.widget.LinearLayout) bindings[6],
            (android.widget.ImageView) bindings[2],
            (android.widget.TextView) bindings[4],
            (android.widget.ImageView) bindings[9],
            (android.widget.LinearLayout) bindings[12],
            (com.solvator.componentsocial.widget.chart.TradeRecordChartWrapper) bindings[22],
            (android.widget.LinearLayout) bindings[11],
            (android.widget.LinearLayout) bindings[19],
            (android.widget.LinearLayout) bindings[16],
            (android.widget.RelativeLayout) bindings[10],
            (android.widget.TextView) bindings[3],
            (com.solvator.basiclib.widget.line.DividerLine) bindings[5],
            (android.widget.RelativeLayout) bindings[1],
            (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[17],
            (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[20],
            (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[14],
            (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[8],
            (android.widget.TextView) bindings[7]);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to find the root. setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The initial dirty bit makes the first scheduled pass call executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing finer is tracked. requestRebind schedules the
            // pass that clears it.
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
        // Reports success for any id, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Once reset under the lock, hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
