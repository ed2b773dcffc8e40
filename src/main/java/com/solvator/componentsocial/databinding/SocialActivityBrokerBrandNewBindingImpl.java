/*
 * Connects the broker brand page layout to its binding. A static table assigns 40 view ids to
 * slots 1 to 40, and the public constructor has ViewDataBinding.mapBindings walk the inflated tree
 * into a 41-slot array. The private constructor then casts each slot to its view type and passes
 * the views to the parent class, keeping slot 0 as the root ConstraintLayout. The dirty-flag
 * methods share one long under the object's lock: construction marks it dirty and requests a
 * rebind, and executeBindings only clears it, so no view is ever written.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class SocialActivityBrokerBrandNewBindingImpl extends SocialActivityBrokerBrandNewBinding {

    /**
     * Null tells mapBindings there are no included layouts to bind as nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each view id to its slot in the bindings array. The numbers must match the indices the
     * private constructor casts: R.id.app_bar goes to slot 7, which is cast to AppBarLayout and
     * passed as the first view argument.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.sr_refresh_layout, 1);
        viewIdMap.put(R.id.cl_root, 2);
        viewIdMap.put(R.id.coordinator_layout, 3);
        viewIdMap.put(R.id.iv_bg, 4);
        viewIdMap.put(R.id.iv_bg_mask, 5);
        viewIdMap.put(R.id.ll_top_bg, 6);
        viewIdMap.put(R.id.app_bar, 7);
        viewIdMap.put(R.id.toolbar_layout, 8);
        viewIdMap.put(R.id.cl_top_bar, 9);
        viewIdMap.put(R.id.iv_top_bar_back, 10);
        viewIdMap.put(R.id.iv_broker_share, 11);
        viewIdMap.put(R.id.tv_tool, 12);
        viewIdMap.put(R.id.tv_top_bar_broker_name, 13);
        viewIdMap.put(R.id.tv_top_bar_broker_intro, 14);
        viewIdMap.put(R.id.cl_top_info, 15);
        viewIdMap.put(R.id.cl_top_intro, 16);
        viewIdMap.put(R.id.rl_broker_name, 17);
        viewIdMap.put(R.id.tv_top_broker_name, 18);
        viewIdMap.put(R.id.ll_top_broker_info, 19);
        viewIdMap.put(R.id.pv_brand_visit, 20);
        viewIdMap.put(R.id.pv_brand_fans, 21);
        viewIdMap.put(R.id.view_brand_account, 22);
        viewIdMap.put(R.id.pv_brand_account, 23);
        viewIdMap.put(R.id.tv_brand_account, 24);
        viewIdMap.put(R.id.dv_top_visitor, 25);
        viewIdMap.put(R.id.tv_top_visitor_info, 26);
        viewIdMap.put(R.id.tv_add_sign, 27);
        viewIdMap.put(R.id.tv_follow_brand, 28);
        viewIdMap.put(R.id.iv_avatar, 29);
        viewIdMap.put(R.id.iv_avatar_mask, 30);
        viewIdMap.put(R.id.iv_set_avatar, 31);
        viewIdMap.put(R.id.indicator, 32);
        viewIdMap.put(R.id.view_divider, 33);
        viewIdMap.put(R.id.view_pager, 34);
        viewIdMap.put(R.id.ll_back, 35);
        viewIdMap.put(R.id.floating_layout, 36);
        viewIdMap.put(R.id.fp_back_to_top, 37);
        viewIdMap.put(R.id.floating_button, 38);
        viewIdMap.put(R.id.view_empty, 39);
        // The highest slot is 40, so the array needs 41 entries, with slot 0 reserved for the
        // root.
        viewIdMap.put(R.id.choose_headerView, 40);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SocialActivityBrokerBrandNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the array size: the root plus the 40 mapped ids. An id absent from the inflated
        // tree leaves its slot null, and a cast of null passes through.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, includedLayouts, viewIdMap));
    }

    private SocialActivityBrokerBrandNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so no field change listeners are
        // registered. The views are read in the parent constructor's parameter order, not slot
        // order, so a change on either side must be matched here.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[7]
                , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[40]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
                , (com.solvator.basiclib.widget.stackview.DiscussionAvatarView) bindings[25]
                , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[38]
                , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout) bindings[36]
                , (com.solvator.basiclib.widget.FpShadowLayout) bindings[37]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[32]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[19]
                , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[23]
                , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[21]
                , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[20]
                , (android.widget.RelativeLayout) bindings[17]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[26]
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[33]
                , (com.solvator.basiclib.widget.empty.CommonEmptyView) bindings[39]
                , (com.solvator.basiclib.widget.viewpager.NoScrollViewPager) bindings[34]
        );
        // Slot 0 is the layout root, which mapBindings finds by its binding tag rather than
        // through viewIdMap.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes that marker, and setRootTag then stores this binding on root so
        // it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write against hasPendingBindings and executeBindings on other
        // threads. requestRebind then schedules the pass that clears the bit.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from the field initializer or invalidateAll until executeBindings resets the
        // flags to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set without storing it, since this class keeps no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields, no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags. A later invalidateAll sets the bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
