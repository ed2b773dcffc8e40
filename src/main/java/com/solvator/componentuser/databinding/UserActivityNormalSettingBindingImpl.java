/*
 * Places the header and three setting-row views of user_activity_normal_setting into the
 * superclass fields, and keeps the root container privately. mapBindings fills a 5-slot array with
 * the root at slot 0. The private constructor reorders the slots into the superclass parameter
 * order. A rebind only clears mDirtyFlags, which invalidateAll set at the end of construction.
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
 * Bindings impl for user_activity_normal_setting.xml.
 */
public class UserActivityNormalSettingBindingImpl extends UserActivityNormalSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    /**
     * The slot order here differs from the constructor order. clear_cache maps to 4, yet
     * bindings[4] is the first view argument passed to the superclass, as clearCache.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.headerView, 1);
        VIEW_IDS.put(R.id.setting_language, 2);
        VIEW_IDS.put(R.id.push_setting, 3);
        VIEW_IDS.put(R.id.clear_cache, 4);
    }

    /**
     * Slot 0 of the bindings array. The superclass keeps no reference to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    /**
     * Nonzero from construction until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public UserActivityNormalSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the four mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private UserActivityNormalSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[4]
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[3]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[2]
            );
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared first and the root is linked to this binding next. invalidateAll
        // comes last, so the scheduled rebind sees every field assigned.
        this.rootContainer.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
