/*
 * Concrete binding for activity_symbol_gather that also wires in the included header layout. The
 * constructor maps the tree once, and the include table tells the mapper to build a header
 * binding. It then casts the slots into the parent's fields and schedules a first rebind. A single
 * dirty bit, set by invalidateAll and cleared by executeBindings, is the only state, and no
 * variables or observed fields are handled.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class ActivitySymbolGatherBindingImpl extends ActivitySymbolGatherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots are declared, matching the mapBindings count below. The entry at index 0 says the
    // view in slot 0 holds one include of trade_symbol_gather_header, whose binding goes into slot
    // 9, after id slots 1 to 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, new String[] {"trade_symbol_gather_header"},
        new int[] {9},
        new int[] {R.layout.trade_symbol_gather_header});
    // Ids fill slots 1 to 8. For example, R.id.found_indicator maps to 7, so bindings[7] becomes
    // foundIndicator.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.app_bar, 2);
    sViewsWithIds.put(R.id.tv_symbol_name, 3);
    sViewsWithIds.put(R.id.tv_symbol_desc, 4);
    sViewsWithIds.put(R.id.toolbar_layout, 5);
    sViewsWithIds.put(R.id.rela_title, 6);
    sViewsWithIds.put(R.id.found_indicator, 7);
    sViewsWithIds.put(R.id.found_viewpager, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public ActivitySymbolGatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots in total: the root at 0, eight ids at 1 to 8, and the header binding at 9, which
    // the constructor casts to TradeSymbolGatherHeaderBinding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivitySymbolGatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7]
        , (androidx.viewpager.widget.ViewPager) bindings[8]
        , (com.solvator.componenttrade.databinding.TradeSymbolGatherHeaderBinding) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the plain tag on the slot-0 view. setRootTag then stores this binding under a keyed
    // tag on root, so the two do not overwrite each other.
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
