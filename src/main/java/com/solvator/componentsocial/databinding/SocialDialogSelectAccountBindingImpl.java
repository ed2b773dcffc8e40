/*
 * Maps the account-selection dialog's view tree into three slots and passes the cancel label and
 * list to the base class. With no variables, its dirty flag only marks whether a first pass is
 * still owed.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.recyclerview.LimitHeightRecyclerView;
import com.solvator.componentsocial.R;

public class SocialDialogSelectAccountBindingImpl extends SocialDialogSelectAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectAccountRv, 1);
        // R.id.selectAccountRv takes slot 1 and R.id.cancel slot 2, which is why the constructor
        // passes bindings[2] first: the base class expects cancel before the list.
        sViewsWithIds.put(R.id.cancel, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public SocialDialogSelectAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SocialDialogSelectAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (LimitHeightRecyclerView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root LinearLayout; its tag is cleared here, and setRootTag then stores
        // this binding on the root so later lookups from the view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
            // Nothing is bound to views, so clearing the flag is the whole pass, and
            // hasPendingBindings turns false after it.
            mDirtyFlags = 0;
        }
    }
}
