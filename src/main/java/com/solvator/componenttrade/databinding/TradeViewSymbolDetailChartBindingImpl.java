/*
 * Finds all 23 id-bearing views of the symbol detail chart layout in one walk of the root, and
 * keeps the dirty flag that the base ViewDataBinding uses to decide when to run bindings.
 * sViewsWithIds gives each view id a slot from 1 to 23, and mapBindings fills those slots plus
 * slot 0, which holds the root LinearLayout. The private constructor then casts every slot and
 * passes it to the superclass in field order. No variables are bound, so executeBindings only
 * clears the flag.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class TradeViewSymbolDetailChartBindingImpl extends TradeViewSymbolDetailChartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots follow the order of these put calls, not field order. For example, attention_text_v is
    // slot 3, so attentionTextV, the first field, is filled from bindings[3].
    sViewsWithIds.put(R.id.symbol_text_v, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.attention_text_v, 3);
    sViewsWithIds.put(R.id.iv_share, 4);
    sViewsWithIds.put(R.id.write_comment, 5);
    sViewsWithIds.put(R.id.goto_trade, 6);
    sViewsWithIds.put(R.id.time_type1_min, 7);
    sViewsWithIds.put(R.id.time_type5_min, 8);
    sViewsWithIds.put(R.id.time_type15_min, 9);
    sViewsWithIds.put(R.id.time_type1_hour, 10);
    sViewsWithIds.put(R.id.time_type_day, 11);
    sViewsWithIds.put(R.id.time_type_week, 12);
    sViewsWithIds.put(R.id.time_type_month, 13);
    sViewsWithIds.put(R.id.open_chart_view, 14);
    sViewsWithIds.put(R.id.k_chart_view, 15);
    sViewsWithIds.put(R.id.day_price_detail, 16);
    sViewsWithIds.put(R.id.symbol_price, 17);
    sViewsWithIds.put(R.id.trade_enable_text, 18);
    sViewsWithIds.put(R.id.trade_time_text, 19);
    sViewsWithIds.put(R.id.readed_status_text, 20);
    sViewsWithIds.put(R.id.finance_calendar_view, 21);
    sViewsWithIds.put(R.id.header_view, 22);
    sViewsWithIds.put(R.id.chart_content, 23);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public TradeViewSymbolDetailChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty-three ids plus the root slot make the array size of 24.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private TradeViewSymbolDetailChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts are listed in the superclass's parameter order, alphabetical by field name. Each index
    // must match the slot its id got in sViewsWithIds: for example, chartContent reads
    // bindings[23] because chart_content was put with 23.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[22]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (com.solvator.componenttrade.widget.kchart.KChartWithToolView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[5]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 1 and asks for a rebind, so hasPendingBindings returns true until
    // executeBindings has run.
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
