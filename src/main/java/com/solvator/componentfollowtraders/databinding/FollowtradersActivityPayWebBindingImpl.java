/*
 * Concrete pay web binding. It maps the header and web view ids to slots 1 and 2, takes the root
 * ConstraintLayout from slot 0, and passes all three to the parent constructor. With no variables
 * or observed fields, the rebind cycle only sets and clears one dirty flag, and executeBindings
 * writes nothing to the views.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public class FollowtradersActivityPayWebBindingImpl extends FollowtradersActivityPayWebBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Two ids plus the root slot give the array size of 3 passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.pay_web_header, 1);
    sViewsWithIds.put(R.id.pay_web_view, 2);
  }

  public FollowtradersActivityPayWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FollowtradersActivityPayWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // rootLayout comes from slot 0, which is the root itself, so the parent's field holds it and
    // no separate root field is kept.
    super(bindingComponent, root, 0
        , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
        , (android.webkit.WebView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // The root's tag is cleared before setRootTag records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1, so a rebind is pending from construction until the first
    // executeBindings.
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
    // Returns true for any id and keeps nothing, since the layout has no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing under the same lock that invalidateAll uses keeps hasPendingBindings consistent
    // across threads.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
