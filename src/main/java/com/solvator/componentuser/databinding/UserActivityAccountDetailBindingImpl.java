/*
 * Finds the views of the account detail layout once, by id, and hands them to the parent binding.
 * The layout has no variables or expressions, so rebinding only clears a dirty flag. The public
 * constructor runs mapBindings, and the private one casts each array slot to its field, tags the
 * root and calls invalidateAll, which schedules executeBindings.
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
 * Bindings impl for user_activity_account_detail.xml: no variables, the views found by id only.
 */
public class UserActivityAccountDetailBindingImpl extends UserActivityAccountDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 6 follow the parent
     * constructor's order and slot 0 is the root, so mapBindings is asked for 7 slots.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.account_index_button, 1);
        VIEW_IDS.put(R.id.account_text_v, 2);
        VIEW_IDS.put(R.id.account_type_text_v, 3);
        VIEW_IDS.put(R.id.back_image_v, 4);
        VIEW_IDS.put(R.id.broker_name_text_v, 5);
        VIEW_IDS.put(R.id.use_text_v, 6);
    }

    @NonNull
    private final android.view.View mboundView0;

    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public UserActivityAccountDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private UserActivityAccountDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Removes whatever tag the root view carried from the layout.
        this.mboundView0.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so any id is answered with true and the value is dropped.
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
