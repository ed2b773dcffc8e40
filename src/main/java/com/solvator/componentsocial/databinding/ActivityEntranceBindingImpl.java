/*
 * Concrete binding for the entrance layout. A static table maps six view ids to array slots 1 to
 * 6. mapBindings fills a 7-slot array from the inflated tree, and the private constructor casts
 * each slot into the superclass fields. The layout has no variables, so the dirty flag only
 * records the single rebind requested by the constructor's invalidateAll.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentsocial.R;

@SuppressWarnings("all")
public class ActivityEntranceBindingImpl extends ActivityEntranceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers do not follow field order. For example, R.id.divider_line1 maps to slot 3,
        // and the constructor passes bindings[3] as the dividerLine1 argument, while
        // divider_line's slot 5 becomes dividerLine.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ae_cl_parent, 1);
        sViewsWithIds.put(R.id.ae_iv_back, 2);
        sViewsWithIds.put(R.id.divider_line1, 3);
        sViewsWithIds.put(R.id.ae_mi_tablayout, 4);
        sViewsWithIds.put(R.id.divider_line, 5);
        sViewsWithIds.put(R.id.ae_viewpager, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEntranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers the root slot 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (com.solvator.basiclib.widget.viewpager.NoScrollViewPager) bindings[6]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[5]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[3]
            );
        // The root ConstraintLayout in slot 0 is a different view from aeClParent in slot 1, and
        // it is kept only in this private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root, so later bind calls on the same view return this instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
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
            // Reports pending work until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and value are ignored and true is returned, since no variables exist to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there are no bound expressions to apply to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
