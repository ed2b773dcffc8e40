/*
 * Holds the views of trade_view_k_chart, which mapBindings finds in one walk of the root: the
 * LinearLayout root in slot 0, and the chart and progress bar in the slots that sViewsWithIds
 * gives. The constructor marks the binding dirty through invalidateAll, and the base class later
 * calls executeBindings, which only clears the flag because the layout binds no variables.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class TradeViewKChartBindingImpl extends TradeViewKChartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.k_index_chart, 1);
    // Two ids plus the root slot make the array size 3 that the constructor passes to mapBindings.
    sViewsWithIds.put(R.id.progress_bar, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public TradeViewKChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TradeViewKChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.solvator.basiclib.widget.chart.kchart.KIndexChart) bindings[1]
        , (android.widget.ProgressBar) bindings[2]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared here, and setRootTag then links the root view to this binding.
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
