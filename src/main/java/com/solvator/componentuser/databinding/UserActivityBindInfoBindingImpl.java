/*
 * Concrete binding for the bind-info layout. A static table gives twenty-one view ids the slots 1
 * to 21, mapBindings fills a 22-element array with slot 0 for the root, and the private
 * constructor casts each slot into the parent's fields. The root goes straight into rootLayout
 * instead of a private field. No fields are observed, so the dirty flag only signals that the
 * first executeBindings pass, which writes nothing, has not yet run.
 */
package com.solvator.componentuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentuser.R;

public class UserActivityBindInfoBindingImpl extends UserActivityBindInfoBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers also decide the constructor casts: et_email maps to 16, so bindings[16] is cast
    // to AutoCompleteTextView for etEmail, and iv_close maps to 2 and becomes closeIcon.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cl_login_top, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.iv_logo, 3);
    sViewsWithIds.put(R.id.lv_error_hint, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.ll_country_code, 6);
    sViewsWithIds.put(R.id.tv_country_code, 7);
    sViewsWithIds.put(R.id.cl_phone, 8);
    sViewsWithIds.put(R.id.et_phone_title, 9);
    sViewsWithIds.put(R.id.et_phone, 10);
    sViewsWithIds.put(R.id.iv_phone_delete, 11);
    sViewsWithIds.put(R.id.view_divider_phone, 12);
    sViewsWithIds.put(R.id.tv_phone_error, 13);
    sViewsWithIds.put(R.id.cl_email, 14);
    sViewsWithIds.put(R.id.tv_email_title, 15);
    sViewsWithIds.put(R.id.et_email, 16);
    sViewsWithIds.put(R.id.iv_email_delete, 17);
    sViewsWithIds.put(R.id.view_divider_email, 18);
    sViewsWithIds.put(R.id.tv_email_error, 19);
    sViewsWithIds.put(R.id.tv_next_step, 20);
    sViewsWithIds.put(R.id.tv_switch_email, 21);
  }

  /**
   * -1 keeps every bit dirty until the constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public UserActivityBindInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the root plus the twenty-one mapped ids; mapBindings sizes the array from this count,
    // not from the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private UserActivityBindInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0], the root, is passed as rootLayout; the other slots follow the parent's
    // parameter order, not slot order.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.AutoCompleteTextView) bindings[16]
        , (android.widget.EditText) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[6]
        , (com.solvator.componentuser.widget.LoginErrorHintView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[12]
        );
    // rootLayout is bindings[0], so this clears the root's mapping tag before setRootTag records
    // the binding there.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the one flag bit, then requestRebind schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
    // Nothing is observed, since the local field count is 0, so every change report is declined.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag; no view is updated in this pass.
      mDirtyFlags = 0;
    }
  }
}
