/*
 * Concrete binding for the account process dialog. A static table gives five view ids the slots 1
 * to 5, the public constructor has mapBindings collect the view tree into an array, and the
 * private constructor casts each slot into the parent's fields. It observes no fields, so the
 * dirty flag set by invalidateAll and cleared by executeBindings only records whether a rebind is
 * still pending.
 */
package com.solvator.componentuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentuser.R;

public class UserActivityAccountProcessDialogBindingImpl extends UserActivityAccountProcessDialogBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers index the array from mapBindings, with slot 0 kept for the root; for example
    // account_process_left_button maps to 3, and bindings[3] is passed on as leftButton.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.account_process_container, 1);
    sViewsWithIds.put(R.id.account_process_processView, 2);
    sViewsWithIds.put(R.id.account_process_left_button, 3);
    sViewsWithIds.put(R.id.account_process_right_button, 4);
    sViewsWithIds.put(R.id.mam_status_finish, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public UserActivityAccountProcessDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 6 is the root plus the five mapped ids; an id added to the table needs this count
    // raised to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private UserActivityAccountProcessDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
        , (com.solvator.widget.progress.ProcessView) bindings[2]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag left on the root for mapping; setRootTag then stores this binding on the root
    // view.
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
      // Any nonzero value counts as pending, so this is true from construction until the first
      // executeBindings pass.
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
    // Only resets the flags; no view values are written here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
