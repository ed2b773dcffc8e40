/*
 * Concrete binding for social_activity_broker_brand that locates its 36 views once and binds no
 * variables. A static table gives each view id a slot from 1 to 35, and the public constructor has
 * mapBindings fill an array of 36 from the root. The private constructor casts each slot to the
 * type the parent expects and passes them in the parent's parameter order. Slot 0 is the root,
 * which becomes refreshLayout. One dirty-flag field is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, all under the instance lock.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

@SuppressWarnings("unchecked")
public class SocialActivityBrokerBrandBindingImpl extends SocialActivityBrokerBrandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must agree with the casts below. For example, cl_root is slot 1 and reaches
        // clRoot as bindings[1], and floating_button is slot 35 and reaches floatingButton as
        // bindings[35].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 1);
        sViewsWithIds.put(R.id.coordinator_layout, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.iv_bg_mask, 4);
        sViewsWithIds.put(R.id.ll_top_bg, 5);
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar_layout, 7);
        sViewsWithIds.put(R.id.cl_top_bar, 8);
        sViewsWithIds.put(R.id.iv_top_bar_back, 9);
        sViewsWithIds.put(R.id.iv_broker_share, 10);
        sViewsWithIds.put(R.id.tv_set_brand, 11);
        sViewsWithIds.put(R.id.tv_top_bar_broker_name, 12);
        sViewsWithIds.put(R.id.tv_top_bar_broker_intro, 13);
        sViewsWithIds.put(R.id.cl_top_info, 14);
        sViewsWithIds.put(R.id.cl_top_intro, 15);
        sViewsWithIds.put(R.id.tv_top_broker_name, 16);
        sViewsWithIds.put(R.id.iv_settled, 17);
        sViewsWithIds.put(R.id.tv_top_broker_info, 18);
        sViewsWithIds.put(R.id.tv_top_brand_owner, 19);
        sViewsWithIds.put(R.id.dv_top_visitor, 20);
        sViewsWithIds.put(R.id.tv_top_visitor_info, 21);
        sViewsWithIds.put(R.id.tv_add_sign, 22);
        sViewsWithIds.put(R.id.tv_follow_brand, 23);
        sViewsWithIds.put(R.id.iv_avatar, 24);
        sViewsWithIds.put(R.id.iv_avatar_mask, 25);
        sViewsWithIds.put(R.id.iv_set_avatar, 26);
        sViewsWithIds.put(R.id.fl_indicator, 27);
        sViewsWithIds.put(R.id.indicator, 28);
        sViewsWithIds.put(R.id.fake_indicator, 29);
        sViewsWithIds.put(R.id.view_divider, 30);
        sViewsWithIds.put(R.id.view_pager, 31);
        sViewsWithIds.put(R.id.ll_back, 32);
        sViewsWithIds.put(R.id.floating_layout, 33);
        sViewsWithIds.put(R.id.fp_back_to_top, 34);
        sViewsWithIds.put(R.id.floating_button, 35);
    }

    public SocialActivityBrokerBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is one more than the highest slot, 35, so every index used below is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private SocialActivityBrokerBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's alphabetical order, not slot order: appBar
        // comes first and is read from slot 6 because app_bar was given 6 above. A wrong index
        // with a matching type compiles and binds the wrong view, while a wrong type fails with
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.solvator.componentsocial.widget.BrandCoordinatorLayout) bindings[2]
            , (com.solvator.basiclib.widget.stackview.DiscussionAvatarView) bindings[20]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[29]
            , (android.widget.FrameLayout) bindings[27]
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[35]
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout) bindings[33]
            , (com.solvator.basiclib.widget.FpShadowLayout) bindings[34]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[30]
            , (com.solvator.basiclib.widget.viewpager.NoScrollViewPager) bindings[31]
            );
        // bindings[0] is the root view, the SwipeRefreshLayout, so its plain tag is cleared here
        // before setRootTag links the root back to this binding.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Starts with the flag set so that the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to the single bit 0x1 is enough, since only one flag exists.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending until executeBindings clears the flag; the field's initial all-ones
        // value also counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, yet true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire binding pass, since no view property is set.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
