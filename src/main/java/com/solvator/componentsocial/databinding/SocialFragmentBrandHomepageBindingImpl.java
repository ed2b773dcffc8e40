/*
 * Concrete binding for the brand homepage layout. A static table assigns each id'd view a slot,
 * mapBindings walks the root view and fills a thirteen-slot array, and the private constructor
 * casts those slots into the base class fields. Because nothing is observed, the dirty-flag cycle
 * carries no data: invalidateAll sets one bit and requests a rebind, executeBindings only clears
 * the bits, and hasPendingBindings reports whether that clearing is still due. Every read and
 * write of mDirtyFlags is synchronized on the instance, so a flag update and a check never
 * interleave.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

/**
 * No variables: the constructor only hands the views of social_fragment_brand_homepage to the base class.
 */
public class SocialFragmentBrandHomepageBindingImpl extends SocialFragmentBrandHomepageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so ids start at 1. For example, R.id.tv_score maps to
        // slot 10, which the constructor casts to TextView and passes as tvScore.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_comment_info, 1);
        sViewsWithIds.put(R.id.cl_head_view, 2);
        sViewsWithIds.put(R.id.find_team_view, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.rb_rating, 5);
        sViewsWithIds.put(R.id.recycler_view_comment, 6);
        sViewsWithIds.put(R.id.tv_comment_count, 7);
        sViewsWithIds.put(R.id.tv_comment_form, 8);
        sViewsWithIds.put(R.id.tv_comment_hint, 9);
        sViewsWithIds.put(R.id.tv_score, 10);
        sViewsWithIds.put(R.id.tv_to_comment, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
    }
    // views
    @NonNull
    private final com.solvator.componentsocial.widget.BrandLinearLayout mboundView0;

    public SocialFragmentBrandHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root plus the twelve id'd views in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SocialFragmentBrandHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields tells the base class there are no observables to track. Slot 0 holds
        // the root, which also becomes the base field bind.
        super(bindingComponent, root, 0
            , (com.solvator.componentsocial.widget.BrandLinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.solvator.basiclib.widget.im.FindTeamView) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (com.solvator.widget.materialratingbar.MaterialRatingBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.solvator.basiclib.widget.viewpager.NoScrollViewPager) bindings[12]
            );
        // mboundView0 and the base field bind refer to the same root view.
        this.mboundView0 = (com.solvator.componentsocial.widget.BrandLinearLayout) bindings[0];
        // Sets the root's tag to null once mapping has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which is how later lookups starting from the view
        // find it.
        setRootTag(root);
        // Marks the binding dirty right away, so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists; the flag mapping note below ties it to null, meaning a full
                // refresh with no variable behind it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, because the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set while storing nothing, since there is no variable to
        // receive it.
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
            // Clearing under the lock makes hasPendingBindings return false from here on until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
