/*
 * Finds the four id'd views of the setting fragment layout and passes them, cast, to the base
 * binding; the layout declares nothing to evaluate. mapBindings fills a five-slot array, with the
 * root at 0 and each id at its VIEW_IDS slot, and the private constructor reads slots 1 to 4 in
 * order. mDirtyFlags is the only state: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it.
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
 * Bindings impl for fragment_follow_star_setting.xml: no variables, the views found by id only.
 */
public class FragmentFollowStarSettingBindingImpl extends FragmentFollowStarSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 3 and 4 are both cast to TextView, so swapping tv_content and tv_title would run
        // without error but store each view under the other's name.
        VIEW_IDS.put(R.id.btn_close, 1);
        VIEW_IDS.put(R.id.switch_button, 2);
        VIEW_IDS.put(R.id.tv_content, 3);
        VIEW_IDS.put(R.id.tv_title, 4);
    }

    @NonNull
    private final android.view.View mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentFollowStarSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 counts the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private FragmentFollowStarSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable is registered and this never asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
