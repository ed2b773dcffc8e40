/*
 * Finds the root and the twenty id'd views of activity_im_team_message_info in one pass over the
 * view tree, passes them to the parent's final fields, and tracks a dirty flag for the
 * ViewDataBinding rebind cycle. The layout has no variables or expressions, so executeBindings
 * only clears that flag. Construction must finish with invalidateAll so the first rebind is
 * scheduled.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.itemview.TableViewSwitchItem;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class ActivityImTeamMessageInfoBindingImpl extends ActivityImTeamMessageInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The slots 1 to 20 assigned here are the exact indexes the private constructor casts from.
     * Renumbering an entry means changing its cast below, and the count passed to mapBindings must
     * stay at the highest slot plus one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending. It is -1 during construction, 1 after invalidateAll and 0
     * after executeBindings.
     */
    private long mDirtyFlags;

    /**
     * Holds the root LinearLayout taken from slot 0.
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
        sViewsWithIds.put(R.id.ll_member, 6);
        sViewsWithIds.put(R.id.tv_member_num, 7);
        sViewsWithIds.put(R.id.rvMember, 8);
        sViewsWithIds.put(R.id.ll_notice, 9);
        sViewsWithIds.put(R.id.tv_notice_tips, 10);
        sViewsWithIds.put(R.id.tv_notice_content, 11);
        sViewsWithIds.put(R.id.iv_notice_right, 12);
        sViewsWithIds.put(R.id.tv_chat_record, 13);
        sViewsWithIds.put(R.id.ll_erweima, 14);
        sViewsWithIds.put(R.id.ll_shenhe, 15);
        sViewsWithIds.put(R.id.tv_apply_num, 16);
        sViewsWithIds.put(R.id.switch_top, 17);
        sViewsWithIds.put(R.id.switch_notify, 18);
        sViewsWithIds.put(R.id.tv_essence, 19);
        sViewsWithIds.put(R.id.tv_exit_team, 20);
    }

    public ActivityImTeamMessageInfoBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 21 is the twenty mapped ids plus slot 0 for the root.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // With no expressions to evaluate, the rebind only clears the pending flag, under the same
        // lock that invalidateAll uses.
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
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        // There are no variables; every id is accepted and ignored.
        return true;
    }

    private ActivityImTeamMessageInfoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each cast reads a fixed slot. objArr[12] is iv_notice_right and becomes noticeArrow, and
        // objArr[18] is switch_notify and becomes notifySwitch. A wrong slot fails with
        // ClassCastException only when the types differ. Among the nine TextView slots it would
        // silently put the wrong view in a field.
        super(dataBindingComponent, view, 0, (HeaderView) objArr[1], (HeadImageView) objArr[3], (ImageView) objArr[12], (LinearLayout) objArr[14], (LinearLayout) objArr[6], (ConstraintLayout) objArr[9], (ConstraintLayout) objArr[15], (RelativeLayout) objArr[2], (RecyclerView) objArr[8], (TableViewSwitchItem) objArr[18], (TableViewSwitchItem) objArr[17], (TextView) objArr[16], (TextView) objArr[13], (TextView) objArr[19], (TextView) objArr[20], (TextView) objArr[7], (TextView) objArr[4], (TextView) objArr[11], (TextView) objArr[10], (TextView) objArr[5]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        // Clearing the root's tag keeps it from being treated again as an unbound layout root.
        // setRootTag then records this binding on the view.
        linearLayout.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with 1 and schedules the first executeBindings.
        invalidateAll();
    }
}
