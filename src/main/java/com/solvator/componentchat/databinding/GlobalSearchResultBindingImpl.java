/*
 * Concrete binding for global_search_result. The public constructor finds the root and the five
 * id-carrying views in one pass, and the private constructor casts them into the fields. No view
 * is set from data; the dirty flag only records whether a rebind was requested and has not yet
 * run.
 */
package com.solvator.componentchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.solvator.componentchat.R;

public class GlobalSearchResultBindingImpl extends GlobalSearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each kept view id to its slot in the array from mapBindings. Slot 0 is the root
     * LinearLayout, so these ids use slots 1 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_clear, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.ed_search_content, 3);
        sViewsWithIds.put(R.id.search_result_list, 4);
        sViewsWithIds.put(R.id.back_button, 5);
    }

    public GlobalSearchResultBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 6 is the array size: the root plus the five ids above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override
    public boolean setVariable(int i2, @Nullable Object obj) {
        return true;
    }

    private GlobalSearchResultBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots match sViewsWithIds: 5 back button, 3 search field, 2 empty view, 1 clear icon, 4
        // list. Changing one side without the other breaks the casts.
        super(dataBindingComponent, view, 0, (Button) objArr[5], (EditText) objArr[3], (TextView) objArr[2], (ImageView) objArr[1], (ListView) objArr[4]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Marks a pending pass right away, so hasPendingBindings is true until the first
        // executeBindings clears the flag.
        invalidateAll();
    }
}
