/*
 * Binds the views of the new trader detail layout without data expressions. sViewsWithIds gives
 * each view id a slot from 1 to 35, and mapBindings fills a 36-slot array from the view tree, with
 * the tagged LinearLayout in slot 0. The constructor casts slots 1 to 35 and passes them to the
 * abstract parent in its parameter order. After that, the only state is mDirtyFlags under the
 * instance lock: invalidateAll sets it, hasPendingBindings checks it, and executeBindings clears
 * it.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public class FollowtradersActivityTraderDetailNewBindingImpl extends FollowtradersActivityTraderDetailNewBinding {

    /**
     * Null because the layout has no included layouts with bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the tagged LinearLayout; the order of the put
        // calls does not matter, only the slot each id maps to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.back_ground_imageV, 4);
        sViewsWithIds.put(R.id.constraintLayout, 5);
        sViewsWithIds.put(R.id.avatar_image, 6);
        sViewsWithIds.put(R.id.trader_detail_symbol, 7);
        sViewsWithIds.put(R.id.user_name, 8);
        sViewsWithIds.put(R.id.tv_door_to_theme, 9);
        sViewsWithIds.put(R.id.user_tag, 10);
        sViewsWithIds.put(R.id.weibo_count, 11);
        // Example: attention_count maps to 12, so bindings[12] becomes the TextView passed as
        // attentionCount, the fourth view argument.
        sViewsWithIds.put(R.id.attention_count, 12);
        sViewsWithIds.put(R.id.fans_count, 13);
        sViewsWithIds.put(R.id.times_read, 14);
        sViewsWithIds.put(R.id.edit, 15);
        sViewsWithIds.put(R.id.at_person, 16);
        sViewsWithIds.put(R.id.attention_button, 17);
        sViewsWithIds.put(R.id.viewPager_indicator, 18);
        sViewsWithIds.put(R.id.trader_detail_info_view, 19);
        sViewsWithIds.put(R.id.title_bar_short, 20);
        sViewsWithIds.put(R.id.avatar_image_small, 21);
        sViewsWithIds.put(R.id.user_name_small, 22);
        sViewsWithIds.put(R.id.back_imageV, 23);
        sViewsWithIds.put(R.id.share_btn, 24);
        sViewsWithIds.put(R.id.viewpager, 25);
        sViewsWithIds.put(R.id.iv_back_top, 26);
        sViewsWithIds.put(R.id.dividerline, 27);
        sViewsWithIds.put(R.id.cl_signal_remove_parent, 28);
        sViewsWithIds.put(R.id.tv_signal_removed, 29);
        sViewsWithIds.put(R.id.tv_statistics_time, 30);
        sViewsWithIds.put(R.id.follow_LinearL, 31);
        sViewsWithIds.put(R.id.price_text, 32);
        sViewsWithIds.put(R.id.iv_subscrib_guarantee, 33);
        sViewsWithIds.put(R.id.follow_text_edit, 34);
        sViewsWithIds.put(R.id.follow_text, 35);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FollowtradersActivityTraderDetailNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is one more than the largest slot, which is 35 for follow_text; a new id with a
        // higher slot needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FollowtradersActivityTraderDetailNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: appBar is slot 2,
        // while coordinatorLayout is slot 1 and comes twelfth. atPerson (16) and edit (15) are
        // both QMUIRoundButtons, so swapping them would compile and bind each field to the other
        // button.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[16]
            , (com.solvator.basiclib.widget.button.attentionbutton.AttentionButton) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[27]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.solvator.componentfollowtraders.widget.TraderDetailInfoView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[18]
            , (com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager) bindings[25]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that let mapBindings find this view.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be found from that view.
        setRootTag(root);
        // Requests the first binding pass as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough with no variables; it is assigned, not OR-ed in.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value keeps this true even before the constructor's
            // invalidateAll; it turns false only after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and nothing is stored, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        // The parent was given 0 observable fields, so there is nothing to react to and no rebind
        // is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
