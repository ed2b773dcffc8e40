/*
 * Binds the symbol detail screen's views. At construction it walks the inflated tree once,
 * collects the root and the eleven views with ids listed in sViewsWithIds into a twelve-slot
 * array, and hands them to the parent class's constructor. It has no variables and no observed
 * fields, so the dirty-flag cycle runs only once. The constructor calls invalidateAll, which sets
 * the flag and asks for a rebind, and executeBindings then clears the flag without touching any
 * view.
 */
package com.solvator.componenttrade.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.finance.FloatFinanceCalendarView;
import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.componenttrade.R;

public class TradeActivitySymbolDetailBindingImpl extends TradeActivitySymbolDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take slots 1 through 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.black_imageV, 2);
        sViewsWithIds.put(R.id.symbol_textV, 3);
        sViewsWithIds.put(R.id.symbol_price, 4);
        sViewsWithIds.put(R.id.attention_textV, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.finance_calendar_view, 7);
        sViewsWithIds.put(R.id.bottom_layout, 8);
        sViewsWithIds.put(R.id.goto_share, 9);
        sViewsWithIds.put(R.id.write_comment, 10);
        sViewsWithIds.put(R.id.goto_trade, 11);
    }

    public TradeActivitySymbolDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is the root slot plus the 11 ids in sViewsWithIds; because sIncludes is
        // null, no included layout is expanded.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TradeActivitySymbolDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked. Each array entry is cast
        // to the type the parent expects: bindings[5] is the view whose id is attention_textV, and
        // bindings[0] is the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[8]
            , (FrameLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (FloatFinanceCalendarView) bindings[7]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (PriceTextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[10]
            );
        // Clears the plain tag that marked the root for mapping; setRootTag then stores this
        // binding on the root so DataBindingUtil.getBinding can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with one pending pass; it writes no view, but hasPendingBindings returns true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags; 0x1 is the only flag, so the result is the
                // same. The lock is shared with hasPendingBindings and executeBindings, which read
                // and clear the same field.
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
        // Accepts any id and returns true without storing a value, since this class holds no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every change callback returns false and schedules
        // nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
