/*
 * Connects the push-setting layout's views to the typed fields of UserActivityPushSettingBinding.
 * The constructor has mapBindings walk the inflated tree into a 16-slot array, then hands those
 * slots to the superclass by position. There are no variables or observed fields, so the
 * dirty-flag cycle carries no data: invalidateAll marks the binding dirty and requests a rebind,
 * and executeBindings only clears the flag. mDirtyFlags is the one piece of shared state, and
 * every method here reads or writes it under the instance lock.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class UserActivityPushSettingBindingImpl extends UserActivityPushSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * use 1 through 15.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.push_title, 1);
        sViewsWithIds.put(R.id.push_switch, 2);
        sViewsWithIds.put(R.id.push_tv_status, 3);
        sViewsWithIds.put(R.id.ll_container, 4);
        sViewsWithIds.put(R.id.push_tv_about_me, 5);
        sViewsWithIds.put(R.id.push_comment_me, 6);
        sViewsWithIds.put(R.id.push_call_me, 7);
        sViewsWithIds.put(R.id.push_im_msg, 8);
        sViewsWithIds.put(R.id.push_im_notice, 9);
        sViewsWithIds.put(R.id.push_tv_social, 10);
        sViewsWithIds.put(R.id.push_weibo, 11);
        sViewsWithIds.put(R.id.push_friend_dynamic, 12);
        sViewsWithIds.put(R.id.push_recommend, 13);
        sViewsWithIds.put(R.id.push_tv_news, 14);
        sViewsWithIds.put(R.id.push_fire_wire, 15);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public UserActivityPushSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 is the 15 mapped ids plus the root at index 0. An id added to sViewsWithIds
        // needs this count raised to match, or its slot will not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UserActivityPushSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position, not by id. For example, slot 4 (ll_container) goes first
        // as the LinearLayout, and slot 2 (push_switch) is cast to ConstraintLayout. The order
        // must therefore follow the superclass constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.solvator.basiclib.widget.itemview.TableViewSwitchItem) bindings[7]
            , (com.solvator.basiclib.widget.itemview.TableViewSwitchItem) bindings[6]
            , (com.solvator.basiclib.widget.itemview.TableViewSwitchItem) bindings[15]
            , (com.solvator.basiclib.widget.itemview.TableViewSwitchItem) bindings[12]
            , (com.solvator.basiclib.widget.itemview.TableViewSwitchItem) bindings[8]
            , (com.solvator.basiclib.widget.itemview.TableViewSwitchItem) bindings[9]
            , (com.solvator.basiclib.widget.itemview.TableViewSwitchItem) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.solvator.basiclib.widget.itemview.TableViewSwitchItem) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has used it. setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock that invalidateAll and executeBindings use, so a flag written on
        // another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
