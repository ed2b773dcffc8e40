/*
 * Concrete binding for activity_profit_and_loss that finds each view once and has no variables or
 * expressions. mapBindings fills a 31-slot array, where slot 0 is the root and slots 1 to 30 come
 * from sViewsWithIds, and the private constructor casts the slots into the parent's fields.
 * mDirtyFlags tracks pending work: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings tests it.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class ActivityProfitAndLossBindingImpl extends ActivityProfitAndLossBinding {

  /**
   * No included layouts, so only the root and the ids in sViewsWithIds fill slots.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids to slots 1 through 30, each used once and all below 31, the size passed to
   * mapBindings; adding a view means a new slot, a larger size and a matching cast in the private
   * constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_title_back, 1);
    sViewsWithIds.put(R.id.tv_show_result, 2);
    sViewsWithIds.put(R.id.cl_header_one, 3);
    sViewsWithIds.put(R.id.tv_symbol_name, 4);
    sViewsWithIds.put(R.id.tv_now_price, 5);
    sViewsWithIds.put(R.id.cl_header_tow, 6);
    sViewsWithIds.put(R.id.item_order_buy_or_sell, 7);
    sViewsWithIds.put(R.id.item_order_title, 8);
    sViewsWithIds.put(R.id.item_order_lots, 9);
    sViewsWithIds.put(R.id.item_order_range, 10);
    sViewsWithIds.put(R.id.item_order_profit, 11);
    sViewsWithIds.put(R.id.item_order_point, 12);
    sViewsWithIds.put(R.id.tv_limit_profit, 13);
    sViewsWithIds.put(R.id.group_head_buzz, 14);
    sViewsWithIds.put(R.id.tv_stop_loss, 15);
    sViewsWithIds.put(R.id.tv_stop_loss_tip, 16);
    sViewsWithIds.put(R.id.sv_stop_loss, 17);
    sViewsWithIds.put(R.id.dividerline1, 18);
    sViewsWithIds.put(R.id.et_stop_loss, 19);
    sViewsWithIds.put(R.id.cl_loss_result_parent, 20);
    sViewsWithIds.put(R.id.tv_loss_result_title, 21);
    sViewsWithIds.put(R.id.tv_loss_result_value, 22);
    sViewsWithIds.put(R.id.tv_take_profit, 23);
    sViewsWithIds.put(R.id.tv_take_profit_tip, 24);
    sViewsWithIds.put(R.id.sv_take_profit, 25);
    // Slot 26 becomes dividerLine2.
    sViewsWithIds.put(R.id.dividerline2, 26);
    sViewsWithIds.put(R.id.et_take_profit, 27);
    sViewsWithIds.put(R.id.cl_profit_result_parent, 28);
    sViewsWithIds.put(R.id.tv_profit_result_title, 29);
    sViewsWithIds.put(R.id.tv_profit_result_value, 30);
  }

  /**
   * bindingComponent may be null; the 31-slot array from mapBindings goes straight to the private
   * constructor.
   */
  public ActivityProfitAndLossBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  /**
   * Casts follow the parent's parameter order rather than slot order. For example, slot 0 becomes
   * rootLayout, slot 3 becomes clHeaderOne, and slot 1 (tv_title_back) becomes tvTitleBack, the
   * last argument. The local field count is 0.
   */
  private ActivityProfitAndLossBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
        , (com.solvator.basiclib.widget.line.DividerLine) bindings[18]
        , (com.solvator.basiclib.widget.line.DividerLine) bindings[26]
        , (android.widget.EditText) bindings[19]
        , (android.widget.EditText) bindings[27]
        , (androidx.constraintlayout.widget.Group) bindings[14]
        , (android.widget.TextView) bindings[7]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[9]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[12]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[11]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[10]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[8]
        , (com.solvator.basiclib.widget.switchbutton.SwitchButton) bindings[17]
        , (com.solvator.basiclib.widget.switchbutton.SwitchButton) bindings[25]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[13]
        , (android.widget.TextView) bindings[21]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[22]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[29]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[30]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[1]
        );
    // The root is reached through the public rootLayout field, and this clears the tag it carried
    // from the layout.
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view so later lookups of a binding from that view find
    // this instance.
    setRootTag(root);
    // Overwrites the all-ones initial flag value with 1 and requests a first rebind, which only
    // clears the flag.
    invalidateAll();
  }

  /**
   * Sets the flag under the lock, then calls requestRebind after releasing it.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True until executeBindings has run, and again after each invalidateAll.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Keeps nothing and returns true for any variableId and value.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Returning false means no field change ever schedules a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only resets the flag; no view is written during a rebind.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
