/*
 * Binds the bind-phone-or-email screen layout to typed view fields. A static table gives each view
 * id a slot. The constructor has mapBindings fill an eight-slot array and passes the cast views to
 * the superclass in its parameter order. One dirty-flag word tracks whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it. No variables or observable fields feed this layout.
 */
package com.solvator.componentuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class UserActivityBindPhoneOrEmailBindingImpl extends UserActivityBindPhoneOrEmailBinding {

    /**
     * Null means the layout has no included layouts, so mapBindings resolves only this layout's
     * own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 left for the root; for
     * example, bind_pe_account lands in bindings[4].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bind_pe_title, 1);
        sViewsWithIds.put(R.id.bind_pe_desc, 2);
        sViewsWithIds.put(R.id.bind_pe_bg, 3);
        sViewsWithIds.put(R.id.bind_pe_account, 4);
        sViewsWithIds.put(R.id.bind_pe_verify_code, 5);
        sViewsWithIds.put(R.id.bind_pe_button, 6);
        sViewsWithIds.put(R.id.bind_pe_bottom_line, 7);
    }

    public UserActivityBindPhoneOrEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are the root at index 0 plus the seven ids above, so this count must grow if
        // an id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserActivityBindPhoneOrEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. Each cast takes the
        // slot that matches the superclass parameter order; for example, bindings[0] is the root
        // ConstraintLayout and bindings[1] is the header.
        super(bindingComponent, root, 0
            , (com.solvator.widget.input.InputView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.solvator.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            , (com.solvator.widget.input.InputView) bindings[5]
            );
        // Clears the root view's tag once mapping is done, then stores this binding on the root so
        // it can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first requested pass runs executeBindings once.
        invalidateAll();
    }

    /**
     * Only one flag bit is in use, so assigning 1 rather than OR-ing it in loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a flag set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and value without storing either, and always reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Only resets the flags; no view is written, because the layout binds no expressions.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * There are no observable fields, so no change notification ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
