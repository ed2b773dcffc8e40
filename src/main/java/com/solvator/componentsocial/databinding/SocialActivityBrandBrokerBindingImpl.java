/*
 * Finds the views of the brand broker layout by resource id and hands them to the parent binding.
 * It also keeps a dirty-flag word that invalidateAll sets and executeBindings clears. A static
 * table maps each view id to a slot, mapBindings fills a 38-slot array from it, and the private
 * constructor casts each slot to the view type the parent expects. No variables or observable
 * fields are bound, so a binding pass does nothing beyond clearing the flags.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class SocialActivityBrandBrokerBindingImpl extends SocialActivityBrandBrokerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers run from 1 to 37, with slot 0 left for the root. Each number must match the
        // index the constructor reads: R.id.pv_brand_visit goes to slot 12, which becomes
        // pvBrandVisit.
        sViewsWithIds.put(R.id.sr_refresh_layout, 1);
        sViewsWithIds.put(R.id.cl_root, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.iv_bg_mask, 4);
        sViewsWithIds.put(R.id.coordinator_layout, 5);
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.cl_top_info, 7);
        sViewsWithIds.put(R.id.cl_top_intro, 8);
        sViewsWithIds.put(R.id.rl_broker_name, 9);
        sViewsWithIds.put(R.id.tv_top_broker_name, 10);
        sViewsWithIds.put(R.id.ll_top_broker_info, 11);
        sViewsWithIds.put(R.id.pv_brand_visit, 12);
        sViewsWithIds.put(R.id.pv_brand_fans, 13);
        sViewsWithIds.put(R.id.view_brand_account, 14);
        sViewsWithIds.put(R.id.pv_brand_account, 15);
        sViewsWithIds.put(R.id.tv_brand_account, 16);
        sViewsWithIds.put(R.id.dv_top_visitor, 17);
        sViewsWithIds.put(R.id.tv_top_visitor_info, 18);
        sViewsWithIds.put(R.id.tv_add_sign, 19);
        sViewsWithIds.put(R.id.tv_follow_brand, 20);
        sViewsWithIds.put(R.id.iv_avatar, 21);
        sViewsWithIds.put(R.id.iv_avatar_mask, 22);
        sViewsWithIds.put(R.id.iv_set_avatar, 23);
        sViewsWithIds.put(R.id.indicator, 24);
        sViewsWithIds.put(R.id.view_divider, 25);
        sViewsWithIds.put(R.id.viewPager, 26);
        sViewsWithIds.put(R.id.title_bar, 27);
        sViewsWithIds.put(R.id.iv_top_bar_back, 28);
        sViewsWithIds.put(R.id.iv_broker_share, 29);
        sViewsWithIds.put(R.id.tv_tool, 30);
        sViewsWithIds.put(R.id.tv_top_bar_broker_name, 31);
        sViewsWithIds.put(R.id.tv_top_bar_broker_intro, 32);
        sViewsWithIds.put(R.id.floating_layout, 33);
        sViewsWithIds.put(R.id.fp_back_to_top, 34);
        sViewsWithIds.put(R.id.floating_button, 35);
        sViewsWithIds.put(R.id.view_empty, 36);
        // The HeaderView comes from this slot 37, while R.id.title_bar in slot 27 is cast to
        // ConstraintLayout for titleBarLayout.
        sViewsWithIds.put(R.id.choose_headerView, 37);
    }

    public SocialActivityBrandBrokerBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                @NonNull View root) {
        // 38 is the array length, one slot for each number from 0 through 37 in the table, so it
        // must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    /**
     * Casts follow the parent constructor's parameter order, not slot order: the first argument is
     * slot 6 and slot 0 is the 24th. A view of another class under a given id throws
     * ClassCastException here.
     */
    private SocialActivityBrandBrokerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[6]
                , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[37]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
                , (com.solvator.basiclib.widget.stackview.DiscussionAvatarView) bindings[17]
                , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[35]
                , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout) bindings[33]
                , (com.solvator.basiclib.widget.FpShadowLayout) bindings[34]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[24]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.LinearLayout) bindings[11]
                , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[15]
                , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[13]
                , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[12]
                , (android.widget.RelativeLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[18]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[25]
                , (com.solvator.basiclib.widget.empty.CommonEmptyView) bindings[36]
                , (com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager) bindings[26]
        );
        // The slot-0 root layout has its plain tag cleared, then setRootTag stores this binding on
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and schedules the first pass, which only clears them again.
        invalidateAll();
    }

    /**
     * Replaces any flag value with the single bit 1 and asks the base class to schedule a rebind,
     * which reaches executeBindings. It writes under the same instance lock that
     * hasPendingBindings and executeBindings take.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Answers true while any bit is set: the flag is 1 after construction, then 0 after
     * executeBindings, when the answer becomes false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds no variables, so the argument is ignored and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes nothing to the views. A pass only zeroes the flags so that hasPendingBindings turns
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set. Field initializers run after the super call and before the rest
     * of the constructor body, so the constructor's invalidateAll narrows this to 1 at once.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
