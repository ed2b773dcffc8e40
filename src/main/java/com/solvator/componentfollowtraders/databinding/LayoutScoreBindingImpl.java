/*
 * Builds the binding for layout_score. mapBindings fills a nine-slot array with the root
 * LinearLayout in slot 0 and the eight id-tagged views in slots 1 to 8. The private constructor
 * casts those slots into the superclass fields. The dirty-flag methods then only record whether a
 * rebind is pending, because no values are bound into the views.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * No variables: the constructor only hands the views of layout_score to the base class.
 */
public class LayoutScoreBindingImpl extends LayoutScoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers follow the order listed here, not the superclass's parameter order.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.score_tip, 1);
        sViewsWithIds.put(R.id.spread_view, 2);
        sViewsWithIds.put(R.id.robust_progress, 3);
        sViewsWithIds.put(R.id.risk_ability_progress, 4);
        sViewsWithIds.put(R.id.fund_size_progress, 5);
        sViewsWithIds.put(R.id.non_lucky_progress, 6);
        sViewsWithIds.put(R.id.profit_ability_progress, 7);
        sViewsWithIds.put(R.id.entry_advantage_progress, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the slots into the superclass's alphabetical parameter order.
        // bindings[8] (R.id.entry_advantage_progress) comes first, then bindings[5] for
        // fund_size_progress, while bindings[3] (robust_progress) is sixth.
        super(bindingComponent, root, 0
            , (com.solvator.componentfollowtraders.widget.ScoreProgressView) bindings[8]
            , (com.solvator.componentfollowtraders.widget.ScoreProgressView) bindings[5]
            , (com.solvator.componentfollowtraders.widget.ScoreProgressView) bindings[6]
            , (com.solvator.componentfollowtraders.widget.ScoreProgressView) bindings[7]
            , (com.solvator.componentfollowtraders.widget.ScoreProgressView) bindings[4]
            , (com.solvator.componentfollowtraders.widget.ScoreProgressView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.solvator.componentfollowtraders.widget.SpreadView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setRootTag records this binding on the root view; invalidateAll then queues the first
        // rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and replaces the all-ones starting value;
                // hasPendingBindings stays true until executeBindings runs.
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
        // Returns true for every variableId and value without storing either.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever leads to a rebind.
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
