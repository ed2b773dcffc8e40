/*
 * Connects the views of the settings screen layout to the typed fields of
 * UserActivitySettingV2Binding. The public constructor calls mapBindings to fill a 44-slot array
 * using the static ID table. The private constructor then casts each slot to its widget type,
 * passes the views to the superclass, re-tags the root and schedules a rebind. One long dirty
 * flag, guarded by the instance lock, is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings. The layout has no bound expressions, so a rebind only clears that
 * flag.
 */
package com.solvator.componentuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentuser.R;

public class UserActivitySettingV2BindingImpl extends UserActivitySettingV2Binding {

    /**
     * No included layouts are tracked, so mapBindings gets null and treats every child as a plain
     * view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root, so the
     * entries run from 1 to 43. That is why the constructor asks for 44 slots, the highest index
     * plus one.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Adding a view here needs a new unique index and a larger slot count in the constructor;
        // otherwise mapBindings has no slot to store it in.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.back_ground_imageV, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.back_imageV, 5);
        sViewsWithIds.put(R.id.more_imageV, 6);
        sViewsWithIds.put(R.id.info_layout, 7);
        sViewsWithIds.put(R.id.user_icon, 8);
        sViewsWithIds.put(R.id.user_name, 9);
        sViewsWithIds.put(R.id.star_layout, 10);
        sViewsWithIds.put(R.id.tv_followstar_text, 11);
        sViewsWithIds.put(R.id.followstar_layout, 12);
        sViewsWithIds.put(R.id.nested_scrollV, 13);
        sViewsWithIds.put(R.id.header_view, 14);
        sViewsWithIds.put(R.id.toolbar_line, 15);
        sViewsWithIds.put(R.id.weibo_count_textV, 16);
        sViewsWithIds.put(R.id.fans_counts_LinearL, 17);
        sViewsWithIds.put(R.id.fans_counts_textV, 18);
        sViewsWithIds.put(R.id.fans_badge, 19);
        sViewsWithIds.put(R.id.mark_counts_textV, 20);
        sViewsWithIds.put(R.id.follow_star_des_layout, 21);
        sViewsWithIds.put(R.id.img_star_hole, 22);
        sViewsWithIds.put(R.id.img_followstar, 23);
        sViewsWithIds.put(R.id.tv_risestar_des, 24);
        sViewsWithIds.put(R.id.tv_invite_friend, 25);
        sViewsWithIds.put(R.id.img_arrow, 26);
        // Slot 27 holds the account row, which becomes the superclass's second constructor
        // argument. A slot number does not match an argument position.
        sViewsWithIds.put(R.id.account, 27);
        sViewsWithIds.put(R.id.user_detail, 28);
        sViewsWithIds.put(R.id.user_mine_wallet, 29);
        sViewsWithIds.put(R.id.divider_unser_user_detail, 30);
        sViewsWithIds.put(R.id.my_chatroom, 31);
        sViewsWithIds.put(R.id.my_collect, 32);
        sViewsWithIds.put(R.id.normal, 33);
        sViewsWithIds.put(R.id.account_security, 34);
        sViewsWithIds.put(R.id.suggestions, 35);
        sViewsWithIds.put(R.id.helper_center, 36);
        sViewsWithIds.put(R.id.contact_server, 37);
        sViewsWithIds.put(R.id.about, 38);
        sViewsWithIds.put(R.id.goto_score, 39);
        sViewsWithIds.put(R.id.setting_language, 40);
        sViewsWithIds.put(R.id.setting_push, 41);
        sViewsWithIds.put(R.id.clear_cache, 42);
        sViewsWithIds.put(R.id.logout, 43);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Entry point used when the layout is inflated through data binding; the root must be the
     * inflated layout's top view.
     */
    public UserActivitySettingV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and puts each view whose ID is in
        // sViewsWithIds at that slot, with the root at slot 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private UserActivitySettingV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are observed, which is why
        // onFieldChange always returns false. The casts must follow the superclass parameter
        // order. For example, bindings[38] (the about row) is the first view argument and
        // bindings[16] is the last.
        super(bindingComponent, root, 0
                , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[38]
                , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[27]
                , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[34]
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[42]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
                , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[37]
                , (android.view.View) bindings[30]
                , (com.solvator.basiclib.widget.badgeview.BadgeView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.RelativeLayout) bindings[21]
                , (com.solvator.componentuser.widget.StarLayout) bindings[12]
                , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[39]
                , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[14]
                , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[36]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.Button) bindings[43]
                , (android.widget.TextView) bindings[20]
                , (android.widget.ImageView) bindings[6]
                , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[31]
                , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[32]
                , (androidx.core.widget.NestedScrollView) bindings[13]
                , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[33]
                , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[40]
                , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[41]
                , (android.widget.LinearLayout) bindings[10]
                , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[35]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.solvator.basiclib.widget.line.DividerLine) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[24]
                , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[28]
                , (android.widget.ImageView) bindings[8]
                , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[29]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[16]
        );
        // Slot 0 is the CoordinatorLayout at the top of the layout; it is kept only so its tag can
        // be reset.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag the root carried from inflation, so the next line can store the binding
        // in it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which is where DataBindingUtil finds it when asked
        // for the binding of a view.
        setRootTag(root);
        // Runs last, after every view field is assigned, so any rebind it triggers sees a fully
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this object's lock, so the three methods that
        // touch it see a consistent value.
        synchronized (this) {
            // 0x1L is the only bit used; any nonzero value means a rebind is pending.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling the rebind does not hold this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work from invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, running the bindings only resets the flag, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
