/*
 * Concrete binding for the profile header layout. It locates the 51 id-bearing views plus the root
 * in a single pass over the view tree and hands them to the base class. sViewsWithIds tells
 * ViewDataBinding.mapBindings which array slot each view id fills, and slot 0 holds the root. The
 * layout has no variables or observable fields, so the rebind cycle only tracks whether a pass is
 * pending and writes nothing to the views. That cycle is invalidateAll setting a dirty bit,
 * requestRebind scheduling a pass, and executeBindings clearing the bit.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.stackview.DiscussionAvatarView;
import com.solvator.basiclib.widget.textview.LittleNumberView;
import com.solvator.basiclib.widget.textview.SuperExpandTextView;
import com.solvator.componentfollowtraders.R;
import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class LayoutUserShowHeaderBindingImpl extends LayoutUserShowHeaderBinding {

    /**
     * Stays null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are indexes into the bindings array. Each index from 1 to 51
     * must be unique and below the 52 slots passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending changes. Starting at -1L, with every bit set, makes a new instance report
     * pending bindings until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    // Static initializers
    static {
        sIncludes = null;
        
        // For example, R.id.btn_account_manager_self is put at 7, so mapBindings stores that view
        // in bindings[7], and the constructor passes bindings[7] as btnAccountManagerSelf.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.cl_top_btns_main, 2);
        sViewsWithIds.put(R.id.btn_edit_self, 3);
        sViewsWithIds.put(R.id.btn_to_chat, 4);
        sViewsWithIds.put(R.id.btn_attention, 5);
        sViewsWithIds.put(R.id.cl_top_btns_account, 6);
        sViewsWithIds.put(R.id.btn_account_manager_self, 7);
        sViewsWithIds.put(R.id.btn_subscribe, 8);
        sViewsWithIds.put(R.id.tv_nickname, 9);
        sViewsWithIds.put(R.id.ll_info_main, 10);
        sViewsWithIds.put(R.id.tv_tags_main, 11);
        sViewsWithIds.put(R.id.tv_main_tip_maliciously, 12);
        sViewsWithIds.put(R.id.lay_social_container, 13);
        sViewsWithIds.put(R.id.tv_attention_count, 14);
        sViewsWithIds.put(R.id.tv_fans_count, 15);
        sViewsWithIds.put(R.id.tv_history_visitor_count, 16);
        sViewsWithIds.put(R.id.ll_discussion, 17);
        sViewsWithIds.put(R.id.dav_visitor_people_icon, 18);
        sViewsWithIds.put(R.id.tv_visitor_count, 19);
        sViewsWithIds.put(R.id.divider_main, 20);
        sViewsWithIds.put(R.id.lay_user_basic_container_main, 21);
        sViewsWithIds.put(R.id.tv_setting_time, 22);
        sViewsWithIds.put(R.id.tv_location, 23);
        sViewsWithIds.put(R.id.tv_birthday, 24);
        sViewsWithIds.put(R.id.tv_introduction, 25);
        sViewsWithIds.put(R.id.tv_introduction_translation, 26);
        sViewsWithIds.put(R.id.ll_info_account, 27);
        sViewsWithIds.put(R.id.ll_tag_container2, 28);
        sViewsWithIds.put(R.id.tv_tags_account, 29);
        sViewsWithIds.put(R.id.tv_user_account, 30);
        sViewsWithIds.put(R.id.btn_switch_account, 31);
        sViewsWithIds.put(R.id.tv_account_tip_maliciously, 32);
        sViewsWithIds.put(R.id.cl_info_account, 33);
        sViewsWithIds.put(R.id.tv_score, 34);
        sViewsWithIds.put(R.id.tv_subscribe_count, 35);
        sViewsWithIds.put(R.id.tv_fcoin, 36);
        sViewsWithIds.put(R.id.fbl_profit_netvalue, 37);
        sViewsWithIds.put(R.id.tv_profit_ratio, 38);
        sViewsWithIds.put(R.id.tv_netvalue, 39);
        sViewsWithIds.put(R.id.fbl_dd_follow_amount, 40);
        sViewsWithIds.put(R.id.tv_max_dd, 41);
        sViewsWithIds.put(R.id.tv_follow_amount, 42);
        sViewsWithIds.put(R.id.divider, 43);
        sViewsWithIds.put(R.id.lay_user_basic_container, 44);
        sViewsWithIds.put(R.id.tv_link_time, 45);
        sViewsWithIds.put(R.id.tv_broker, 46);
        sViewsWithIds.put(R.id.tv_tip_disconnected, 47);
        sViewsWithIds.put(R.id.tv_strategy, 48);
        sViewsWithIds.put(R.id.tv_strategy_translation, 49);
        sViewsWithIds.put(R.id.group_main_page, 50);
        sViewsWithIds.put(R.id.group_account_page, 51);
    }

    public LayoutUserShowHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 52 slots. Slot 0 is the root, and
        // slots 1 to 51 are filled from sViewsWithIds. The result goes to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }

    private LayoutUserShowHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must be the sViewsWithIds slot of the view meant for that parameter, and
        // bindings[0] becomes rootLayout. A wrong index throws ClassCastException when the types
        // differ, or silently swaps views when both are TextView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (AttentionButton) bindings[5]
            , (QMUIRoundButton) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[31]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[33]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[2]
            , (DiscussionAvatarView) bindings[18]
            , (DividerLine) bindings[43]
            , (DividerLine) bindings[20]
            , (FlexboxLayout) bindings[40]
            , (FlexboxLayout) bindings[37]
            , (Group) bindings[51]
            , (Group) bindings[50]
            , (ImageView) bindings[1]
            , (FlexboxLayout) bindings[13]
            , (FlexboxLayout) bindings[44]
            , (FlexboxLayout) bindings[21]
            , (LinearLayout) bindings[17]
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[28]
            , (ConstraintLayout) bindings[0]
            , (QMUIRoundButton) bindings[32]
            , (TextView) bindings[14]
            , (TextView) bindings[24]
            , (TextView) bindings[46]
            , (TextView) bindings[15]
            , (TextView) bindings[36]
            , (TextView) bindings[42]
            , (TextView) bindings[16]
            , (SuperExpandTextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[45]
            , (TextView) bindings[23]
            , (QMUIRoundButton) bindings[12]
            , (TextView) bindings[41]
            , (TextView) bindings[39]
            , (TextView) bindings[9]
            , (TextView) bindings[38]
            , (LittleNumberView) bindings[34]
            , (TextView) bindings[22]
            , (SuperExpandTextView) bindings[48]
            , (TextView) bindings[49]
            , (TextView) bindings[35]
            , (TextView) bindings[29]
            , (TextView) bindings[11]
            , (TextView) bindings[47]
            , (TextView) bindings[30]
            , (TextView) bindings[19]
            );
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on root so the runtime can find it again from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written under this object's lock, the same lock
        // hasPendingBindings and executeBindings take.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; with no variables or expressions there is nothing to write to the
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
