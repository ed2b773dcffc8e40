/*
 * Concrete binding for the change-account widget. The constructor collects four views: the
 * LinearLayout root at slot 0, then the title, recycler view and cancel text at slots 1 to 3. It
 * passes them to the parent in its cancel, recycler, title order. The dirty flag only records that
 * a rebind is pending, since no variables are bound.
 */
package com.solvator.componentfollowtraders.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.solvator.componentfollowtraders.R;

public class WidgetChangeAccountBindingImpl extends WidgetChangeAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers decide which bindings index each constructor cast reads. Keep the two
        // in step.
        sViewsWithIds.put(R.id.change_account_title, 1);
        sViewsWithIds.put(R.id.change_account_rv, 2);
        sViewsWithIds.put(R.id.change_account_cancel, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WidgetChangeAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetChangeAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order reverses the slot order, so the indices are 3, 2, 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.solvator.componentfollowtraders.widget.LimitHeightRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root has no entry in the id map and comes from slot 0. It is held privately rather
        // than exposed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit, then schedules a pass.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the lock, so hasPendingBindings turns false once the pass
            // begins.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
