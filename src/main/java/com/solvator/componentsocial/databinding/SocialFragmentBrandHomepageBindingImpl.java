package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

/**
 * Binding for the homepage layout. It has no variables or expressions, so it only locates views.
 */
public class SocialFragmentBrandHomepageBindingImpl extends SocialFragmentBrandHomepageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at
        // 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_head_view, 1);
        sViewsWithIds.put(R.id.cl_comment_top, 2);
        sViewsWithIds.put(R.id.cl_comment_info, 3);
        sViewsWithIds.put(R.id.tv_comment_title, 4);
        sViewsWithIds.put(R.id.tv_comment_count, 5);
        sViewsWithIds.put(R.id.tv_score, 6);
        // The field ratingBar is found by the id rb_rating, not by its own name.
        sViewsWithIds.put(R.id.rb_rating, 7);
        sViewsWithIds.put(R.id.tv_comment_form, 8);
        sViewsWithIds.put(R.id.recycler_view_comment, 9);
        sViewsWithIds.put(R.id.tv_comment_hint, 10);
        sViewsWithIds.put(R.id.tv_to_comment, 11);
        sViewsWithIds.put(R.id.fv_find_team, 12);
        sViewsWithIds.put(R.id.indicator, 13);
        sViewsWithIds.put(R.id.view_divider, 14);
        sViewsWithIds.put(R.id.view_pager, 15);
    }

    public SocialFragmentBrandHomepageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 16 slots: the root plus the 15 ids above. A new id needs both a map entry and
        // a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SocialFragmentBrandHomepageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the matching parameter. For example, slot 3
        // (cl_comment_info) becomes clCommentInfo, the second view argument.
        super(bindingComponent, root, 0
            , (com.solvator.componentsocial.widget.BrandLinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.solvator.basiclib.widget.im.FindTeamView) bindings[12]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[13]
            , (com.solvator.widget.materialratingbar.MaterialRatingBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[14]
            , (com.solvator.basiclib.widget.viewpager.NoScrollViewPager) bindings[15]
            );
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.brandLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // One dirty bit is enough with nothing else to track. requestRebind later runs
        // executeBindings, which clears it.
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
     * Always returns true and stores nothing.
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
}
