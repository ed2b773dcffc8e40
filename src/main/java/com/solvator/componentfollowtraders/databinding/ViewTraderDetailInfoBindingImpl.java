/*
 * Concrete binding for view_trader_detail_info: it locates every view of the inflated layout once
 * and passes them to the parent's fields. A static table maps each view id to a slot number.
 * mapBindings fills a 40-slot array by those numbers, with slot 0 holding the root LinearLayout,
 * and the private constructor casts each slot to its field. No variables or observable fields
 * exist, so the rebind cycle only sets and clears mDirtyFlags and never touches a view.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.textview.AutoScaleTextView;
import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.basiclib.widget.textview.SuperExpandTextView;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.widget.chart.TradeProfitHistoryChartWrapper;
import com.google.android.flexbox.FlexboxLayout;

public class ViewTraderDetailInfoBindingImpl extends ViewTraderDetailInfoBinding  {

    /**
     * No included layouts are listed, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. The slots run from 1 to 39
        // with no gap or repeat. That is why mapBindings is asked for 40 entries, with slot 0 left
        // for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_change_parent, 1);
        sViewsWithIds.put(R.id.trader_account_name, 2);
        sViewsWithIds.put(R.id.trader_account_change, 3);
        sViewsWithIds.put(R.id.trade_account_label, 4);
        sViewsWithIds.put(R.id.cl_be_bind_parent, 5);
        sViewsWithIds.put(R.id.tv_be_bind, 6);
        sViewsWithIds.put(R.id.trade_detail_parent, 7);
        sViewsWithIds.put(R.id.trader_rating, 8);
        sViewsWithIds.put(R.id.rating_textview, 9);
        sViewsWithIds.put(R.id.rating_title, 10);
        sViewsWithIds.put(R.id.rating_content, 11);
        sViewsWithIds.put(R.id.rating_back, 12);
        sViewsWithIds.put(R.id.trader_commit, 13);
        sViewsWithIds.put(R.id.commit_retire, 14);
        sViewsWithIds.put(R.id.comply_time, 15);
        sViewsWithIds.put(R.id.barrier, 16);
        sViewsWithIds.put(R.id.title_ll_parent1, 17);
        sViewsWithIds.put(R.id.title_1, 18);
        sViewsWithIds.put(R.id.title_2, 19);
        sViewsWithIds.put(R.id.title_3, 20);
        sViewsWithIds.put(R.id.value_ll_parent1, 21);
        sViewsWithIds.put(R.id.title_1_value, 22);
        sViewsWithIds.put(R.id.title_2_value, 23);
        sViewsWithIds.put(R.id.title_3_value, 24);
        sViewsWithIds.put(R.id.title_ll_parent2, 25);
        sViewsWithIds.put(R.id.title_4, 26);
        sViewsWithIds.put(R.id.title_5, 27);
        sViewsWithIds.put(R.id.title_6, 28);
        sViewsWithIds.put(R.id.value_ll_parent2, 29);
        sViewsWithIds.put(R.id.title_4_value, 30);
        sViewsWithIds.put(R.id.title_5_value, 31);
        sViewsWithIds.put(R.id.title_6_value, 32);
        sViewsWithIds.put(R.id.vtd_iv_right, 33);
        sViewsWithIds.put(R.id.divder, 34);
        sViewsWithIds.put(R.id.trade_strategy, 35);
        sViewsWithIds.put(R.id.view, 36);
        sViewsWithIds.put(R.id.trade_strategy_translate, 37);
        sViewsWithIds.put(R.id.dividerline, 38);
        sViewsWithIds.put(R.id.profit, 39);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Public entry for an already inflated root. mapBindings walks the tree under root and stores
     * each view whose id appears in sViewsWithIds at that id's slot.
     */
    public ViewTraderDetailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ViewTraderDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot registered for its field's id. For example, bindings[22]
        // becomes title11Value because R.id.title_1_value maps to 22, and bindings[26] becomes
        // title4 through R.id.title_4. The argument order follows the parent constructor, not slot
        // order. The local field count of 0 matches the onFieldChange below, which ignores every
        // change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[34]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[38]
            , (com.solvator.componentfollowtraders.widget.chart.TradeProfitHistoryChartWrapper) bindings[39]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.solvator.basiclib.widget.textview.AutoScaleTextView) bindings[18]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[22]
            , (com.solvator.basiclib.widget.textview.AutoScaleTextView) bindings[19]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[23]
            , (com.solvator.basiclib.widget.textview.AutoScaleTextView) bindings[20]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[24]
            , (com.solvator.basiclib.widget.textview.AutoScaleTextView) bindings[26]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[30]
            , (com.solvator.basiclib.widget.textview.AutoScaleTextView) bindings[27]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[31]
            , (com.solvator.basiclib.widget.textview.AutoScaleTextView) bindings[28]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[32]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[25]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.solvator.basiclib.widget.textview.SuperExpandTextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[29]
            , (android.view.View) bindings[36]
            , (android.widget.ImageView) bindings[33]
            );
        // Slot 0 is the root view, which has no entry in the id table. The cast requires the
        // layout's top view to be a LinearLayout, or it throws ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so the view can later be resolved back to its
        // binding.
        setRootTag(root);
        // Leaves the binding dirty and schedules a rebind, so hasPendingBindings reports true
        // until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes the flag under the instance lock, the same lock that hasPendingBindings and
        // executeBindings take, so a concurrent reset cannot interleave with this write.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag counts as pending, including the initial all-ones value and the 1 set by
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable is stored for any variableId, and the value is ignored. The method still returns
     * true on every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so no change notification can mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * With no expressions to evaluate, a rebind only resets the flag to 0. Views keep whatever
     * state other code set on them directly.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
