/*
 * Finds the views of the operation management layout through a five-slot id table and passes four
 * of them to the parent constructor. It keeps the root ConstraintLayout from slot 0 in its own
 * private field. The dirty-flag methods work as in the broker binding: invalidateAll sets the
 * flags to 1 and schedules a pass, executeBindings only clears them, and no variables or
 * observable fields exist.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class SocialActivityBrandOperationManagementBindingImpl extends SocialActivityBrandOperationManagementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.image_back, 3);
        sViewsWithIds.put(R.id.item_certification, 4);
    }

    /**
     * Slot 0 of the bindings array. It is private here, unlike the broker binding, whose parent
     * exposes rootLayout publicly.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SocialActivityBrandOperationManagementBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                             @NonNull View root) {
        // 5 covers slot 0 for the root plus the four ids put in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SocialActivityBrandOperationManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Assigned after super returns, since this class's own fields cannot be set before the
        // parent constructor completes.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flags at 1, so hasPendingBindings reports true until the first pass clears
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at first, then the constructor's invalidateAll makes this 1, and a binding
     * pass makes it 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
