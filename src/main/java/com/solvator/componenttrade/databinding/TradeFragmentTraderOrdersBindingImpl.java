/*
 * Concrete binding for the trader orders layout. One pass over the inflated hierarchy fills a
 * 17-slot array, with the root LinearLayout in slot 0 and views found by id in slots 1 to 16, and
 * the parent constructor receives them in its own parameter order. With no variables and no
 * observed fields, its only state is a dirty flag guarded by the instance lock. invalidateAll sets
 * that flag, hasPendingBindings reads it and executeBindings clears it.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componenttrade.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TradeFragmentTraderOrdersBindingImpl extends TradeFragmentTraderOrdersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot; for example, fold_container goes to slot 10, which the
        // constructor passes on as foldContainer.
        sViewsWithIds.put(R.id.header_layoutC, 1);
        sViewsWithIds.put(R.id.is_holding_orders, 2);
        sViewsWithIds.put(R.id.history_orders, 3);
        sViewsWithIds.put(R.id.content_parent, 4);
        sViewsWithIds.put(R.id.hands, 5);
        sViewsWithIds.put(R.id.hands_value, 6);
        sViewsWithIds.put(R.id.position_lose_ratio, 7);
        sViewsWithIds.put(R.id.position_lose_value, 8);
        sViewsWithIds.put(R.id.folder_image, 9);
        sViewsWithIds.put(R.id.fold_container, 10);
        sViewsWithIds.put(R.id.position_ratio, 11);
        sViewsWithIds.put(R.id.position_ratio_value, 12);
        sViewsWithIds.put(R.id.floder_image_place, 13);
        sViewsWithIds.put(R.id.tpi_tab, 14);
        sViewsWithIds.put(R.id.trade_dividerline, 15);
        sViewsWithIds.put(R.id.vp_pager, 16);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The initial -1 reports pending work until the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public TradeFragmentTraderOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots hold the root plus the sixteen views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private TradeFragmentTraderOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters; for example, contentParent takes
        // slot 4 and headerLayoutc takes slot 1. A local field count of 0 means nothing is
        // observed.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (ImageView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (ImageView) bindings[9]
                , (TextView) bindings[5]
                , (PriceTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (PriceTextView) bindings[8]
                , (TextView) bindings[11]
                , (PriceTextView) bindings[12]
                , (MagicIndicator) bindings[14]
                , (DividerLine) bindings[15]
                , (NoTouchScrollViewpager) bindings[16]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Invalidating last, after every field is set, schedules the first rebind on a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings uses to clear it.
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
        // A rebind has no expressions to apply, so it only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
