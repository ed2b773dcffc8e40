/*
 * Inflation glue for the bind-phone dialog. mapBindings walks the root view once and fills an
 * array of eight slots: slot 0 holds the root and slots 1 to 7 hold the views listed in VIEW_IDS.
 * The private constructor casts those slots into the base-class fields. The layout has no
 * variables, so binding only clears the dirty flag.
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
 * Bindings impl for activity_bind_phone_dialog.xml: no variables, the views found by id only.
 */
public class ActivityBindPhoneDialogBindingImpl extends ActivityBindPhoneDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Each number is the slot in the bindings array that the private constructor reads. A new
        // view id needs a new slot here, a count above 8 in mapBindings and a matching cast.
        VIEW_IDS.put(R.id.bind_pe_account, 1);
        VIEW_IDS.put(R.id.bind_pe_button, 2);
        VIEW_IDS.put(R.id.bind_pe_cancel, 3);
        VIEW_IDS.put(R.id.bind_pe_content, 4);
        VIEW_IDS.put(R.id.bind_pe_root, 5);
        VIEW_IDS.put(R.id.bind_pe_verify_code, 6);
        VIEW_IDS.put(R.id.title, 7);
    }

    @NonNull
    private final android.view.View mboundView0;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityBindPhoneDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private ActivityBindPhoneDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, since nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (com.solvator.widget.input.InputView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.solvator.widget.input.InputView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough with no variables. executeBindings resets it to 0, after which
            // hasPendingBindings returns false.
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
        // Returns true for any id and stores nothing, because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
