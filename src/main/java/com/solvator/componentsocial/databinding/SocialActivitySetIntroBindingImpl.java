/*
 * Concrete binding for the set-intro layout. It runs mapBindings over a 5-slot array: the root
 * ConstraintLayout goes in slot 0 and the four ids in sViewsWithIds fill slots 1 to 4. The private
 * constructor then casts the slots into the parent's fields. With no variables or observed fields,
 * the dirty flag is the only state, and executeBindings just resets it.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class SocialActivitySetIntroBindingImpl extends SocialActivitySetIntroBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers are array indexes. The highest is 4, so mapBindings is given size 5 so that the
    // root can fit in slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hv_header, 1);
    sViewsWithIds.put(R.id.view_divider, 2);
    sViewsWithIds.put(R.id.webview, 3);
    sViewsWithIds.put(R.id.keyboard_tools_view, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SocialActivitySetIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SocialActivitySetIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent's argument order differs from the slot order. For example, keyboardToolsView is
    // slot 4 but is the second view argument, so each cast must match its slot's id.
    super(bindingComponent, root, 0
        , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
        , (com.solvator.componentsocial.widget.EmojiKeyBoardToolsView) bindings[4]
        , (android.view.View) bindings[2]
        , (com.solvator.componentsocial.widget.richeditor.RichEditor) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this binding uses. Any nonzero value makes hasPendingBindings
        // return true until executeBindings clears it.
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
