/*
 * Finds the nine identified views of the account exception detail layout by id and hands them to
 * the parent binding. It then clears the root's tag, records the binding on the root and schedules
 * a first pass. No variables or observed fields exist, so the dirty flag is the only state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

/**
 * Bindings impl for user_fragment_account_exception_detail.xml: no variables, the views found by id only.
 */
public class UserFragmentAccountExceptionDetailBindingImpl extends UserFragmentAccountExceptionDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.account_exception_detail_back, 1);
        VIEW_IDS.put(R.id.account_exception_detail_line, 2);
        VIEW_IDS.put(R.id.account_exception_left_button, 3);
        VIEW_IDS.put(R.id.account_exception_right_button, 4);
        VIEW_IDS.put(R.id.account_exception_unfinished, 5);
        VIEW_IDS.put(R.id.item_account_index, 6);
        VIEW_IDS.put(R.id.item_account_name, 7);
        VIEW_IDS.put(R.id.item_account_role, 8);
        // Slots 1 to 9 follow the parent constructor's order. For example, process_view at 9 is
        // cast to ProcessView, the last argument.
        VIEW_IDS.put(R.id.process_view, 9);
    }

    @NonNull
    private final android.view.View mboundView0;

    private long mDirtyFlags = -1L;

    public UserFragmentAccountExceptionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are mapped: the root at 0 and the nine ids. With fewer slots, the read of
        // bindings[9] would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private UserFragmentAccountExceptionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.solvator.widget.progress.ProcessView) bindings[9]
            );
        // Slot 0 is the root view itself, kept only so its tag can be cleared.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Answers true for any id while storing nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
