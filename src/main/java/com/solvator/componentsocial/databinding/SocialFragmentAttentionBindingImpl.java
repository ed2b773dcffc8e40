/*
 * Maps the attention fragment's tree into four slots, with the SwipeRefreshLayout as the root in
 * slot 0. It hands the views to the base class in that class's parameter order. No variables or
 * observed fields exist, so the dirty flag only tracks whether the first binding pass has run.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.status.UnloginStatusLayout;
import com.solvator.componentsocial.R;

public class SocialFragmentAttentionBindingImpl extends SocialFragmentAttentionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attention_empty_rv, 1);
        sViewsWithIds.put(R.id.container, 2);
        // Slot 1 is the empty RecyclerView, slot 2 the container FrameLayout and slot 3 the status
        // layout. The constructor reads them as bindings[1], [3], [2] to match the base
        // parameters.
        sViewsWithIds.put(R.id.attention_status, 3);
    }

    private long mDirtyFlags = -1L;

    public SocialFragmentAttentionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SocialFragmentAttentionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (UnloginStatusLayout) bindings[3]
                , (FrameLayout) bindings[2]
                , (SwipeRefreshLayout) bindings[0]
        );
        // The root is a public field here, so its tag is cleared through refreshLayout rather than
        // through a private root field.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind makes hasPendingBindings report true until the
            // scheduled executeBindings clears it.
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
            mDirtyFlags = 0;
        }
    }
}
