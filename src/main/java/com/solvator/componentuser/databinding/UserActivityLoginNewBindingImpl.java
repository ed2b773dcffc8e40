/*
 * Connects the 38 views that carry ids in the user_activity_login_new layout to the typed view
 * references held by its superclass, and runs a rebind cycle that writes no values. The public
 * constructor has ViewDataBinding.mapBindings walk the root view into a 39-slot array. Slot 0
 * holds the root container, and every other view sits at the slot VIEW_IDS gives its id. The
 * private constructor casts each slot and passes it up to the superclass. mDirtyFlags is the only
 * shared state: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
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
 * Bindings impl for user_activity_login_new.xml.
 */
public class UserActivityLoginNewBindingImpl extends UserActivityLoginNewBinding {

    /**
     * Null means mapBindings treats no child view as an included layout with its own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.et_email maps to 10,
     * so that view lands in bindings[10] and reaches the superclass as an AutoCompleteTextView.
     * Each slot number must be unique and stay between 1 and 38, because it indexes the 39-slot
     * array built in the public constructor.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.cl_login_top, 1);
        VIEW_IDS.put(R.id.iv_close, 2);
        VIEW_IDS.put(R.id.back_regist, 3);
        VIEW_IDS.put(R.id.lv_error_hint, 4);
        VIEW_IDS.put(R.id.tv_login_title, 5);
        VIEW_IDS.put(R.id.ll_country_code, 6);
        VIEW_IDS.put(R.id.tv_country_code, 7);
        VIEW_IDS.put(R.id.ll_email, 8);
        VIEW_IDS.put(R.id.tv_email_title, 9);
        VIEW_IDS.put(R.id.et_email, 10);
        VIEW_IDS.put(R.id.iv_email_delete, 11);
        VIEW_IDS.put(R.id.view_divider_email, 12);
        VIEW_IDS.put(R.id.tv_email_error, 13);
        VIEW_IDS.put(R.id.ll_phone, 14);
        VIEW_IDS.put(R.id.et_phone_title, 15);
        VIEW_IDS.put(R.id.et_phone, 16);
        VIEW_IDS.put(R.id.iv_phone_delete, 17);
        VIEW_IDS.put(R.id.view_divider_phone, 18);
        VIEW_IDS.put(R.id.tv_phone_error, 19);
        VIEW_IDS.put(R.id.ll_password, 20);
        VIEW_IDS.put(R.id.et_password_title, 21);
        VIEW_IDS.put(R.id.et_password, 22);
        VIEW_IDS.put(R.id.iv_psw_hide, 23);
        VIEW_IDS.put(R.id.view_divider_password, 24);
        VIEW_IDS.put(R.id.tv_pwd_error, 25);
        VIEW_IDS.put(R.id.tv_forget_pwd, 26);
        VIEW_IDS.put(R.id.tv_switch_phone, 27);
        VIEW_IDS.put(R.id.tv_login, 28);
        VIEW_IDS.put(R.id.tv_switch_email, 29);
        VIEW_IDS.put(R.id.tv_change_host, 30);
        VIEW_IDS.put(R.id.ll_bottom, 31);
        VIEW_IDS.put(R.id.ll_third_login, 32);
        VIEW_IDS.put(R.id.iv_quick_login_left, 33);
        VIEW_IDS.put(R.id.iv_quick_login_mid, 34);
        VIEW_IDS.put(R.id.iv_quick_login_right, 35);
        VIEW_IDS.put(R.id.view_divider_bottom_left, 36);
        VIEW_IDS.put(R.id.tv_other_register, 37);
        VIEW_IDS.put(R.id.view_divider_bottom_right, 38);
    }

    /**
     * All bits are set at construction. The constructor's invalidateAll narrows this to 0x1, and
     * executeBindings resets it to zero. Every write inside a method holds the instance lock.
     */
    private long mDirtyFlags = -1L;

    /**
     * 39 is the 38 ids in VIEW_IDS plus slot 0 for the root container, so this count must grow
     * with any id added to the map.
     */
    public UserActivityLoginNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    /**
     * The arguments are positional and must follow the superclass constructor's parameter order. A
     * slot cast to a class the layout no longer uses for that view throws ClassCastException here.
     */
    private UserActivityLoginNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.AutoCompleteTextView) bindings[10]
            , (android.widget.EditText) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[32]
            , (com.solvator.componentuser.widget.LoginErrorHintView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[18]
            );
        // Clears the tag mapBindings used to find the root container. setRootTag then attaches
        // this binding to root, so the binding can later be found from that view. invalidateAll
        // runs last, so the first rebind is scheduled only after every field is assigned.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing under the instance lock keeps this from interleaving with executeBindings
        // clearing the flags on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than calling it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers. True means executeBindings has not run since
        // construction or since the last invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
