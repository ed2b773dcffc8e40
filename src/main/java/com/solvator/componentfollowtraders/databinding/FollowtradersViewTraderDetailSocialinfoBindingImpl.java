/*
 * Fills the social-info binding's eight view fields from the inflated tree and keeps the root
 * ConstraintLayout privately for tag clearing. The constructor maps views into a nine-slot array,
 * passes them to the parent in its parameter order, clears the root's mapping tag, registers the
 * binding on the root and requests a first rebind. Since the layout has no variables or observed
 * fields, each rebind only resets the dirty flag.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public class FollowtradersViewTraderDetailSocialinfoBindingImpl extends FollowtradersViewTraderDetailSocialinfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // maps each view id to its index in the bindings array
    static {
        // Null since this layout includes no sub-layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order ids are registered here, starting at 1 because the root
        // takes slot 0.
        sViewsWithIds.put(R.id.medal_of_honor_title, 1);
        sViewsWithIds.put(R.id.introduce_title, 2);
        sViewsWithIds.put(R.id.location_title, 3);
        sViewsWithIds.put(R.id.barrier, 4);
        sViewsWithIds.put(R.id.honor_text, 5);
        sViewsWithIds.put(R.id.introduce, 6);
        sViewsWithIds.put(R.id.location, 7);
        sViewsWithIds.put(R.id.more_arrow, 8);
    }

    /**
     * The root view at slot 0; it has no parent-class field, so it is kept here to clear its tag
     * in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    public FollowtradersViewTraderDetailSocialinfoBindingImpl(@Nullable
                                                              DataBindingComponent bindingComponent, @NonNull
                                                              View root) {
        // Nine slots: the eight id-mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FollowtradersViewTraderDetailSocialinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order (barrier, honor text, introduce,
        // titles, location, arrow), so, for example, slot 4 must be the barrier; a mismatch throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[4]
                , (com.solvator.basiclib.widget.textview.ExpandTextView2) bindings[5]
                , (com.solvator.basiclib.widget.textview.ExpandTextView2) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[8]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A single bit suffices because there are no expressions to track independently.
        synchronized (this) {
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
        // Accepts any variable id and reports success although nothing is stored or rebound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (local field count 0), so no change notification can reach this
        // method.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending state; no view is written because the layout has no bound
            // expressions.
            mDirtyFlags = 0;
        }
    }
}
