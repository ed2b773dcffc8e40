/*
 * Concrete binding for a layout whose ids name a product, its remaining days, equity and ROI
 * figures, and order limits. It wires sixteen id-bearing views plus the root into its base class.
 * sViewsWithIds gives each view id a slot from 1 to 16, and mapBindings fills a 17-slot array in
 * one pass, with slot 0 holding the root ConstraintLayout. The constructor then forwards the slots
 * in the base constructor's parameter order. With no variables or observable fields, the
 * dirty-flag cycle only tracks whether a pass is pending.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;

public class UserViewMamProductFollowerTradingTopBindingImpl extends UserViewMamProductFollowerTradingTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1L, with every bit set, so the instance reports pending bindings until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 in the constructor), so this always returns
        // false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value.
        return true;
    }

    // Static initializers
    static {
        sIncludes = null;
        
        // For example, R.id.equity_layout takes slot 3, and bindings[3] is the first view passed
        // to super, cast to LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_name, 1);
        sViewsWithIds.put(R.id.product_remaining_day, 2);
        sViewsWithIds.put(R.id.equity_layout, 3);
        sViewsWithIds.put(R.id.tv_epuity, 4);
        sViewsWithIds.put(R.id.tv_epuity_des, 5);
        sViewsWithIds.put(R.id.roi_layout, 6);
        sViewsWithIds.put(R.id.tv_roi, 7);
        sViewsWithIds.put(R.id.tv_roi_des, 8);
        sViewsWithIds.put(R.id.myroi_layout, 9);
        sViewsWithIds.put(R.id.tv_myroi, 10);
        sViewsWithIds.put(R.id.tv_myroi_des, 11);
        sViewsWithIds.put(R.id.info_line, 12);
        sViewsWithIds.put(R.id.tv_take_order, 13);
        sViewsWithIds.put(R.id.tv_take_hander, 14);
        sViewsWithIds.put(R.id.tv_max_stop, 15);
        sViewsWithIds.put(R.id.tv_end_time, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public UserViewMamProductFollowerTradingTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots means the root plus the sixteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private UserViewMamProductFollowerTradingTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not the slot order. LinearLayout slots 3, 9 and
        // 6 and DividerLine slot 12 must land on parameters of those types. A shifted TextView
        // slot would silently put text in the wrong view.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (DividerLine) bindings[12]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[16]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            );
        // The root must be a ConstraintLayout, or this cast throws. It is kept in a private field.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on root so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that hasPendingBindings and executeBindings take,
                // and requestRebind then schedules the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
