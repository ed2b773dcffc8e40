/*
 * Finds the header's views once and keeps a dirty flag that the base ViewDataBinding uses to
 * schedule and run bindings. The public constructor walks the root with mapBindings, which puts
 * the root FrameLayout in slot 0 and the chart in the slot given by sViewsWithIds. The private
 * constructor then hands those slots to the superclass. The layout binds no variables, so
 * executeBindings only clears the flag that invalidateAll sets.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class TradeSymbolGatherHeaderBindingImpl extends TradeSymbolGatherHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is kept for the root, so the array that mapBindings fills holds the id count plus
    // one: here 1 + 1 = 2, the size passed in the constructor.
    sViewsWithIds.put(R.id.kline_chart, 1);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public TradeSymbolGatherHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TradeSymbolGatherHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.solvator.basiclib.widget.chart.CustomSymbolGatherLineChart) bindings[1]
    );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
      // No expressions are evaluated; clearing the flag is enough to make hasPendingBindings
      // return false.
      mDirtyFlags = 0;
    }
  }
}
