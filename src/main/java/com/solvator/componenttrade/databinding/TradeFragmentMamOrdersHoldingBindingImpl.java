/*
 * Concrete binding for trade_fragment_mam_orders_holding: sViewsWithIds assigns each of the twenty
 * ids a slot, mapBindings fills a 21-slot array from the inflated tree with the root in slot 0,
 * and the private constructor casts slots into the base fields in field order. The slot numbers do
 * not follow field order, so the static table and the casts must be edited together. No
 * expressions are bound, so the rebind queued at construction only clears the dirty flag.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class TradeFragmentMamOrdersHoldingBindingImpl extends TradeFragmentMamOrdersHoldingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mam_orders_head_contain, 1);
    sViewsWithIds.put(R.id.mam_orders_head_left1, 2);
    sViewsWithIds.put(R.id.mam_orders_head_left2, 3);
    sViewsWithIds.put(R.id.mam_orders_head_left3, 4);
    sViewsWithIds.put(R.id.mam_orders_head_left4, 5);
    sViewsWithIds.put(R.id.mam_orders_head_left5, 6);
    sViewsWithIds.put(R.id.mam_orders_head_left6, 7);
    // mam_orders_head_right6 takes slot 8, ahead of right1 to right5 at slots 14 to 18; the
    // constructor reads it back as bindings[8] for the seventeenth argument.
    sViewsWithIds.put(R.id.mam_orders_head_right6, 8);
    sViewsWithIds.put(R.id.mam_orders_head_fold, 9);
    sViewsWithIds.put(R.id.mam_orders_head_fold_image, 10);
    sViewsWithIds.put(R.id.mam_orders_head_image_place, 11);
    sViewsWithIds.put(R.id.mam_orders_refresh, 12);
    sViewsWithIds.put(R.id.mam_orders_rv, 13);
    sViewsWithIds.put(R.id.mam_orders_head_right1, 14);
    sViewsWithIds.put(R.id.mam_orders_head_right2, 15);
    sViewsWithIds.put(R.id.mam_orders_head_right3, 16);
    sViewsWithIds.put(R.id.mam_orders_head_right4, 17);
    sViewsWithIds.put(R.id.mam_orders_head_right5, 18);
    sViewsWithIds.put(R.id.item_order_follow_order, 19);
    sViewsWithIds.put(R.id.textView, 20);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Begins at -1 with all bits set; the constructor's invalidateAll lowers it to 0x1, and
   * executeBindings lowers it to 0.
   */
  private long mDirtyFlags = -1;

  public TradeFragmentMamOrdersHoldingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private TradeFragmentMamOrdersHoldingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Worked example of the mapping: the first argument, itemOrderFollowOrder, is bindings[19]
    // because item_order_follow_order was put at slot 19. Each cast type must match the view found
    // at that slot, or a ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[8]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.TextView) bindings[20]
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
    // The argument is ignored, and true is returned for any id.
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
