/*
 * Concrete binding for fragment_mine_trader_detail that locates its views once and hands them to
 * the abstract parent. mapBindings walks the inflated tree into a 15-slot array: slot 0 is the
 * root LinearLayout and slots 1 to 14 follow viewIdMap. The layout declares no binding variables
 * or observed fields. The dirty-flag methods therefore only record whether a rebind was requested,
 * and executeBindings writes nothing to the views.
 */
package com.solvator.componenttrade.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componenttrade.R;

public class FragmentMineTraderDetailBindingImpl extends FragmentMineTraderDetailBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Gives each view id its slot in the bindings array; slot numbers must stay unique and below
     * the 15 passed to mapBindings, and the private constructor reads each slot by the same
     * number.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tips, 1);
        viewIdMap.put(R.id.cl_select, 2);
        viewIdMap.put(R.id.ll_filter, 3);
        viewIdMap.put(R.id.filter_title, 4);
        viewIdMap.put(R.id.filter_divider, 5);
        viewIdMap.put(R.id.btn_filter, 6);
        viewIdMap.put(R.id.ll_sort, 7);
        viewIdMap.put(R.id.sort_title, 8);
        viewIdMap.put(R.id.sort_divider, 9);
        viewIdMap.put(R.id.btn_sort, 10);
        viewIdMap.put(R.id.trade_dividerline, 11);
        viewIdMap.put(R.id.swipeRefreshLayout, 12);
        viewIdMap.put(R.id.recycler_view, 13);
        viewIdMap.put(R.id.tv_user_guide, 14);
    }
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentMineTraderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }
    /**
     * Arguments follow the parent's parameter order, not slot order: btnFilter is slot 6 because
     * R.id.btn_filter was put at 6, and tips, slot 1, comes twelfth.
     */
    private FragmentMineTraderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[2]
            , (DividerLine) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[13]
            , (DividerLine) bindings[9]
            , (TextView) bindings[8]
            , (SwipeRefreshLayout) bindings[12]
            , (TextView) bindings[1]
            , (View) bindings[11]
            , (TextView) bindings[14]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is the layout root; setRootTag then records this binding on the root view so it
        // can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used because no variables exist; any nonzero value means a
                // rebind is pending.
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
        // No variable is declared, so any id is accepted and ignored while still reporting true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock; the local copy is read, but no view is
        // updated from it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
