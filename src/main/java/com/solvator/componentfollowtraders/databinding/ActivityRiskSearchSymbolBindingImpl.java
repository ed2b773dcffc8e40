/*
 * Fills ActivityRiskSearchSymbolBinding by locating its six views and the root LinearLayout in an
 * inflated hierarchy. The static viewIdMap gives each view id a slot in the array that mapBindings
 * returns, and the private constructor reads the views back from those slots. No values are pushed
 * into the views. The dirty flag only records that a rebind was requested: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package com.solvator.componentfollowtraders.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.componentfollowtraders.R;

public class ActivityRiskSearchSymbolBindingImpl extends ActivityRiskSearchSymbolBinding  {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Slot 0 holds the root view, so the ids take slots 1 to 6 and mapBindings is asked for 7
        // entries. Adding a view needs a new slot and a larger count.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.editText_LinearL, 1);
        viewIdMap.put(R.id.search_editT, 2);
        viewIdMap.put(R.id.clear_imageV, 3);
        viewIdMap.put(R.id.cancel_textV, 4);
        viewIdMap.put(R.id.result_recyclerV, 5);
        viewIdMap.put(R.id.empty_tips_textV, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Dirty Notifiers
    private long mDirtyFlags = -1L;
    public ActivityRiskSearchSymbolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private ActivityRiskSearchSymbolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match viewIdMap. For example, cancel_textV was put at 4, so bindings[4]
        // becomes cancelText. A mismatch gives a ClassCastException or fills the wrong field.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[5]
            , (EditText) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidate on rebind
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
            // Any nonzero value counts as pending, including the initial -1 that is present before
            // the constructor's invalidateAll runs.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
