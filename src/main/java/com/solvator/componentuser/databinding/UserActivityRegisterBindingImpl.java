/*
 * Connects the register screen's 32 views to the typed fields of UserActivityRegisterBinding. The
 * constructor has mapBindings collect the views into an array indexed by sViewsWithIds, and passes
 * that array to the superclass by position. There are no variables, expressions or observed
 * fields. The dirty flag therefore only records that a rebind was requested, and executeBindings
 * clears it without touching any view. Every read and write of mDirtyFlags happens under the
 * instance lock.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class UserActivityRegisterBindingImpl extends UserActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the ids numbered 1 to 31. Index 0 is the root ConstraintLayout, which mapBindings
     * places without an entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_login_top, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.back_login, 3);
        sViewsWithIds.put(R.id.lv_error_hint, 4);
        sViewsWithIds.put(R.id.tv_login_title, 5);
        sViewsWithIds.put(R.id.ll_country_code, 6);
        sViewsWithIds.put(R.id.tv_country_code, 7);
        sViewsWithIds.put(R.id.ll_phone, 8);
        sViewsWithIds.put(R.id.et_phone_title, 9);
        sViewsWithIds.put(R.id.et_phone, 10);
        sViewsWithIds.put(R.id.iv_phone_delete, 11);
        sViewsWithIds.put(R.id.view_divider_phone, 12);
        sViewsWithIds.put(R.id.tv_phone_error, 13);
        sViewsWithIds.put(R.id.ll_email, 14);
        sViewsWithIds.put(R.id.tv_email_title, 15);
        sViewsWithIds.put(R.id.et_email, 16);
        sViewsWithIds.put(R.id.iv_email_delete, 17);
        sViewsWithIds.put(R.id.view_divider_email, 18);
        sViewsWithIds.put(R.id.tv_email_error, 19);
        sViewsWithIds.put(R.id.tv_next_step, 20);
        sViewsWithIds.put(R.id.tv_switch_email, 21);
        sViewsWithIds.put(R.id.ll_third_login, 22);
        sViewsWithIds.put(R.id.iv_quick_login_left, 23);
        sViewsWithIds.put(R.id.iv_quick_login_mid, 24);
        sViewsWithIds.put(R.id.iv_quick_login_right, 25);
        sViewsWithIds.put(R.id.view_divider_bottom_left, 26);
        sViewsWithIds.put(R.id.tv_other_login, 27);
        sViewsWithIds.put(R.id.view_divider_bottom_right, 28);
        sViewsWithIds.put(R.id.ll_bottom, 29);
        sViewsWithIds.put(R.id.cb_bottom, 30);
        sViewsWithIds.put(R.id.tv_login_hint, 31);
    }

    public UserActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 32 is the 31 ids above plus the root slot 0. The count and the map must grow
        // together whenever a view id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private UserActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position and cast to fixed types. For example, the second
        // argument is slot 30 (cb_bottom) as a CheckBox, and slot 16 (et_email) is an
        // AutoCompleteTextView while slot 10 (et_phone) is a plain EditText. The root, slot 0, is
        // passed as the fourth argument. If the layout changes a view's class, the matching cast
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.AutoCompleteTextView) bindings[16]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[22]
            , (com.solvator.componentuser.widget.LoginErrorHintView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[12]
            );
        // The root reaches this class through the inherited clRoot field, not a local one. Its
        // plain tag is cleared after mapping, and then setRootTag records this binding on root.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag value with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the lock that guards its writes, so the result matches the latest
        // invalidateAll or executeBindings.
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
                // Any non-zero value counts as pending, and 0x1 is the only bit this class sets.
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
        // Clearing the flag is the whole rebind, because no view depends on bound data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
