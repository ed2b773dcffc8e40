/*
 * Builds the spread binding by locating the layout's views once, through a 17-slot array. Slot 0
 * is the root NestedScrollView, and slots 1 to 16 come from the id table in the static block. The
 * private constructor hands those slots to the base in the base's parameter order, then tags the
 * root and schedules a rebind. There are no variables or observed fields, so rebinding only clears
 * the dirty flag.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentsocial.R;

public class SocialFragmentBrandSpreadBindingImpl extends SocialFragmentBrandSpreadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no other layouts are included.
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Indices run from 1 to 16 in the order the ids appear; 0 is reserved for the root, which
        // is why the array size below is 17.
        sViewsWithIds.put(R.id.cl_net_top, 1);
        sViewsWithIds.put(R.id.tv_net_stability_title, 2);
        sViewsWithIds.put(R.id.tv_net_stability, 3);
        sViewsWithIds.put(R.id.tv_net_stability_hint, 4);
        sViewsWithIds.put(R.id.fl_spread, 5);
        sViewsWithIds.put(R.id.ll_spread_empty, 6);
        sViewsWithIds.put(R.id.cl_spread, 7);
        sViewsWithIds.put(R.id.tv_spread_title, 8);
        sViewsWithIds.put(R.id.ll_spread_server, 9);
        sViewsWithIds.put(R.id.tv_spread_server, 10);
        sViewsWithIds.put(R.id.view_divider_server, 11);
        sViewsWithIds.put(R.id.tv_symbol, 12);
        sViewsWithIds.put(R.id.tv_spread, 13);
        sViewsWithIds.put(R.id.tv_update_time, 14);
        sViewsWithIds.put(R.id.view_divider_symbol, 15);
        sViewsWithIds.put(R.id.rv_spread, 16);
    }

    /**
     * -1L sets every bit, so a binding is pending from the start; invalidateAll then narrows this
     * to bit 0.
     */
    private long mDirtyFlags = -1L;

    public SocialFragmentBrandSpreadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must exceed the highest index in the table, 16, so 17 covers the root plus the
        // sixteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SocialFragmentBrandSpreadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: R.id.tv_net_stability was put at 3, and bindings[3] goes to the
        // tvNetStability parameter. tv_net_stability_title was put at 2 and goes to
        // tvNetStabilityTitle, which the base lists after tvNetStabilityHint.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[7]
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (NestedScrollView) bindings[0]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (View) bindings[11]
            , (View) bindings[15]
            );
        // scrollView is the root, so its layout tag is cleared before setRootTag stores this
        // binding on the same view.
        this.scrollView.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id is reported as set, although nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flags just ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
