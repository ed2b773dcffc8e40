/*
 * Finds the five id'd views of the friend list layout and hands them, cast to their widget types,
 * to the base binding; the layout has no variables or expressions. mapBindings fills a six-slot
 * array, with the root at 0 and each id at the slot VIEW_IDS assigns. The private constructor
 * reads the slots in that order. mDirtyFlags is the only state: invalidateAll sets it and requests
 * a rebind, executeBindings only clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

/**
 * Bindings impl for activity_follow_star_friend_list.xml: no variables, the views found by id only.
 */
public class ActivityFollowStarFriendListBindingImpl extends ActivityFollowStarFriendListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Each slot must match the cast order in the private constructor, where slot 1 becomes a
        // FollowStarFilterView and slot 5 a ViewPager; moving an id to another slot would cast its
        // view to another slot's type.
        VIEW_IDS.put(R.id.filter_view, 1);
        VIEW_IDS.put(R.id.iv_back, 2);
        VIEW_IDS.put(R.id.tv_title, 3);
        VIEW_IDS.put(R.id.view_pager_indicator, 4);
        VIEW_IDS.put(R.id.viewpager, 5);
    }

    @NonNull
    private final android.view.View mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityFollowStarFriendListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 counts the root plus these five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private ActivityFollowStarFriendListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solvator.componentuser.widget.FollowStarFilterView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // The root's tag is cleared once mapping has read it, and setRootTag then stores this
        // binding on the root so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
