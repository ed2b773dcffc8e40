/*
 * Binds the follow-star home layout to the typed fields of ActivityFollowStarHomeBinding. It walks
 * the inflated view tree once and collects the root plus the 26 views listed in sViewsWithIds into
 * a 27-slot array. It then passes those views to the superclass constructor in that constructor's
 * parameter order. No variables or observable fields are handled here, so the rebind cycle is a
 * single dirty flag: invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class ActivityFollowStarHomeBindingImpl extends ActivityFollowStarHomeBinding {

    /**
     * With no included layouts, mapBindings creates no nested bindings for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Index 0 is taken by the root, so the
     * numbering starts at 1. A new view needs its own unused index and a larger array size in the
     * public constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.tv_rules, 4);
        sViewsWithIds.put(R.id.avatar_view, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.followStarsView, 7);
        sViewsWithIds.put(R.id.tv_tips_01, 8);
        sViewsWithIds.put(R.id.tv_tips_02, 9);
        sViewsWithIds.put(R.id.tv_tips_02_1, 10);
        sViewsWithIds.put(R.id.tv_tips_03, 11);
        sViewsWithIds.put(R.id.divider_01, 12);
        sViewsWithIds.put(R.id.tv_tips_commission, 13);
        sViewsWithIds.put(R.id.tv_commission_value, 14);
        sViewsWithIds.put(R.id.divider_02, 15);
        sViewsWithIds.put(R.id.marquee_msg, 16);
        sViewsWithIds.put(R.id.divider_03, 17);
        sViewsWithIds.put(R.id.follow_star_rank_view, 18);
        sViewsWithIds.put(R.id.indicator_layout, 19);
        sViewsWithIds.put(R.id.divider_04, 20);
        sViewsWithIds.put(R.id.viewPager_indicator, 21);
        sViewsWithIds.put(R.id.follow_star_filter, 22);
        sViewsWithIds.put(R.id.viewpager, 23);
        sViewsWithIds.put(R.id.tv_title, 24);
        sViewsWithIds.put(R.id.iv_back, 25);
        sViewsWithIds.put(R.id.iv_tips, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFollowStarHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array length: 26 id indices (1 to 26) plus the root at 0. Any index of 27 or
        // more in the table would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityFollowStarHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not index order. For
        // example, the first view argument is the AppBarLayout read from bindings[2], because
        // app_bar was given index 2 above. The 0 passed first means no observable local fields are
        // registered.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.solvator.basiclib.widget.imageview.AvatarViewPlus) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (com.solvator.componentuser.widget.FollowStarFilterView) bindings[22]
            , (com.solvator.componentuser.widget.FollowStarsRankView) bindings[18]
            , (com.solvator.componentuser.widget.FollowStarsView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (com.solvator.widget.marquee.MarqueeView) bindings[16]
            , (com.solvator.basiclib.widget.textview.DefaultTextView) bindings[14]
            , (com.solvator.basiclib.widget.textview.DefaultTextView) bindings[6]
            , (com.solvator.basiclib.widget.textview.DefaultTextView) bindings[4]
            , (com.solvator.basiclib.widget.textview.DefaultTextView) bindings[8]
            , (com.solvator.basiclib.widget.textview.DefaultTextView) bindings[9]
            , (com.solvator.basiclib.widget.textview.DefaultTextView) bindings[10]
            , (com.solvator.basiclib.widget.textview.DefaultTextView) bindings[11]
            , (com.solvator.basiclib.widget.textview.DefaultTextView) bindings[13]
            , (com.solvator.basiclib.widget.textview.DefaultTextView) bindings[24]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[21]
            , (androidx.viewpager.widget.ViewPager) bindings[23]
            );
        // The root has no entry in the id table and is always found at index 0. Its tag is set to
        // null once mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x1 and a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the object lock because hasPendingBindings reads it and
        // executeBindings clears it under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id is reported as set.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // The pass only clears the flag; no view property is written. After it runs,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
