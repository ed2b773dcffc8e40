/*
 * Connects the views of the trader detail layout to a binding that has no data expressions. A
 * static table gives each view id a slot in the array that mapBindings fills from the view tree.
 * The constructor passes slots 2 to 26 to the superclass in that class's parameter order and keeps
 * the two tagged containers in slots 0 and 1 for itself. The instance lock guards mDirtyFlags:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it because there
 * is nothing else for that method to evaluate.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentfollowtraders.R;

public class FollowtradersActivityTraderDetailBindingImpl extends FollowtradersActivityTraderDetailBinding {

    /**
     * Null because the layout declares no included layouts that need a binding of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slots start at 2 because 0
        // and 1 hold the two tagged containers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.coordinator_layout, 3);
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar, 5);
        // Example: back_ground_imageV maps to 6, so bindings[6] is cast to ImageView and passed as
        // the third view argument below.
        sViewsWithIds.put(R.id.back_ground_imageV, 6);
        sViewsWithIds.put(R.id.indicator_layout, 7);
        sViewsWithIds.put(R.id.viewPager_indicator, 8);
        sViewsWithIds.put(R.id.trader_detail_info_view, 9);
        sViewsWithIds.put(R.id.title_bar_short, 10);
        sViewsWithIds.put(R.id.avatar_image_small, 11);
        sViewsWithIds.put(R.id.user_name_small, 12);
        sViewsWithIds.put(R.id.back_imageV, 13);
        sViewsWithIds.put(R.id.share_btn, 14);
        sViewsWithIds.put(R.id.viewpager, 15);
        sViewsWithIds.put(R.id.iv_back_top, 16);
        sViewsWithIds.put(R.id.dividerline, 17);
        sViewsWithIds.put(R.id.cl_signal_remove_parent, 18);
        sViewsWithIds.put(R.id.tv_signal_removed, 19);
        sViewsWithIds.put(R.id.tv_statistics_time, 20);
        sViewsWithIds.put(R.id.follow_LinearL, 21);
        sViewsWithIds.put(R.id.price_text, 22);
        sViewsWithIds.put(R.id.price_text_tips, 23);
        sViewsWithIds.put(R.id.iv_subscrib_guarantee, 24);
        sViewsWithIds.put(R.id.follow_text_edit, 25);
        sViewsWithIds.put(R.id.follow_text, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FollowtradersActivityTraderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 27 must stay one above the largest slot in sViewsWithIds, which is 26 here, or the
        // highest-numbered view has no room in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FollowtradersActivityTraderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional: each slot is cast to the type the superclass constructor
        // expects at that place, and the 0 says no observable fields are tracked. Swapping two
        // slots of the same type would still compile but would bind the wrong view.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[2]
            , (com.solvator.componentfollowtraders.widget.TraderDetailInfoView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[8]
            , (com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, leaving the view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit is enough because the layout has no variables; the value is
                // assigned, not combined with the old one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set and the constructor sets it to 1, so this
            // returns true until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since there are no variables to hold.
        return true;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        // With no observed fields, a change never marks the binding dirty or asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so a pass only clears the flag, and hasPendingBindings
            // reports false afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
