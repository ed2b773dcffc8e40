/*
 * Connects the nineteen view fields of the subscribe price set binding to views found by id in an
 * inflated layout whose root is a ConstraintLayout. mapBindings fills a twenty-slot array, and the
 * public constructor passes it to the private one. The private constructor casts each slot into
 * its position in the superclass constructor, keeps slot 0 as the root, clears its tag and
 * schedules a first rebind. With no variables or observed fields, mDirtyFlags is the only state;
 * it is guarded by the instance lock and cleared by executeBindings.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class ActivitySubscribePriceSetBindingImpl extends ActivitySubscribePriceSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Each id maps to its slot index in the bindings array; for example, R.id.cb_free maps to
        // 7, so bindings[7] is cast to CheckBox and becomes cbFree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_parent, 1);
        sViewsWithIds.put(R.id.layout_iv_close, 2);
        sViewsWithIds.put(R.id.trader_tv_title, 3);
        sViewsWithIds.put(R.id.divider_line, 4);
        sViewsWithIds.put(R.id.common_setting_tip, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.cb_free, 7);
        sViewsWithIds.put(R.id.layout_et_input_parent, 8);
        sViewsWithIds.put(R.id.layout_et_input, 9);
        sViewsWithIds.put(R.id.layout_percent, 10);
        sViewsWithIds.put(R.id.line_et_indicator, 11);
        sViewsWithIds.put(R.id.tv_set_f_count_title, 12);
        sViewsWithIds.put(R.id.layout_tv_tip2, 13);
        sViewsWithIds.put(R.id.layout_btn_save, 14);
        sViewsWithIds.put(R.id.tv_notice, 15);
        sViewsWithIds.put(R.id.tv_subscribe_guarantee, 16);
        sViewsWithIds.put(R.id.tableview, 17);
        sViewsWithIds.put(R.id.tv_subtitle, 18);
        sViewsWithIds.put(R.id.tv_close_time, 19);
    }

    public ActivitySubscribePriceSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 slots cover the root at index 0 and the nineteen ids at indexes 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivitySubscribePriceSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not the slot numbers: clParent is
        // slot 1 but the second view argument, after cbFree from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[11]
            , (com.solvator.basiclib.widget.switchbutton.SwitchButton) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Leaves a pending rebind; since executeBindings sets no views, the rebind only clears the
        // flag.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored: any id and value are ignored and true is reported.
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
