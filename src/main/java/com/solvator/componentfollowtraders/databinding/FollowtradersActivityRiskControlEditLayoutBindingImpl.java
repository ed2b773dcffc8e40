/*
 * Collects the three views of the risk control edit layout into the superclass fields and binds no
 * data. The id table gives each view a slot, mapBindings fills the slots from the inflated tree,
 * and the private constructor casts them in superclass parameter order. The dirty flag tracks
 * whether a rebind is pending. invalidateAll sets it and executeBindings clears it, both under the
 * object's lock.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * No variables: the constructor only hands the views of followtraders_activity_risk_control_edit_layout to the base class.
 */
public class FollowtradersActivityRiskControlEditLayoutBindingImpl extends FollowtradersActivityRiskControlEditLayoutBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the values here
     * are 1 to 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.et_input, 2);
        sViewsWithIds.put(R.id.tv_description, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FollowtradersActivityRiskControlEditLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the three id slots plus root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FollowtradersActivityRiskControlEditLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The order is that of the superclass
        // parameters (etInput, titleBar, tvDescription): bindings[2] is et_input and bindings[1]
        // is title_bar, so a slot number changed in the table must also change here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root itself, a LinearLayout in this layout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings used to locate the root; setRootTag stores the
        // binding separately.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and schedules the first executeBindings.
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
            // Any nonzero flag, including the initial all-ones value, reports a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no expression to apply, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
