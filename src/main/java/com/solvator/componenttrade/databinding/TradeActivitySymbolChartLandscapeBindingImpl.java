/*
 * Builds the landscape chart binding. mapBindings walks the inflated tree and puts the root
 * LinearLayout in slot 0 and each view named in sViewsWithIds in its recorded slot. The private
 * constructor casts those slots into the base-class fields. invalidateAll then sets mDirtyFlags
 * and requests a rebind. The layout has no variables, so executeBindings only clears the flag, and
 * hasPendingBindings reports true until that happens.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class TradeActivitySymbolChartLandscapeBindingImpl extends TradeActivitySymbolChartLandscapeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_type, 1);
    sViewsWithIds.put(R.id.k_chart_with_tools_view, 2);
    sViewsWithIds.put(R.id.img_screen_status, 3);
    sViewsWithIds.put(R.id.choose_time_range, 4);
    sViewsWithIds.put(R.id.img_chart_diy, 5);
    sViewsWithIds.put(R.id.view_header_image_back, 6);
    sViewsWithIds.put(R.id.share_btn, 7);
    sViewsWithIds.put(R.id.symbol_price_view, 8);
    sViewsWithIds.put(R.id.info_layout, 9);
    sViewsWithIds.put(R.id.symbol_text, 10);
    sViewsWithIds.put(R.id.symbol_china_text, 11);
    sViewsWithIds.put(R.id.time_range_text, 12);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public TradeActivitySymbolChartLandscapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 13 slots: the root at 0 plus the twelve ids mapped to 1 through 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private TradeActivitySymbolChartLandscapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, so the indices are not sequential. For
    // example, chooseTimeRange takes bindings[4] because choose_time_range maps to 4, and imgType
    // takes bindings[1].
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[9]
        , (com.solvator.componenttrade.widget.kchart.KChartWithToolView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (com.solvator.componenttrade.widget.TransactionChangeView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[6]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty right away, so a first executeBindings pass is scheduled even though
    // setVariable stores nothing.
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
