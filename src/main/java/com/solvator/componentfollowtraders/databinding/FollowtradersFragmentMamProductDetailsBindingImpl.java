/*
 * Implements the MAM product details binding for a layout with no variables or expressions. The
 * constructor gathers the root and the nine identified views in one mapBindings pass, guided by
 * the sViewsWithIds slot table. It casts each slot to its view type and hands the views to the
 * base constructor in field order. The dirty-flag methods guard the flag with the instance lock,
 * and executeBindings only resets it.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * No variables: the constructor only hands the views of followtraders_fragment_mam_product_details to the base class.
 */
public class FollowtradersFragmentMamProductDetailsBindingImpl extends FollowtradersFragmentMamProductDetailsBinding  {

    /**
     * Null, because this layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each view id a slot in the mapBindings array, and slot 0 is kept for the root
        // LinearLayout. For example, mam_refresh takes slot 1 and becomes mamRefresh, while lchart
        // takes slot 9 and is passed last.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mam_refresh, 1);
        sViewsWithIds.put(R.id.lv, 2);
        sViewsWithIds.put(R.id.mam_container, 3);
        sViewsWithIds.put(R.id.mam_info_view, 4);
        sViewsWithIds.put(R.id.mam_chart_layout, 5);
        sViewsWithIds.put(R.id.wview2, 6);
        sViewsWithIds.put(R.id.mam_normal_contain, 7);
        sViewsWithIds.put(R.id.mam_normal_web_view, 8);
        sViewsWithIds.put(R.id.lchart, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FollowtradersFragmentMamProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids in the table. The count must grow together with the
        // table, or a slot index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FollowtradersFragmentMamProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.solvator.componentfollowtraders.ui.mam.MPFollowerTradingTopView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.webkit.WebView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.webkit.WebView) bindings[6]
            , (com.solvator.basiclib.widget.chart.lineChart.MPLineChart) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's tag after mapBindings has used it. setRootTag then records this
        // binding on the root view for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings stays true until the first scheduled
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value of mDirtyFlags with 0x1L, the single flag
                // bit defined for this binding.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; requestRebind queues a later executeBindings rather
        // than running it at once.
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
        // Handles no variable ids: nothing is kept, and true is returned whatever id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and there is no change
        // to process.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all this pass does, and no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
