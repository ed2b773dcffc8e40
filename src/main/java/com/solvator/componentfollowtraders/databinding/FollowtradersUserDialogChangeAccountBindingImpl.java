/*
 * Concrete binding for the change-account dialog. The constructor collects five views from the
 * inflated tree: the root at slot 0, then the title, cancel icon, divider and recycler view at
 * slots 1 to 4. It passes the four named views to the parent in the parent's parameter order,
 * which differs from the slot order. The root ConstraintLayout is kept privately. The dirty flag
 * only tracks whether a rebind is pending, since nothing is bound.
 */
package com.solvator.componentfollowtraders.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.solvator.componentfollowtraders.R;

public class FollowtradersUserDialogChangeAccountBindingImpl extends FollowtradersUserDialogChangeAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the array indices cast in the constructor. Changing a slot means
        // changing the matching cast as well.
        sViewsWithIds.put(R.id.change_account_title, 1);
        sViewsWithIds.put(R.id.iv_change_account_cancel, 2);
        sViewsWithIds.put(R.id.change_account_divider, 3);
        sViewsWithIds.put(R.id.change_account_rv, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FollowtradersUserDialogChangeAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FollowtradersUserDialogChangeAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's order (divider, recycler, title, cancel), so the
        // indices run 3, 4, 1, 2 rather than ascending.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.solvator.componentfollowtraders.widget.FollowLimitHeightRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // The root is not in sViewsWithIds. mapBindings places it at slot 0 regardless.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, so assignment replaces any earlier state.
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
            // Copies and clears the flags under the lock, so a request that arrives after this
            // point marks the binding dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
