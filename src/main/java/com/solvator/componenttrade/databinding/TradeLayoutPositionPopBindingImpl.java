/*
 * Concrete binding for trade_layout_position_pop: sViewsWithIds gives the thirteen ids slots 1 to
 * 13 in field order, mapBindings fills a 14-slot array from the inflated tree with the root
 * LinearLayout at slot 0, and the private constructor casts each slot into the matching base
 * field. Nothing is bound by expression, so the dirty flag only tracks whether the first rebind
 * has run.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class TradeLayoutPositionPopBindingImpl extends TradeLayoutPositionPopBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_trade_position_pop_lot, 1);
    sViewsWithIds.put(R.id.cl_trade_position_pop_profit, 2);
    sViewsWithIds.put(R.id.cl_trade_position_pop_quick_order, 3);
    sViewsWithIds.put(R.id.cl_trade_position_pop_quick_position, 4);
    // Worked example: et_trade_position_pop_lot is slot 5, and the constructor casts bindings[5]
    // to EditTextWithControl for etTradePositionPopLot. Renumbering here without changing the cast
    // would hand that field the wrong view.
    sViewsWithIds.put(R.id.et_trade_position_pop_lot, 5);
    sViewsWithIds.put(R.id.iv_trade_position_pop_close, 6);
    sViewsWithIds.put(R.id.sv_trade_position_pop_quick_order, 7);
    sViewsWithIds.put(R.id.sv_trade_position_pop_quick_position, 8);
    sViewsWithIds.put(R.id.tv_trade_position_pop_confirm, 9);
    sViewsWithIds.put(R.id.tv_trade_position_pop_hint, 10);
    sViewsWithIds.put(R.id.tv_trade_position_pop_lot, 11);
    sViewsWithIds.put(R.id.tv_trade_position_pop_profit, 12);
    sViewsWithIds.put(R.id.tv_trade_position_pop_title, 13);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public TradeLayoutPositionPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the thirteen mapped ids plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private TradeLayoutPositionPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.solvator.basiclib.widget.editText.EditTextWithControl) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (com.solvator.basiclib.widget.switchview.SwitchView) bindings[7]
        , (com.solvator.basiclib.widget.switchview.SwitchView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings is true until
    // executeBindings clears it.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields and no change requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
