/*
 * Finds the root and the thirteen id'd views of activity_imp2_pmessage_info in one pass, passes
 * them to the parent's final fields, and tracks a dirty flag for the ViewDataBinding rebind cycle.
 * The layout has no variables or expressions, so a rebind only resets the flag. The constructor
 * ends with invalidateAll so the first rebind is scheduled.
 */
package com.solvator.componentchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.itemview.TableViewSwitchItem;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class ActivityImp2PmessageInfoBindingImpl extends ActivityImp2PmessageInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 13 assigned here are the indexes the private constructor casts from. A renumbered
     * id needs its cast changed, and the mapBindings count must remain the highest slot plus one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a rebind is pending. It is -1 during construction, 1 after invalidateAll and 0
     * after executeBindings.
     */
    private long mDirtyFlags;

    /**
     * Holds the root LinearLayout from slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.rela_header, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.tv_signature, 5);
        sViewsWithIds.put(R.id.iv_arraw_right, 6);
        sViewsWithIds.put(R.id.tv_search, 7);
        sViewsWithIds.put(R.id.tv_chat_record, 8);
        sViewsWithIds.put(R.id.switch_top, 9);
        sViewsWithIds.put(R.id.switch_notify, 10);
        sViewsWithIds.put(R.id.switch_black_list, 11);
        sViewsWithIds.put(R.id.tv_clear_record, 12);
        sViewsWithIds.put(R.id.tv_report, 13);
    }

    public ActivityImp2PmessageInfoBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 14 is the thirteen mapped ids plus the root slot.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // With no expressions to evaluate, the rebind only clears the flag, under the lock that
        // invalidateAll also takes.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        return true;
    }

    private ActivityImp2PmessageInfoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The casts read fixed slots. objArr[6] is iv_arraw_right and becomes arrowImage, and
        // objArr[12] is tv_clear_record and becomes clearRecordText. A wrong index among the
        // same-typed slots would not throw; it would only put the wrong view in a field.
        super(dataBindingComponent, view, 0, (HeaderView) objArr[1], (ImageView) objArr[6], (HeadImageView) objArr[3], (RelativeLayout) objArr[2], (TableViewSwitchItem) objArr[11], (TableViewSwitchItem) objArr[10], (TableViewSwitchItem) objArr[9], (TextView) objArr[8], (TextView) objArr[12], (TextView) objArr[4], (TextView) objArr[13], (TextView) objArr[7], (TextView) objArr[5]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        // Clears the root's tag so later mapping does not take it for an unbound layout root.
        // setRootTag then stores this binding on the view.
        linearLayout.setTag(null);
        setRootTag(view);
        // Replaces -1 with 1 and schedules the first executeBindings.
        invalidateAll();
    }
}
