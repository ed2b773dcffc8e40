/*
 * Concrete binding for the mam status dialog layout. At construction it walks the inflated
 * hierarchy once, fills a 13-slot array whose slots are fixed by the static id table, and passes
 * those views to the parent constructor. The layout has no variables and no observed fields, so
 * the rebind cycle only moves one dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set. No view
 * property is written during a rebind.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public class FollowtradersActivityMamstatusDialogBindingImpl extends FollowtradersActivityMamstatusDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root view, so the twelve
   * ids take slots 1 to 12 and mapBindings is given a size of 13.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.mam_status_container, 1);
    sViewsWithIds.put(R.id.mam_status_first_button, 2);
    sViewsWithIds.put(R.id.mam_status_first_title, 3);
    sViewsWithIds.put(R.id.mam_status_first_text, 4);
    sViewsWithIds.put(R.id.mam_status_second_button, 5);
    sViewsWithIds.put(R.id.mam_status_second_title, 6);
    sViewsWithIds.put(R.id.mam_status_second_text, 7);
    sViewsWithIds.put(R.id.mam_status_second_apply_button, 8);
    sViewsWithIds.put(R.id.mam_status_third_button, 9);
    sViewsWithIds.put(R.id.mam_status_third_title, 10);
    sViewsWithIds.put(R.id.mam_status_third_text, 11);
    sViewsWithIds.put(R.id.mam_status_finish, 12);
  }
  /**
   * Root ConstraintLayout, read from slot 0 and kept only so its tag can be cleared.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  public FollowtradersActivityMamstatusDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings runs first so that the filled array can be handed to the private constructor.
    // sIncludes is null because the layout includes no other layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FollowtradersActivityMamstatusDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order and parameter order differ, so each cast names its slot. For example, firstText
    // is mam_status_first_text in slot 4 and firstTitle is mam_status_first_title in slot 3,
    // passed in that order. If a view in the XML does not match its cast type, a
    // ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[8]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag records this binding on the root view, so the
    // view can later be mapped back to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the dirty flag set, so hasPendingBindings returns true until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The field starts as all ones from its initializer. Any nonzero value means a rebind is
        // pending, and 0x1L is the only bit this class ever sets.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
