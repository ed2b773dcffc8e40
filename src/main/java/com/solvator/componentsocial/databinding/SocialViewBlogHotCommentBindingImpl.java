/*
 * Connects an inflated social_view_blog_hot_comment tree to the fields of its base class.
 * mapBindings fills a nine-slot array from the root using the id table. Slot 0 becomes the root
 * LinearLayout kept here, and slots 1 to 8 are cast into the three hot images, three tag images
 * and two TextViews. With no variables or observable fields, the single dirty flag is set by
 * invalidateAll and cleared by executeBindings, with no view work in between.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

/**
 * No variables: the constructor only hands the views of social_view_blog_hot_comment to the base class.
 */
public class SocialViewBlogHotCommentBindingImpl extends SocialViewBlogHotCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blog_hot_image1, 1);
        sViewsWithIds.put(R.id.blog_hot_image2, 2);
        sViewsWithIds.put(R.id.blog_hot_image3, 3);
        sViewsWithIds.put(R.id.blog_view_tag1, 4);
        sViewsWithIds.put(R.id.blog_view_tag2, 5);
        sViewsWithIds.put(R.id.blog_view_tag3, 6);
        sViewsWithIds.put(R.id.blog_view_tag_more, 7);
        // Slots follow the base class's field-name order; a slot changed here must change together
        // with its cast in the private constructor.
        sViewsWithIds.put(R.id.title, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SocialViewBlogHotCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SocialViewBlogHotCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only defined flag. Setting it under the lock keeps hasPendingBindings
                // from reading a half-written long.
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
            // There are no expressions to apply, so this pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
