/*
 * Exposes the twenty id'd views of the activity_im_team_message_info layout as final, non-null
 * fields, and offers static bind and inflate entry points. Each entry point ends in
 * ViewDataBinding.bind or inflateInternal with that layout id. The fields are filled only through
 * the protected constructor, which ActivityImTeamMessageInfoBindingImpl calls with views it has
 * found by id and placed in numbered slots.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.itemview.TableViewSwitchItem;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public abstract class ActivityImTeamMessageInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView applyNumText;

    @NonNull
    public final TextView chatRecordText;

    /**
     * Filled from the view with id head_view (slot 1). The avatar is the separate headImageView
     * field.
     */
    @NonNull
    public final HeaderView headerView;

    /**
     * Filled from id iv_avatar (slot 3).
     */
    @NonNull
    public final HeadImageView headImageView;

    /**
     * Filled from id rela_header (slot 2).
     */
    @NonNull
    public final RelativeLayout headerRelativeLayout;

    @NonNull
    public final TextView essenceText;

    /**
     * Filled from id ll_erweima (slot 14).
     */
    @NonNull
    public final LinearLayout erweimaLayout;

    @NonNull
    public final TextView exitTeamText;

    /**
     * Filled from id iv_notice_right (slot 12).
     */
    @NonNull
    public final ImageView noticeArrow;

    @NonNull
    public final TextView memberNumText;

    /**
     * Filled from id ll_member (slot 6).
     */
    @NonNull
    public final LinearLayout memberLayout;

    /**
     * Filled from id rvMember (slot 8).
     */
    @NonNull
    public final RecyclerView memberRecyclerView;

    /**
     * A ConstraintLayout even though it is read from the id ll_notice (slot 9).
     */
    @NonNull
    public final ConstraintLayout noticeLayout;

    @NonNull
    public final TextView noticeContentText;

    @NonNull
    public final TextView noticeTipsText;

    /**
     * Read from id switch_notify (slot 18). topSwitch is read from switch_top (slot 17).
     */
    @NonNull
    public final TableViewSwitchItem notifySwitch;

    @NonNull
    public final TextView nicknameText;

    /**
     * Also a ConstraintLayout, read from id ll_shenhe (slot 15).
     */
    @NonNull
    public final ConstraintLayout shenheLayout;

    @NonNull
    public final TableViewSwitchItem topSwitch;

    @NonNull
    public final TextView signatureText;

    /**
     * Parameters are grouped by view type, not by field order, and views of the same type are told
     * apart only by position. For example, the subclass passes slot 18 as tableViewSwitchItem
     * (notifySwitch) and slot 17 as tableViewSwitchItem2 (topSwitch). Reordering same-typed
     * parameters here without changing that call would swap the views silently and raise no error.
     * The int goes to ViewDataBinding as its observed-field count.
     */
    protected ActivityImTeamMessageInfoBinding(Object obj, View view, int i2, HeaderView headerView, HeadImageView headImageView, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RelativeLayout relativeLayout, RecyclerView recyclerView, TableViewSwitchItem tableViewSwitchItem, TableViewSwitchItem tableViewSwitchItem2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        super(obj, view, i2);
        this.headerView = headerView;
        this.headImageView = headImageView;
        this.noticeArrow = imageView;
        this.erweimaLayout = linearLayout;
        this.memberLayout = linearLayout2;
        this.noticeLayout = constraintLayout;
        this.shenheLayout = constraintLayout2;
        this.headerRelativeLayout = relativeLayout;
        this.memberRecyclerView = recyclerView;
        this.notifySwitch = tableViewSwitchItem;
        this.topSwitch = tableViewSwitchItem2;
        this.applyNumText = textView;
        this.chatRecordText = textView2;
        this.essenceText = textView3;
        this.exitTeamText = textView4;
        this.memberNumText = textView5;
        this.nicknameText = textView6;
        this.noticeContentText = textView7;
        this.noticeTipsText = textView8;
        this.signatureText = textView9;
    }

    public static ActivityImTeamMessageInfoBinding bind(@NonNull View view) {
        // Forwards the default DataBindingComponent registered with DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImTeamMessageInfoBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast holds only if the binding mapped for activity_im_team_message_info is a subtype
        // of this class.
        return (ActivityImTeamMessageInfoBinding) ViewDataBinding.bind(obj, view, R.layout.activity_im_team_message_info);
    }

    @NonNull
    public static ActivityImTeamMessageInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z decides whether the inflated root is attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImTeamMessageInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityImTeamMessageInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_im_team_message_info, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityImTeamMessageInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return (ActivityImTeamMessageInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_im_team_message_info, null, false, obj);
    }

    @NonNull
    public static ActivityImTeamMessageInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
