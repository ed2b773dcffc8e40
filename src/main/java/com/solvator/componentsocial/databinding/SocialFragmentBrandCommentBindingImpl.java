/*
 * Binds the social_fragment_brand_comment layout to view fields and runs no data expressions. The
 * public constructor lets mapBindings walk the inflated tree into an 11-slot array, and the
 * private constructor casts those slots into the base class's fields. It then tags the root with
 * this binding and calls invalidateAll. The only state is mDirtyFlags, which invalidateAll sets to
 * 0x1 and executeBindings clears, so hasPendingBindings is true only between a requested rebind
 * and the next executeBindings.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

/**
 * No variables: the constructor only hands the views of social_fragment_brand_comment to the base class.
 */
public class SocialFragmentBrandCommentBindingImpl extends SocialFragmentBrandCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array, and slot 0 is kept for the
        // root. For example, R.id.view_pager maps to 10, so that view lands in bindings[10] and is
        // cast to NoScrollViewPager in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_comment_info, 1);
        sViewsWithIds.put(R.id.cl_head_view, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.rb_rating, 4);
        sViewsWithIds.put(R.id.tv_comment_hint, 5);
        sViewsWithIds.put(R.id.tv_comment_rating, 6);
        sViewsWithIds.put(R.id.tv_rating_count, 7);
        sViewsWithIds.put(R.id.tv_recommend_count, 8);
        sViewsWithIds.put(R.id.tv_to_comment, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
    }
    // views
    @NonNull
    private final com.solvator.componentsocial.widget.BrandLinearLayout mboundView0;

    public SocialFragmentBrandCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root at 0 plus ten id'd views at 1 to 10. sIncludes is null
        // because no other binding layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SocialFragmentBrandCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solvator.componentsocial.widget.BrandLinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (com.solvator.widget.materialratingbar.MaterialRatingBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.solvator.basiclib.widget.viewpager.NoScrollViewPager) bindings[10]
            );
        this.mboundView0 = (com.solvator.componentsocial.widget.BrandLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on that view returns it instead of
        // mapping the tree again.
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
