/*
 * Finds the 14 id-bearing views of the demo chart layout with one mapBindings walk, puts the root
 * LinearLayout in slot 0, and passes every other slot to the superclass in field order. A dirty
 * flag, set by invalidateAll and cleared by executeBindings, is all the binding state here,
 * because the layout binds no variables.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class TradeViewSymbolDetailChartDemoBindingImpl extends TradeViewSymbolDetailChartDemoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots follow the order of these put calls. For example, fifty_minute is slot 5 and
    // five_minute is slot 4, so the constructor reads fiftyMinute from bindings[5] and fiveMinute
    // from bindings[4].
    sViewsWithIds.put(R.id.access_textV, 1);
    sViewsWithIds.put(R.id.current_symbol_price, 2);
    sViewsWithIds.put(R.id.one_minute, 3);
    sViewsWithIds.put(R.id.five_minute, 4);
    sViewsWithIds.put(R.id.fifty_minute, 5);
    sViewsWithIds.put(R.id.thirdty_minute, 6);
    sViewsWithIds.put(R.id.one_hour, 7);
    sViewsWithIds.put(R.id.four_hour, 8);
    sViewsWithIds.put(R.id.one_day, 9);
    sViewsWithIds.put(R.id.one_week, 10);
    sViewsWithIds.put(R.id.one_month, 11);
    sViewsWithIds.put(R.id.full_screen_imageV, 12);
    sViewsWithIds.put(R.id.tv_trade_chart_demo, 13);
    sViewsWithIds.put(R.id.k_chart, 14);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public TradeViewSymbolDetailChartDemoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen ids plus the root slot make the array size 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private TradeViewSymbolDetailChartDemoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index has to equal the slot its id got above, while its position has to equal its
    // field's place in the alphabetical parameter list.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[12]
        , (com.solvator.componenttrade.widget.kchart.KChartWithToolView) bindings[14]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[13]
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
