/*
 * Connects an inflated social_view_blog_image_view_multy tree to its base-class fields.
 * mapBindings fills an eleven-slot array from the root using the id table. Slot 0 is kept here as
 * the root LinearLayout, and slots 1 to 10 are cast into the three images, blogImageMore, the
 * three right-tag TextViews and the three tag images. No variables or observable fields exist, so
 * after construction the dirty flag only moves between 0x1 from invalidateAll and 0 from
 * executeBindings.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

/**
 * No variables: the constructor only hands the views of social_view_blog_image_view_multy to the base class.
 */
public class SocialViewBlogImageViewMultyBindingImpl extends SocialViewBlogImageViewMultyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blog_image1, 1);
        sViewsWithIds.put(R.id.blog_image2, 2);
        sViewsWithIds.put(R.id.blog_image3, 3);
        sViewsWithIds.put(R.id.blog_image_more, 4);
        sViewsWithIds.put(R.id.blog_image_right_tag1, 5);
        sViewsWithIds.put(R.id.blog_image_right_tag2, 6);
        sViewsWithIds.put(R.id.blog_image_right_tag3, 7);
        sViewsWithIds.put(R.id.blog_image_tag1, 8);
        sViewsWithIds.put(R.id.blog_image_tag2, 9);
        // Slot numbers run in the base class's field-name order; changing one requires the
        // matching cast in the private constructor to change too.
        sViewsWithIds.put(R.id.blog_image_tag3, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SocialViewBlogImageViewMultyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SocialViewBlogImageViewMultyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1, replacing the all-ones initializer, and requests the first rebind,
        // which only clears it.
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
            // Returns true for any id while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change is ever reported.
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
