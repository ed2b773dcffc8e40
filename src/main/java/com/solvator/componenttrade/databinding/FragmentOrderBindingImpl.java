/*
 * Concrete binding for fragment_order. The constructor maps the inflated tree once into a 23-slot
 * array, casts each slot into the matching parent parameter, tags the root and schedules a first
 * rebind. A single dirty bit is the only state: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reports it. No variables or observed fields take part.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class FragmentOrderBindingImpl extends FragmentOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 holds the root, so ids fill slots 1 to 22. For example, R.id.tv_net_value_title maps
    // to 1, and bindings[1] is passed as tvNetValueTitle.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_net_value_title, 1);
    sViewsWithIds.put(R.id.tv_balance_title, 2);
    sViewsWithIds.put(R.id.tv_available_deposit_title, 3);
    sViewsWithIds.put(R.id.tv_deposit_rate_title, 4);
    sViewsWithIds.put(R.id.pv_net_value, 5);
    sViewsWithIds.put(R.id.pv_balance, 6);
    sViewsWithIds.put(R.id.tv_available_deposit, 7);
    sViewsWithIds.put(R.id.tv_deposit_rate, 8);
    sViewsWithIds.put(R.id.cl_head_profit, 9);
    sViewsWithIds.put(R.id.indicator, 10);
    sViewsWithIds.put(R.id.tv_floating_profit, 11);
    sViewsWithIds.put(R.id.ll_trade_main_connect_failed_root, 12);
    sViewsWithIds.put(R.id.ll_trade_main_connecting_root, 13);
    sViewsWithIds.put(R.id.tv_trade_main_connecting_broker, 14);
    sViewsWithIds.put(R.id.iv_trade_main_connecting, 15);
    sViewsWithIds.put(R.id.tv_account_index, 16);
    sViewsWithIds.put(R.id.tv_mt4account, 17);
    sViewsWithIds.put(R.id.viewpager, 18);
    sViewsWithIds.put(R.id.iv_back, 19);
    sViewsWithIds.put(R.id.iv_order_history, 20);
    sViewsWithIds.put(R.id.root_layout, 21);
    sViewsWithIds.put(R.id.cl_view_trade_change_account_guide, 22);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, so the binding is pending from construction onward, even before
   * invalidateAll narrows it to one bit.
   */
  private long mDirtyFlags = -1;

  public FragmentOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 23 is the root at slot 0 plus the twenty-two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private FragmentOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. For example, the first
    // argument is bindings[9] from cl_head_profit, and the last is bindings[18] from viewpager.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[10]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[14]
        , (androidx.viewpager.widget.ViewPager) bindings[18]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the plain tag on the slot-0 view. setRootTag then keeps this binding under a keyed
    // tag on root.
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
