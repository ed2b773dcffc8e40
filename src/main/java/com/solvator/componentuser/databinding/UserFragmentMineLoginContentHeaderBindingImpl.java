/*
 * Concrete header binding built over an array of root views. It declares no included layouts and
 * no id lookups, so mapBindings reaches all four views through binding tags. There are no observed
 * fields and no expressions: the single dirty bit only records that an invalidation happened, and
 * executeBindings just clears it.
 */
package com.solvator.componentuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserFragmentMineLoginContentHeaderBindingImpl extends UserFragmentMineLoginContentHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * roots is an array because the layout can have several top-level views; four slots are mapped
     * across them.
     */
    public UserFragmentMineLoginContentHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private UserFragmentMineLoginContentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The local field count is 0 and roots[0] becomes the root view; slot 0 is the user type
        // view and slot 3 the name view.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.solvator.componentuser.widget.MineUserTypeView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.nameView.setTag(null);
        this.levelView.setTag(null);
        this.userTypeView.setTag(null);
        this.descView.setTag(null);
        // Runs after every tag is cleared and stores this binding on each root.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _m, int fieldId) {
        // With no local fields, this binding accepts no change notification.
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
}
