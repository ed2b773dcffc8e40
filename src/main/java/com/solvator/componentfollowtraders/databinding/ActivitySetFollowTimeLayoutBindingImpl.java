/*
 * Builds the default ActivitySetFollowTimeLayoutBinding by finding five views and the root
 * LinearLayout through mapBindings and the static viewIdMap, then handing them to the parent
 * constructor by slot. The constructor ends with invalidateAll, which sets the one dirty bit and
 * schedules a rebind. executeBindings later takes and clears that bit under the same lock and
 * writes nothing to the views. hasPendingBindings reports whether the bit is still set.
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

public class ActivitySetFollowTimeLayoutBindingImpl extends ActivitySetFollowTimeLayoutBinding  {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // The ids take slots 1 to 5 because slot 0 is the root, so mapBindings is asked for 6
        // entries.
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
    public ActivitySetFollowTimeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private ActivitySetFollowTimeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes must agree with viewIdMap. For example, description was put at 3, so bindings[3]
        // becomes descriptionText.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (FrameLayout) bindings[2]
            , (HeaderView) bindings[1]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[5]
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
                // Setting the bit under the lock that executeBindings uses for clearing keeps a
                // set from being lost between that method's read and its reset.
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
