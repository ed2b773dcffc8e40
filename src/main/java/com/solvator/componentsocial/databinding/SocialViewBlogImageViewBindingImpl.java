/*
 * Binds the blog image view layout to typed fields. The static table maps 24 view ids to slots 1
 * through 24, mapBindings fills a 25-slot array whose slot 0 is the constraint layout root, and
 * the private constructor passes the slots to the parent in that class's field order. The layout
 * has no variables or observed fields, so a rebind only clears the dirty flag. The flag is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, each time under this
 * object's monitor.
 */
package com.solvator.componentsocial.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class SocialViewBlogImageViewBindingImpl extends SocialViewBlogImageViewBinding  {

    /**
     * No included layouts, so null goes to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must stay in step with the casts in the constructor; for example,
     * blog_view_tag_more is slot 24 and is cast to TextView there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.solvator.componentsocial.R.id.blog_view_horizontal, 1);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.blog_view_vertical, 2);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.blog_view_image1, 3);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.foregroundView1, 4);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.blog_view_video_foreground, 5);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.blogViewParent, 6);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.ivBlogVideo, 7);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.tvVideoTitle, 8);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.ivBlogVideoPlay, 9);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.tvVideoTime, 10);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.blog_view_image2, 11);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.foregroundView2, 12);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.blog_view_image3, 13);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.foregroundView3, 14);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.blog_view_image4, 15);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.foregroundView4, 16);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.blog_view_image5, 17);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.foregroundView5, 18);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.blog_view_tag1, 19);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.blog_view_tag2, 20);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.blog_view_tag3, 21);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.blog_view_tag4, 22);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.blog_view_tag5, 23);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.blog_view_tag_more, 24);
    }
    /**
     * All bits set at construction, so a bind is pending until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public SocialViewBlogImageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the 24 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private SocialViewBlogImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor and groups views by kind: the guideline in slot
        // 1 comes first, the five images are next, and the guideline in slot 2 comes fifteenth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // The root is slot 0, reached here through the parent's blogViewRoot field; its tag is
        // cleared before setRootTag stores this binding on it.
        this.blogViewRoot.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which with no expressions only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a scheduled pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id; the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so an invalidation made meanwhile
            // sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
