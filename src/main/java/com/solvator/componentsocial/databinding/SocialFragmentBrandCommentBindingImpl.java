package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

/**
 * Binding for the brand comment fragment layout. It declares no variables, so it only looks up
 * views and keeps a single dirty bit.
 */
public class SocialFragmentBrandCommentBindingImpl extends SocialFragmentBrandCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root view, so slots
        // run from 1 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_head_view, 1);
        sViewsWithIds.put(R.id.cl_comment_top, 2);
        sViewsWithIds.put(R.id.cl_comment_info, 3);
        sViewsWithIds.put(R.id.tv_comment_rating, 4);
        sViewsWithIds.put(R.id.rb_rating, 5);
        sViewsWithIds.put(R.id.tv_recommend_count, 6);
        sViewsWithIds.put(R.id.tv_rating_count, 7);
        sViewsWithIds.put(R.id.tv_comment_hint, 8);
        sViewsWithIds.put(R.id.tv_to_comment, 9);
        sViewsWithIds.put(R.id.indicator, 10);
        sViewsWithIds.put(R.id.view_divider, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
    }

    public SocialFragmentBrandCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the twelve id slots. This count must stay above the highest
        // slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SocialFragmentBrandCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solvator.componentsocial.widget.BrandLinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[10]
            , (com.solvator.widget.materialratingbar.MaterialRatingBar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[11]
            , (com.solvator.basiclib.widget.viewpager.NoScrollViewPager) bindings[12]
            );
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.brandLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit, because there are no variables to track separately.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate. Clearing the flag is all that makes
            // hasPendingBindings return false after a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
