/*
 * Builds ActivitySetRiskcontrolLayoutBinding by mapping six row and header ids to slots 1 to 6 and
 * taking the root LinearLayout from slot 0 as rootLayout. mapBindings fills the bindings array,
 * the private constructor passes the slots to the parent, and the root's tag is cleared before
 * setRootTag attaches this binding to the root. Nothing is written to the views; one dirty bit
 * marks a requested rebind until executeBindings clears it.
 */
package com.solvator.componentfollowtraders.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.basiclib.widget.itemview.TableViewSwitchItem;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentfollowtraders.R;

public class ActivitySetRiskcontrolLayoutBindingImpl extends ActivitySetRiskcontrolLayoutBinding  {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.header_view, 1);
        viewIdMap.put(R.id.maxOrder, 2);
        viewIdMap.put(R.id.maxHand, 3);
        viewIdMap.put(R.id.follow_type, 4);
        viewIdMap.put(R.id.symbolSetting, 5);
        viewIdMap.put(R.id.stop_time, 6);
    }
    // Dirty Notifiers
    private long mDirtyFlags = -1L;
    public ActivitySetRiskcontrolLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private ActivitySetRiskcontrolLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order. For example, followTypeItem comes
        // from slot 4, where follow_type was put, and rootLayout comes from slot 0.
        super(bindingComponent, root, 0
            , (TableViewSwitchItem) bindings[4]
            , (HeaderView) bindings[1]
            , (TableViewItem) bindings[3]
            , (TableViewItem) bindings[2]
            , (LinearLayout) bindings[0]
            , (TableViewItem) bindings[6]
            , (TableViewItem) bindings[5]
            );
        // No separate root field is kept; the root is reached through the parent's rootLayout
        // field.
        this.rootLayout.setTag(null);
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
        // Takes and resets the flags in one locked step, so an invalidateAll that races with this
        // pass is either consumed now or left set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
