/*
 * Concrete binding for the trade info bottom sheet layout. The static table places five view ids
 * in slots 1 to 5 and leaves slot 0 for the root CoordinatorLayout. The constructor casts each
 * slot into the parent's fields. Because the layout has no variables or observed fields, the
 * binding cycle only sets and clears a dirty flag, and no view is changed during a rebind.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public class FollowtradersActivityTradeInfoBootomSheetBindingImpl extends FollowtradersActivityTradeInfoBootomSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Five ids in slots 1 to 5 plus the root in slot 0 give the array size of 6 used by mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.custom_bottom_sheet_layout, 1);
    sViewsWithIds.put(R.id.bottom_sheet_second_layout, 2);
    sViewsWithIds.put(R.id.arrowView, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.bottom_sheet_attach_view, 5);
  }

  public FollowtradersActivityTradeInfoBootomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the array before the private constructor receives it; there are no
    // included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FollowtradersActivityTradeInfoBootomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameter order does not follow slot order. For example, the view with id arrowView in slot
    // 3 is passed first, and the CustomBottomSheetLayout from slot 1 is passed fifth. A type
    // mismatch in the XML fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (com.solvator.basiclib.widget.ArrowView) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (com.solvator.basiclib.widget.bottomlayout.CustomBottomSheetLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // coordinatorLayout is the root from slot 0; its tag is cleared before setRootTag stores this
    // binding on it.
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    // Marks a rebind as pending, so hasPendingBindings is true until executeBindings runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing the value, since there are no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change ever sets the dirty flag.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flag under the shared lock; there is nothing else to bind.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
