/*
 * Concrete binding for activity_team_notice. It finds the LinearLayout root plus six id-tagged
 * views in one mapBindings pass over seven slots and casts them into the parent's fields in the
 * private constructor. Since executeBindings updates no view, the dirty flag is the only state. It
 * is set by invalidateAll, which then calls requestRebind, and cleared by executeBindings, with
 * every access under the instance lock.
 */
package com.solvator.componentchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;

public class ActivityTeamNoticeBindingImpl extends ActivityTeamNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 6 go to ed_content, header_view, iv_avatar, tv_name, tv_time and view_line in
     * that order. With the root in slot 0, the array size below is 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Zero means no pending rebind; any other value means one is pending.
     */
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ed_content, 1);
        sViewsWithIds.put(R.id.header_view, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.view_line, 6);
    }

    public ActivityTeamNoticeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use, so it sees
     * their latest write.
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
     * No observable field exists, so false is returned for every change notification.
     */
    @Override
    protected boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    /**
     * Returns true for any id and value while keeping neither.
     */
    @Override
    public boolean setVariable(int i2, @Nullable Object obj) {
        return true;
    }

    /**
     * Here slot numbers match parameter order: objArr[1] becomes edContent and objArr[6] becomes
     * viewLine.
     */
    private ActivityTeamNoticeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (EditText) objArr[1], (HeaderView) objArr[2], (ImageView) objArr[3], (TextView) objArr[4], (TextView) objArr[5], (View) objArr[6]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) objArr[0];
        // The root's mapping tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Placed last so the rebind request follows full initialisation.
        invalidateAll();
    }
}
