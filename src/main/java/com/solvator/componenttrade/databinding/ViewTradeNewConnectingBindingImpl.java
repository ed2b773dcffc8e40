/*
 * Binds the connecting layout from a five-slot array. Slot 0 is the FrameLayout root, and ids fill
 * slots 1 to 4. Every slot goes to a parent field, so no private root field is needed. There are
 * no variables or observed fields, so the dirty flag only tracks a pending rebind, and
 * executeBindings clears it.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class ViewTradeNewConnectingBindingImpl extends ViewTradeNewConnectingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;


  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();


  static {
    // For example, ll_connecting_parent is slot 1 but is passed as the third constructor argument.
    // Slot numbering follows the id order here, not the parent's field order.
    sViewsWithIds.put(R.id.ll_connecting_parent, 1);
    sViewsWithIds.put(R.id.iv_connecting, 2);
    sViewsWithIds.put(R.id.tv_connecting, 3);
    sViewsWithIds.put(R.id.ll_reconnect_parent, 4);
  }

  /**
   * All bits start set, so the binding reports pending work until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public ViewTradeNewConnectingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus four ids, with the highest index being 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewTradeNewConnectingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 becomes rootLayout, slot 2 connectingIcon, slot 1 connectingParent, slot 4
    // reconnectParent and slot 3 connectingText.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[3]
    );
    // Clears the root's tag once mapping is done. setRootTag then records this binding on the
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is used, because there are no variables.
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
    // Nothing is observed, so no change can make the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate. Resetting the flags ends the pending state until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
