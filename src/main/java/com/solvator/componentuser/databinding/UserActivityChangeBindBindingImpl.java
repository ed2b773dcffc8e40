/*
 * Concrete binding for the change-bind screen. It locates six views by id plus the root
 * ConstraintLayout, which it keeps in its own private field, and hands the six views to the
 * abstract parent. The dirty-flag word goes to 1 on invalidateAll and back to 0 in
 * executeBindings, and hasPendingBindings reports it. No data variables or observable fields
 * exist, so executeBindings writes nothing.
 */
package com.solvator.componentuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class UserActivityChangeBindBindingImpl extends UserActivityChangeBindBinding {

    /**
     * Null means there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id a slot from 1 to 6, with slot 0 reserved for the root; for example,
     * change_bind_button maps to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.change_bind_title, 1);
        sViewsWithIds.put(R.id.change_bind_image, 2);
        sViewsWithIds.put(R.id.change_bind_desc, 3);
        sViewsWithIds.put(R.id.change_bind_account, 4);
        sViewsWithIds.put(R.id.change_bind_other_way, 5);
        sViewsWithIds.put(R.id.change_bind_button, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UserActivityChangeBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are the root plus six mapped ids; adding an id to the table needs this count
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserActivityChangeBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order; for example, the account
        // TextView comes first from bindings[4], and the header comes last from bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.solvator.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            );
        // The root is kept here because the parent class declares no field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty so one binding pass is scheduled.
        invalidateAll();
    }

    /**
     * A single flag bit suffices, since nothing finer than "rebind everything" is tracked.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Synchronized with the writers so the flag state is read consistently across threads.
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
     * Ignores both arguments and always returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Clears the pending flag; there are no views to update.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Always false, so no field change marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
