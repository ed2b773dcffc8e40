/*
 * Builds the view_chart_diy_tools binding, which has no variables and no observed fields. The
 * public constructor has mapBindings fill a ten-slot array, with the root in slot 0 and the nine
 * ids of sViewsWithIds in slots 1 to 9. The private constructor passes slots 1 to 9 to the base
 * class, keeps slot 0 as mboundView0, tags the root and calls invalidateAll. Afterwards
 * mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, under the instance lock.
 */
package com.solvator.basiclib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;

/**
 * No variables: the constructor only hands the views of view_chart_diy_tools to the base class.
 */
public class ViewChartDiyToolsBindingImpl extends ViewChartDiyToolsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers follow the order of the base constructor's parameters, so bindings[1]
        // to bindings[9] are passed straight through in sequence.
        sViewsWithIds.put(R.id.cancel_button, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.draw_text_button, 3);
        sViewsWithIds.put(R.id.line_type_button, 4);
        sViewsWithIds.put(R.id.line_type_icon, 5);
        sViewsWithIds.put(R.id.line_type_text, 6);
        sViewsWithIds.put(R.id.select_color_button, 7);
        sViewsWithIds.put(R.id.select_recycler_view, 8);
        sViewsWithIds.put(R.id.share_button, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewChartDiyToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 counts the root slot plus the nine id slots above, so every slot number put into
        // sViewsWithIds must be below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewChartDiyToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.solvator.basiclib.widget.textview.DrawableCenterTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The root LinearLayout is kept only in this private field; callers reach it through
        // getRoot().
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root for DataBindingUtil.getBinding, then
        // invalidateAll schedules the first executeBindings.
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

    /**
     * Reports every variable id as set and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
