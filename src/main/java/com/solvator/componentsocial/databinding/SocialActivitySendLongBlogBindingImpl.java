/*
 * Locates the ten id-bearing views of social_activity_send_long_blog plus its root LinearLayout
 * and hands them, cast, to SocialActivitySendLongBlogBinding. sViewsWithIds decides which bindings
 * slot each id fills, and the constructor reads slots 1 to 10 in that order, so the map and the
 * argument list must agree. The root is then tagged with this binding and the single dirty flag is
 * set. Having no variables or expressions, executeBindings only clears that flag.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

/**
 * No variables: the constructor only hands the views of social_activity_send_long_blog to the base class.
 */
public class SocialActivitySendLongBlogBindingImpl extends SocialActivitySendLongBlogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so ids run from 1 to 10. blog_labels_view fills bindings[1] and
        // webview fills bindings[10], which the constructor casts to RichEditor as the last view
        // argument.
        sViewsWithIds.put(R.id.blog_labels_view, 1);
        sViewsWithIds.put(R.id.content_size, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.keyboard_tools_view, 5);
        sViewsWithIds.put(R.id.save_stated, 6);
        sViewsWithIds.put(R.id.send, 7);
        sViewsWithIds.put(R.id.tv_comment_right, 8);
        sViewsWithIds.put(R.id.tv_user_name, 9);
        sViewsWithIds.put(R.id.webview, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SocialActivitySendLongBlogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: ten ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SocialActivitySendLongBlogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three casts target this module's own widgets: BlogLabelsView, EmojiKeyBoardToolsView and
        // RichEditor. A layout element of another class at slot 1, 5 or 10 makes the cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.solvator.componentsocial.widget.BlogLabelsView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.solvator.componentsocial.widget.EmojiKeyBoardToolsView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.solvator.componentsocial.widget.richeditor.RichEditor) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later lookup from that view returns this instance.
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
        // The constructor passed an observable-field count of 0, so no fields are registered and
        // no change is handled.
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
