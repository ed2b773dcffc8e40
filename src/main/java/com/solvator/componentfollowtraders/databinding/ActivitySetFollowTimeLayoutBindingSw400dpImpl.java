/*
 * Builds ActivitySetFollowTimeLayoutBinding with the same slot mapping as
 * ActivitySetFollowTimeLayoutBindingImpl, so callers holding the abstract type get the same five
 * views whichever subclass the runtime creates. mapBindings fills the bindings array from
 * viewIdMap, and the private constructor passes the slots to the parent. A single dirty bit, set
 * by invalidateAll and cleared by executeBindings, tracks whether a rebind is pending.
 */
package com.solvator.componentfollowtraders.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentfollowtraders.R;

public class ActivitySetFollowTimeLayoutBindingSw400dpImpl extends ActivitySetFollowTimeLayoutBinding  {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.header_view, 1);
        viewIdMap.put(R.id.frameLayout, 2);
        viewIdMap.put(R.id.description, 3);
        viewIdMap.put(R.id.no_set_description, 4);
        viewIdMap.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Dirty Notifiers
    private long mDirtyFlags = -1L;
    public ActivitySetFollowTimeLayoutBindingSw400dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the highest slot, 5 for recycler_view, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private ActivitySetFollowTimeLayoutBindingSw400dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (FrameLayout) bindings[2]
            , (HeaderView) bindings[1]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then attaches this binding to the root view so
        // the binding can later be retrieved from that view.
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
            // The field starts at -1 and the constructor sets it to 1 through invalidateAll, so a
            // new binding reports pending work until executeBindings runs.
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
