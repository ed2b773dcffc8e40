/*
 * Concrete binding for user_fragment_newmine. On construction, mapBindings walks the inflated tree
 * once and drops each view into an array slot chosen by the static id-to-index table, with the
 * root coordinator in slot 0. The private constructor then casts each slot to its field type and
 * hands them to the base constructor. The layout carries no variables or expressions, so the
 * rebind cycle only tracks a dirty flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view. Every read
 * and write of the flag happens under the instance lock.
 */
package com.solvator.componentuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentuser.R;

public class UserFragmentNewmineBindingImpl extends UserFragmentNewmineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots must be unique and below 53,
        // the array size passed at construction. For example, app_bar maps to 1, and the
        // constructor casts bindings[1] to AppBarLayout for appBar. Renumbering a slot here
        // therefore requires changing that cast as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.mine_login1, 3);
        sViewsWithIds.put(R.id.mine_avatar, 4);
        sViewsWithIds.put(R.id.mine_account_role, 5);
        sViewsWithIds.put(R.id.mine_nick, 6);
        sViewsWithIds.put(R.id.mine_tag, 7);
        sViewsWithIds.put(R.id.iv_go_userpage, 8);
        sViewsWithIds.put(R.id.mine_login, 9);
        sViewsWithIds.put(R.id.mine_fans_parent, 10);
        sViewsWithIds.put(R.id.mine_fans, 11);
        sViewsWithIds.put(R.id.mine_fans_new_count_tip, 12);
        sViewsWithIds.put(R.id.mine_link, 13);
        sViewsWithIds.put(R.id.mine_collection, 14);
        sViewsWithIds.put(R.id.mine_blog, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.title_bar, 17);
        sViewsWithIds.put(R.id.mine_scan, 18);
        sViewsWithIds.put(R.id.mine_avatar2, 19);
        sViewsWithIds.put(R.id.mine_nick2, 20);
        sViewsWithIds.put(R.id.mine_setting_icon, 21);
        sViewsWithIds.put(R.id.mine_more, 22);
        sViewsWithIds.put(R.id.mine_not_login, 23);
        sViewsWithIds.put(R.id.mine_not_login_desc_text, 24);
        sViewsWithIds.put(R.id.login, 25);
        sViewsWithIds.put(R.id.scrollview, 26);
        sViewsWithIds.put(R.id.ll_tableContainer, 27);
        sViewsWithIds.put(R.id.container_account, 28);
        sViewsWithIds.put(R.id.broker_icon, 29);
        sViewsWithIds.put(R.id.tv_account_index, 30);
        sViewsWithIds.put(R.id.view_line_account, 31);
        sViewsWithIds.put(R.id.tv_account_name, 32);
        sViewsWithIds.put(R.id.account_icon_container, 33);
        sViewsWithIds.put(R.id.tv_account_info, 34);
        sViewsWithIds.put(R.id.tv_account_net_worth, 35);
        sViewsWithIds.put(R.id.iv_account_red_point, 36);
        sViewsWithIds.put(R.id.table_view4, 37);
        sViewsWithIds.put(R.id.mine_tvi_add_account, 38);
        sViewsWithIds.put(R.id.ad_view, 39);
        sViewsWithIds.put(R.id.line_for_ad, 40);
        sViewsWithIds.put(R.id.mine_tvi_followstar, 41);
        sViewsWithIds.put(R.id.mine_tv_wallet, 42);
        sViewsWithIds.put(R.id.mine_tv_fcoin, 43);
        sViewsWithIds.put(R.id.mine_tvi_subscripe_manager, 44);
        sViewsWithIds.put(R.id.mine_tvi_risk_control, 45);
        sViewsWithIds.put(R.id.mine_tvi_tools, 46);
        sViewsWithIds.put(R.id.mine_tv_to_be_trader, 47);
        sViewsWithIds.put(R.id.mine_service_my_theme, 48);
        sViewsWithIds.put(R.id.mine_tv_brand, 49);
        sViewsWithIds.put(R.id.mine_f_invite_copy, 50);
        sViewsWithIds.put(R.id.mine_contact_customer_server, 51);
        sViewsWithIds.put(R.id.mine_suggestion_feedback, 52);
    }
    // Non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    /**
     * mapBindings returns a 53-slot array: slot 0 holds the root and slots 1 to 52 hold the ids in
     * sViewsWithIds. If an id is absent from the tree, its slot stays null, and the casts below
     * pass that null on unchanged.
     */
    public UserFragmentNewmineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Casts run in the base constructor's parameter order, not slot order. For instance, the root
     * coordinator comes from slot 0, while mineContactCustomerServer, an early argument, comes
     * from slot 51.
     */
    private UserFragmentNewmineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[33]
            , (com.solvator.basiclib.widget.ad.MultyAdvertiseView) bindings[39]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[8]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[40]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[51]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[50]
            , (android.widget.TextView) bindings[11]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[18]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[48]
            , (android.widget.ImageView) bindings[21]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[52]
            , (android.widget.LinearLayout) bindings[7]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[49]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[43]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[47]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[42]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[38]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[41]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[45]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[44]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[46]
            , (androidx.core.widget.NestedScrollView) bindings[26]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[31]
            );
        // Clears the root's plain view tag once mapping is done. setRootTag then ties this binding
        // to the root, so a later lookup from that view returns it.
        this.coordinator.setTag(null);
        setRootTag(root);
        // Starts with one pending rebind. Because executeBindings only clears the flag, the
        // binding settles to no pending work after the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the clear in executeBindings when
        // invalidation comes from another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // invalidations in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and the result is true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed; the base was told there are 0 local fields,
        // so no field listeners are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so a pass only marks the binding clean, and
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
