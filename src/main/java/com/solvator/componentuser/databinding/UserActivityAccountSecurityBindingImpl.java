/*
 * Concrete binding for the account security layout. A static table assigns fifteen view ids the
 * slots 1 to 15, the public constructor asks mapBindings to collect the tree into a 16-element
 * array, and the private constructor casts each slot to the parent's field types. No fields are
 * observed, so invalidateAll, hasPendingBindings and executeBindings only move one dirty flag
 * between set and clear.
 */
package com.solvator.componentuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentuser.R;

public class UserActivityAccountSecurityBindingImpl extends UserActivityAccountSecurityBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Example: security_wechat maps to 5 and security_wechat_button to 6, so bindings[5] becomes
    // securityWechat and bindings[6] securityWechatButton; two ids given one slot would hand two
    // fields the same view.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.security_title, 1);
    sViewsWithIds.put(R.id.security_phone, 2);
    sViewsWithIds.put(R.id.security_email, 3);
    sViewsWithIds.put(R.id.tv_tips, 4);
    sViewsWithIds.put(R.id.security_wechat, 5);
    sViewsWithIds.put(R.id.security_wechat_button, 6);
    sViewsWithIds.put(R.id.security_qq, 7);
    sViewsWithIds.put(R.id.security_qq_button, 8);
    sViewsWithIds.put(R.id.security_sina, 9);
    sViewsWithIds.put(R.id.security_sina_button, 10);
    sViewsWithIds.put(R.id.security_google, 11);
    sViewsWithIds.put(R.id.security_google_button, 12);
    sViewsWithIds.put(R.id.security_facebook, 13);
    sViewsWithIds.put(R.id.security_facebook_button, 14);
    sViewsWithIds.put(R.id.security_password, 15);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * -1 marks every bit dirty until invalidateAll in the constructor sets it to 0x1; any nonzero
   * value counts as pending.
   */
  private long mDirtyFlags = -1L;

  public UserActivityAccountSecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the root plus the fifteen mapped ids; the count must grow with the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private UserActivityAccountSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match both the view type in the layout and the parent constructor's parameter
    // order; a mismatched type throws ClassCastException here, when the binding is created.
    super(bindingComponent, root, 0
        , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[3]
        , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[13]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[14]
        , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[11]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[12]
        , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[15]
        , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[2]
        , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[7]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8]
        , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[9]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[10]
        , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
        , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[5]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the tag used to find the root during mapping; setRootTag next stores this binding on
    // the root.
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
    // The local field count passed to super is 0, so no observable is registered and every change
    // report is declined.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
