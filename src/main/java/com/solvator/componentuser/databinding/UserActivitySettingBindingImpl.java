/*
 * Binds the settings screen's views to typed references; it declares no data variables and no
 * observable fields. The public constructor has mapBindings collect 35 views by slot from
 * sViewsWithIds, then hands 34 of them to the superclass by position. It keeps slot 0, the
 * LinearLayout root, itself, then tags the root and calls invalidateAll. The mDirtyFlags field is
 * read and written only under the instance lock, by invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.solvator.componentuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class UserActivitySettingBindingImpl extends UserActivitySettingBinding  {

    /**
     * This layout includes no other layouts, so no included-layout table is needed.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot in the bindings array, counting from 1 because slot 0 is the
        // root. Adding a view means giving it the next free slot, raising the 35 passed to
        // mapBindings, and adding its cast in the matching parameter position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_header, 1);
        sViewsWithIds.put(R.id.tv_normal_title_tips, 2);
        sViewsWithIds.put(R.id.setting_personal_info, 3);
        sViewsWithIds.put(R.id.setting_normal, 4);
        sViewsWithIds.put(R.id.setting_account_security, 5);
        sViewsWithIds.put(R.id.tv_trade_title_tips, 6);
        sViewsWithIds.put(R.id.container_trader_setting, 7);
        sViewsWithIds.put(R.id.trader_sound, 8);
        sViewsWithIds.put(R.id.tv_tips_01, 9);
        sViewsWithIds.put(R.id.tv_tips_desc_01, 10);
        sViewsWithIds.put(R.id.switch_quick_order, 11);
        sViewsWithIds.put(R.id.view_line_trade_01, 12);
        sViewsWithIds.put(R.id.tv_tips_02, 13);
        sViewsWithIds.put(R.id.tv_tips_desc_02, 14);
        sViewsWithIds.put(R.id.switch_quick_close, 15);
        sViewsWithIds.put(R.id.view_line_trade_02, 16);
        sViewsWithIds.put(R.id.tv_tips_03, 17);
        sViewsWithIds.put(R.id.tv_tips_desc_03, 18);
        sViewsWithIds.put(R.id.tv_tips_04, 19);
        sViewsWithIds.put(R.id.view_line_trade_03, 20);
        sViewsWithIds.put(R.id.tv_tips_05, 21);
        sViewsWithIds.put(R.id.title_social, 22);
        sViewsWithIds.put(R.id.setting_async_sina, 23);
        sViewsWithIds.put(R.id.comment_permission, 24);
        sViewsWithIds.put(R.id.setting_language, 25);
        sViewsWithIds.put(R.id.push_setting, 26);
        sViewsWithIds.put(R.id.clear_cache, 27);
        sViewsWithIds.put(R.id.setting_helper_center, 28);
        sViewsWithIds.put(R.id.setting_contact_server, 29);
        sViewsWithIds.put(R.id.setting_about, 30);
        sViewsWithIds.put(R.id.setting_goto_score, 31);
        sViewsWithIds.put(R.id.open_web_view_no_import, 32);
        sViewsWithIds.put(R.id.open_web_view, 33);
        sViewsWithIds.put(R.id.setting_logout, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 35 equals the 34 mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private UserActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // bindings[27], the clear_cache view, comes first, and bindings[1], the setting_header
        // view, is the twelfth view argument. A wrong cast or a swapped slot either throws
        // ClassCastException or silently binds the wrong view.
        super(bindingComponent, root, 0
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[27]
            , (com.solvator.basiclib.widget.itemview.TableViewSwitchItem) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[33]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[32]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[26]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[30]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[5]
            , (com.solvator.basiclib.widget.itemview.TableViewSwitchItem) bindings[23]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[29]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[31]
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[28]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[25]
            , (android.widget.Button) bindings[34]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[4]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[3]
            , (com.solvator.basiclib.widget.switchview.SwitchView) bindings[15]
            , (com.solvator.basiclib.widget.switchview.SwitchView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (com.solvator.basiclib.widget.itemview.TableViewSwitchItem) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. This call sets it to 1
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is meaningful here, since there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the lock, so a scheduled pass can take the lock itself
        // without waiting on this thread.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is owed, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, clearing the flags is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
