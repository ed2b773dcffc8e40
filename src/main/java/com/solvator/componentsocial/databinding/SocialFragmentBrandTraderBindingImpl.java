/*
 * Builds the trader binding from a 13-slot array. Slot 0 is the root scroll view, and slots 1 to
 * 12 follow the id table in the static block. The private constructor passes those slots in the
 * base's parameter order, tags the root with this binding and schedules a rebind. With no
 * variables or observed fields, each rebind only resets the dirty flag.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentsocial.R;

public class SocialFragmentBrandTraderBindingImpl extends SocialFragmentBrandTraderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no other layouts are included.
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // The ids are numbered 1 to 12 in this order; 0 stays free for the root, so 13 slots are
        // needed below.
        sViewsWithIds.put(R.id.ll_trader_rank, 1);
        sViewsWithIds.put(R.id.cl_incoming_rank, 2);
        sViewsWithIds.put(R.id.tv_income_rank_title, 3);
        sViewsWithIds.put(R.id.ll_income_rank_time, 4);
        sViewsWithIds.put(R.id.tv_income_rank_time, 5);
        sViewsWithIds.put(R.id.rv_income_rank, 6);
        sViewsWithIds.put(R.id.cl_follow_incoming_rank, 7);
        sViewsWithIds.put(R.id.tv_follow_rank_title, 8);
        sViewsWithIds.put(R.id.ll_follow_rank_time, 9);
        sViewsWithIds.put(R.id.tv_follow_rank_time, 10);
        sViewsWithIds.put(R.id.rv_follow_rank, 11);
        sViewsWithIds.put(R.id.ll_empty_all, 12);
    }

    /**
     * -1L sets every bit, so the binding reads as pending before invalidateAll narrows it to bit
     * 0.
     */
    private long mDirtyFlags = -1L;

    public SocialFragmentBrandTraderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest index, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SocialFragmentBrandTraderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.cl_follow_incoming_rank was put at 7, so bindings[7] fills
        // clFollowIncomingRank; R.id.ll_empty_all at 12 fills llEmptyAll in the third position.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (NestedScrollView) bindings[0]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // scrollView is the root, so its tag is cleared and then replaced by this binding via
        // setRootTag.
        this.scrollView.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        // Any variable id is reported as set, although nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags to 0, which makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
