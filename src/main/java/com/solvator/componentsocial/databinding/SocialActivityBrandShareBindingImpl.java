/*
 * Finds the views of the brand share layout through a 20-slot id table and passes them, cast to
 * their view types, to the SocialActivityBrandShareBinding constructor. Apart from the table and
 * the argument list, it works like the other Impl bindings here. invalidateAll sets the dirty
 * flags to 1, executeBindings clears them, and no variables or observable fields are bound.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class SocialActivityBrandShareBindingImpl extends SocialActivityBrandShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 19 hold the listed ids and slot 0 holds the root. For example,
        // R.id.rv_incoming_rank sits in slot 8 and is passed as a RecyclerView, and R.id.rb_rating
        // in slot 13 as a MaterialRatingBar.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.cl_top_info, 2);
        sViewsWithIds.put(R.id.tv_topic_name, 3);
        sViewsWithIds.put(R.id.tv_intro, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.cl_incoming_rank, 6);
        sViewsWithIds.put(R.id.tv_rank_title, 7);
        sViewsWithIds.put(R.id.rv_incoming_rank, 8);
        sViewsWithIds.put(R.id.cl_follow_incoming_rank, 9);
        sViewsWithIds.put(R.id.tv_comment_title, 10);
        sViewsWithIds.put(R.id.ll_comment_info, 11);
        sViewsWithIds.put(R.id.tv_score, 12);
        sViewsWithIds.put(R.id.rb_rating, 13);
        sViewsWithIds.put(R.id.tv_comment_form, 14);
        sViewsWithIds.put(R.id.rv_user_comment, 15);
        sViewsWithIds.put(R.id.cl_qr_code, 16);
        sViewsWithIds.put(R.id.iv_qr_code, 17);
        sViewsWithIds.put(R.id.tv_qr_hint, 18);
        sViewsWithIds.put(R.id.iv_logo, 19);
    }

    public SocialActivityBrandShareBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        // 20 slots: the root at 0 plus the 19 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private SocialActivityBrandShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so the first
        // is slot 9 and slot 0 comes fourth. A view of another class under one of these ids fails
        // here with ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.LinearLayout) bindings[11]
                , (com.solvator.widget.materialratingbar.MaterialRatingBar) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[3]
        );
        // clRoot, a field of the parent, has its plain tag cleared before setRootTag stores this
        // binding on root.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and schedules the first pass, which only clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read is taken under the same lock that invalidateAll and executeBindings use to
        // write the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds no variables, so every id is accepted and nothing is stored.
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

    /**
     * Only resets the flags to 0 and leaves every view untouched.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
