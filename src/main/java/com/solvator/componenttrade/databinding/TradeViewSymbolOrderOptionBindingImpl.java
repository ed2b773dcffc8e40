/*
 * Builds the order option binding by walking the inflated hierarchy once. Each view whose id is
 * listed in sViewsWithIds is collected into a slot of an array, and the slots are handed to the
 * parent's final fields. The binding declares no variables and passes 0 as its local field count.
 * As a result, its dirty-flag cycle only records that a rebind was requested, and executeBindings
 * just clears the flag.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.editText.EditTextWithControl;
import com.solvator.basiclib.widget.switchview.SwitchView;
import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.componenttrade.R;

public class TradeViewSymbolOrderOptionBindingImpl extends TradeViewSymbolOrderOptionBinding {

  /**
   * A null value tells mapBindings that there are no included layouts to bind as separate child
   * bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;


  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the seventeen ids
   * fill slots 1 to 17.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();


  static {
    sViewsWithIds.put(R.id.title_textV, 1);
    sViewsWithIds.put(R.id.subtitle_textV, 2);
    sViewsWithIds.put(R.id.tips_textV, 3);
    sViewsWithIds.put(R.id.switch_detail_view, 4);
    sViewsWithIds.put(R.id.line_1, 5);
    sViewsWithIds.put(R.id.edit_text_with_control, 6);
    sViewsWithIds.put(R.id.select_step_layout, 7);
    sViewsWithIds.put(R.id.type_1, 8);
    sViewsWithIds.put(R.id.type_2, 9);
    sViewsWithIds.put(R.id.type_3, 10);
    sViewsWithIds.put(R.id.type_4, 11);
    sViewsWithIds.put(R.id.type_5, 12);
    sViewsWithIds.put(R.id.result_layout, 13);
    sViewsWithIds.put(R.id.line_2, 14);
    sViewsWithIds.put(R.id.result_title_textV, 15);
    sViewsWithIds.put(R.id.result_content_textV, 16);
    sViewsWithIds.put(R.id.bottom_line, 17);
  }

  /**
   * A bit set of pending changes. Starting at -1 (all bits set) makes hasPendingBindings report
   * true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public TradeViewSymbolOrderOptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slot count of 18 must exceed the highest index in sViewsWithIds, which is 17, or mapping
    // would overrun the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private TradeViewSymbolOrderOptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the parent's parameter order, not in index order. For example, slot 17
    // (bottom_line) becomes bottomLine and slot 0, the root, becomes rootLayout.
    super(bindingComponent, root, 0
        , (View) bindings[17]
        , (ConstraintLayout) bindings[0]
        , (EditTextWithControl) bindings[6]
        , (View) bindings[5]
        , (View) bindings[14]
        , (PriceTextView) bindings[16]
        , (ConstraintLayout) bindings[13]
        , (TextView) bindings[15]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[2]
        , (SwitchView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
    );
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view, so a later bind or lookup on that view finds this
    // object.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0 is used, because there are no variables whose bits would need setting.
      mDirtyFlags = 0x1L;
    }
    // Schedules a later pass of pending bindings instead of running executeBindings inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that invalidateAll and executeBindings use to write
    // them.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no expressions to evaluate. Clearing the flags ends the pending state until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
