/*
 * Concrete binding for trade_fragment_detail_bill_header: sViewsWithIds maps each view id to a
 * slot, mapBindings fills an 11-slot array from the inflated tree, and the private constructor
 * casts slots 1 to 10 into the base-class fields. The root LinearLayout sits in slot 0. No
 * expressions are bound, so the dirty flag only records whether the initial rebind has run.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class TradeFragmentDetailBillHeaderBindingImpl extends TradeFragmentDetailBillHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must agree with the casts in the constructor. For example, tv_date_day
    // goes to slot 3, and bindings[3] is passed as the tvDateDay argument; the count 11 is the ten
    // ids plus the root.
    sViewsWithIds.put(R.id.tv_trade_account, 1);
    sViewsWithIds.put(R.id.tv_trader_broker, 2);
    sViewsWithIds.put(R.id.tv_date_day, 3);
    sViewsWithIds.put(R.id.tv_date_year, 4);
    sViewsWithIds.put(R.id.tv_follow_way, 5);
    sViewsWithIds.put(R.id.tv_follow_money, 6);
    sViewsWithIds.put(R.id.tv_follow_hand, 7);
    sViewsWithIds.put(R.id.tv_follower_account, 8);
    sViewsWithIds.put(R.id.tv_follower_broker, 9);
    sViewsWithIds.put(R.id.tv_subscribe_charge, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts as -1, with every bit set, until the constructor's invalidateAll narrows it to 0x1;
   * executeBindings then resets it to 0.
   */
  private long mDirtyFlags = -1;

  public TradeFragmentDetailBillHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private TradeFragmentDetailBillHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The value is not stored; true is returned for every id.
    return true;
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
}
