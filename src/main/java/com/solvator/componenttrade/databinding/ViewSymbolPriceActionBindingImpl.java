/*
 * Binds the price action layout from a five-slot array: the ConstraintLayout root in slot 0 and
 * four id-bearing views. The views reach the parent in its own parameter order, and the root stays
 * in a private field. There are no variables or observed fields, so the dirty flag is set on
 * invalidation and cleared by executeBindings.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.componenttrade.R;

public class ViewSymbolPriceActionBindingImpl extends ViewSymbolPriceActionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;


  /**
   * Ids map to slots 1 to 4. For example, right_price_textV is slot 2 while middle_divider is slot
   * 3, so the slot order differs from the parent's field order.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();


  static {
    sViewsWithIds.put(R.id.left_price_textV, 1);
    sViewsWithIds.put(R.id.right_price_textV, 2);
    sViewsWithIds.put(R.id.middle_divider, 3);
    sViewsWithIds.put(R.id.middle_point_textV, 4);
  }

  /**
   * With every bit set at the start, hasPendingBindings reports true before the first pass.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public ViewSymbolPriceActionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus the four mapped ids, with the highest index being 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewSymbolPriceActionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reordered to the parent's parameters. Slot 1 goes to leftPriceText, slot 3 to middleDivider,
    // slot 4 to middlePointText and slot 2 to rightPriceText.
    super(bindingComponent, root, 0
        , (PriceTextView) bindings[1]
        , (View) bindings[3]
        , (PriceTextView) bindings[4]
        , (PriceTextView) bindings[2]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag once mapping is done, before setRootTag stores this binding on the
    // root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 alone records a requested rebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Takes the same lock as the writers of mDirtyFlags.
    synchronized (this) {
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
    // No observed fields exist, so this never reports a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The pass only resets the flags, because there is nothing to bind.
      mDirtyFlags = 0;
    }
  }
}
