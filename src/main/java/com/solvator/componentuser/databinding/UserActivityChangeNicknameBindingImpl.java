/*
 * Concrete binding for the change-nickname screen. It maps seven view ids plus the root into an
 * eight-slot array and hands all eight, including the root ConstraintLayout, to the parent. It
 * then clears the root's tag and registers itself on the root view. A one-bit dirty flag is set by
 * invalidateAll, cleared by executeBindings, and read by hasPendingBindings; no variables or
 * observable fields take part.
 */
package com.solvator.componentuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class UserActivityChangeNicknameBindingImpl extends UserActivityChangeNicknameBinding {

    /**
     * Null means no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 7 by id, with slot 0 reserved for the root; for example, nick_input maps
     * to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.sub_title, 3);
        sViewsWithIds.put(R.id.nick_input, 4);
        sViewsWithIds.put(R.id.nick_change, 5);
        sViewsWithIds.put(R.id.input_size, 6);
        sViewsWithIds.put(R.id.nick_next, 7);
    }

    public UserActivityChangeNicknameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserActivityChangeNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent signature; for example, inputSize comes from bindings[6],
        // and rootLayout from bindings[0].
        super(bindingComponent, root, 0
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.solvator.widget.input.InputView) bindings[4]
            , (com.solvator.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // rootLayout here is the parent's public field set just above; its tag is cleared after
        // mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Begins dirty so a first pass runs.
        invalidateAll();
    }

    /**
     * Assigns the lone flag bit and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Synchronized so the flag written by other threads is read consistently.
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
     * Stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Resets the flag only, since the layout has no bound expressions.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * With no observable fields, this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
