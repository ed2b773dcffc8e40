/*
 * Concrete binding for the comment-empty layout, whose root LinearLayout is kept in a private
 * field. Construction maps a one-slot array, stores slot 0, tags the root with this binding and
 * schedules a rebind. There are no variables or observed fields, so the rebind only clears the
 * dirty flag.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SocialFragmentBrandUserCommentEmptyBindingImpl extends SocialFragmentBrandUserCommentEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null table means no view is looked up by id, so the one-slot array holds only the
        // root.
        sViewsWithIds = null;
    }
    /**
     * The layout root from slot 0; the base class declares no field for it, so it is reachable
     * only here or through getRoot().
     */
    @NonNull
    private final LinearLayout emptyContainer;

    private long mDirtyFlags = -1L;

    public SocialFragmentBrandUserCommentEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the slot count, with room for the root alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SocialFragmentBrandUserCommentEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.emptyContainer = (LinearLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can store this binding on it.
        this.emptyContainer.setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, which ends the pending state that invalidateAll started.
            mDirtyFlags = 0;
        }
    }
}
