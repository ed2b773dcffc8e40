/*
 * Fills the trading-detail binding's nine view fields from the inflated tree, including the root
 * itself as rootLayout. The constructor maps views into a nine-slot array by tag, passes them to
 * the parent in its parameter order, clears the root's mapping tag, registers the binding on the
 * root and requests a rebind. The layout declares no variables or observed fields, so a rebind
 * only clears the dirty flag.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public class FollowtradersViewTraderDetailTradingdetailBindingImpl extends FollowtradersViewTraderDetailTradingdetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // maps each view id to its index in the bindings array
    static {
        // No included layouts, so lookup relies only on the id map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 follow registration order; slot 0 is the root, which needs no id entry
        // here.
        sViewsWithIds.put(R.id.trader_power, 1);
        sViewsWithIds.put(R.id.trader_power_title, 2);
        sViewsWithIds.put(R.id.dash, 3);
        sViewsWithIds.put(R.id.textLeft, 4);
        sViewsWithIds.put(R.id.textMiddle, 5);
        sViewsWithIds.put(R.id.dash2, 6);
        sViewsWithIds.put(R.id.textRight, 7);
        sViewsWithIds.put(R.id.arrow_right, 8);
    }

    /**
     * Set to -1 initially and replaced with 0x1 by invalidateAll in the constructor; non-zero
     * means a rebind is pending.
     */
    private long mDirtyFlags = -1;

    public FollowtradersViewTraderDetailTradingdetailBindingImpl(@Nullable
                                                                 DataBindingComponent bindingComponent, @NonNull
                                                                 View root) {
        // Nine slots hold the eight mapped views and the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FollowtradersViewTraderDetailTradingdetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as rootLayout, so no private root field is needed; the other
        // slots follow the parent's parameter order, and a mismatch fails the cast.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[8]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2]
        );
        // Clears the root's mapping tag through the public field before setRootTag stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to the next frame so several invalidations result in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work of a rebind here: resetting the flag, with no view updated.
            mDirtyFlags = 0;
        }
    }
}
