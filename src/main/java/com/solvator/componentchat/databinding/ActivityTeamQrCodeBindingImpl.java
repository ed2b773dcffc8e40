/*
 * Concrete binding for activity_team_qr_code. A single mapBindings pass fills a twelve-slot array
 * with the LinearLayout root and eleven id-tagged views. The private constructor casts those slots
 * into the parent's fields, in an order that differs from the slot order. executeBindings writes
 * to no view and only clears the dirty flag that invalidateAll sets before it calls requestRebind.
 */
package com.solvator.componentchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;

public class ActivityTeamQrCodeBindingImpl extends ActivityTeamQrCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots follow view order in the layout map, not field names: avatar 1, name_view 2, desc_view
     * 3, qr_code_view 4, header_view 5, then tv_save, tv_share and the four share views at 6 to
     * 11. Slot 0 is the root, so 12 slots are needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Zero once executeBindings runs; set to 1 by invalidateAll; guarded by synchronized(this).
     */
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.name_view, 2);
        sViewsWithIds.put(R.id.desc_view, 3);
        sViewsWithIds.put(R.id.qr_code_view, 4);
        sViewsWithIds.put(R.id.header_view, 5);
        sViewsWithIds.put(R.id.tv_save, 6);
        sViewsWithIds.put(R.id.tv_share, 7);
        sViewsWithIds.put(R.id.iv_share_avatar, 8);
        sViewsWithIds.put(R.id.iv_share_qrcode, 9);
        sViewsWithIds.put(R.id.tv_share_desc, 10);
        sViewsWithIds.put(R.id.tv_share_name, 11);
    }

    public ActivityTeamQrCodeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * True until the first executeBindings and after each later invalidateAll.
     */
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

    /**
     * No observable is registered, so every change notification is ignored.
     */
    @Override
    protected boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    /**
     * Keeps no variable and reports true for any id.
     */
    @Override
    public boolean setVariable(int i2, @Nullable Object obj) {
        return true;
    }

    /**
     * Slots are remapped to the parent's alphabetical parameters: descView takes objArr[3],
     * headerView objArr[5], nameView objArr[2] and qrCodeView objArr[4]. A wrong index here puts a
     * view in the wrong field, or throws if the types differ.
     */
    private ActivityTeamQrCodeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (TextView) objArr[3], (HeaderView) objArr[5], (ImageView) objArr[8], (ImageView) objArr[9], (TextView) objArr[2], (ImageView) objArr[4], (TextView) objArr[6], (TextView) objArr[7], (TextView) objArr[10], (TextView) objArr[11]);
        // Every bit set at first; invalidateAll below then sets it to 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) objArr[0];
        // Removes the mapping tag from the root before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Last step, so the requested rebind sees all twelve views assigned.
        invalidateAll();
    }
}
