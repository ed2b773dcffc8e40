/*
 * Concrete binding for user_activity_mam. mapBindings fills a 7-slot array, with slot 0 holding
 * the root LinearLayout and slots 1 to 6 holding the views listed in sViewsWithIds. The
 * constructor passes these views to the base class in its parameter order. The root is kept in a
 * private field here. With no variables or observable fields, the dirty-flag cycle only records
 * whether a binding pass is pending.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvator.componentfollowtraders.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserActivityMamBindingImpl extends UserActivityMamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings is true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value.
        return true;
    }

    // Static initializers
    static {
        sIncludes = null;
        
        sViewsWithIds = new SparseIntArray();
        // Slot numbers decide which field each view lands in. R.id.mam_top goes to slot 1 and
        // becomes clTop, and R.id.mam_back goes to slot 2 and becomes ivBack.
        sViewsWithIds.put(R.id.mam_top, 1);
        sViewsWithIds.put(R.id.mam_back, 2);
        sViewsWithIds.put(R.id.mam_indicator, 3);
        sViewsWithIds.put(R.id.single_title, 4);
        sViewsWithIds.put(R.id.mam_right_state, 5);
        sViewsWithIds.put(R.id.mam_viewpager, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public UserActivityMamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots means the root plus the six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UserActivityMamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (ivBack, mamIndicator, tvRightState,
        // clTop, mamViewPager, tvSingleTitle), not the slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (MagicIndicator) bindings[3]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ViewPager) bindings[6]
            , (TextView) bindings[4]
            );
        // This cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on root so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the lock that hasPendingBindings and executeBindings
                // also take, and requestRebind then schedules the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, since no values are bound to views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
