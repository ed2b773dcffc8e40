/*
 * Exposes the thirteen id'd views of the activity_imp2_pmessage_info layout as final, non-null
 * fields, and offers static bind and inflate methods that all end in ViewDataBinding.bind or
 * inflateInternal with that layout id. The fields are set only by the protected constructor, which
 * ActivityImp2PmessageInfoBindingImpl calls with views found by id in numbered slots.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.itemview.TableViewSwitchItem;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public abstract class ActivityImp2PmessageInfoBinding extends ViewDataBinding {

    /**
     * Filled from id iv_arraw_right (slot 6).
     */
    @NonNull
    public final ImageView arrowImage;

    /**
     * Filled from id switch_black_list (slot 11).
     */
    @NonNull
    public final TableViewSwitchItem blackListSwitch;

    @NonNull
    public final TextView chatRecordText;

    /**
     * Filled from id tv_clear_record (slot 12).
     */
    @NonNull
    public final TextView clearRecordText;

    /**
     * Filled from id head_view (slot 1). The avatar is held separately in headImageView.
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
    public final TextView nicknameText;

    /**
     * Read from switch_notify (slot 10). topSwitch is read from switch_top (slot 9).
     */
    @NonNull
    public final TableViewSwitchItem notifySwitch;

    /**
     * Filled from id tv_report (slot 13).
     */
    @NonNull
    public final TextView reportText;

    @NonNull
    public final TextView searchText;

    @NonNull
    public final TextView signatureText;

    @NonNull
    public final TableViewSwitchItem topSwitch;

    /**
     * Parameters are grouped by view type, so the three TableViewSwitchItem and six TextView
     * arguments are told apart only by position. For example, the subclass passes slot 11 first
     * (blackListSwitch), then slot 10 (notifySwitch), then slot 9 (topSwitch). Changing this order
     * without changing the subclass's super call would swap views silently, with no error. The int
     * goes to ViewDataBinding as its observed-field count.
     */
    protected ActivityImp2PmessageInfoBinding(Object obj, View view, int i2, HeaderView headerView, ImageView imageView, HeadImageView headImageView, RelativeLayout relativeLayout, TableViewSwitchItem tableViewSwitchItem, TableViewSwitchItem tableViewSwitchItem2, TableViewSwitchItem tableViewSwitchItem3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, i2);
        this.headerView = headerView;
        this.arrowImage = imageView;
        this.headImageView = headImageView;
        this.headerRelativeLayout = relativeLayout;
        this.blackListSwitch = tableViewSwitchItem;
        this.notifySwitch = tableViewSwitchItem2;
        this.topSwitch = tableViewSwitchItem3;
        this.chatRecordText = textView;
        this.clearRecordText = textView2;
        this.nicknameText = textView3;
        this.reportText = textView4;
        this.searchText = textView5;
        this.signatureText = textView6;
    }

    public static ActivityImp2PmessageInfoBinding bind(@NonNull View view) {
        // Forwards the default DataBindingComponent registered with DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImp2PmessageInfoBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast holds only when the binding mapped for activity_imp2_pmessage_info is a subtype
        // of this class.
        return (ActivityImp2PmessageInfoBinding) ViewDataBinding.bind(obj, view, R.layout.activity_imp2_pmessage_info);
    }

    @NonNull
    public static ActivityImp2PmessageInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z decides whether the inflated root is attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImp2PmessageInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityImp2PmessageInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_imp2_pmessage_info, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityImp2PmessageInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attachment; the caller places the root.
        return (ActivityImp2PmessageInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_imp2_pmessage_info, null, false, obj);
    }

    @NonNull
    public static ActivityImp2PmessageInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
