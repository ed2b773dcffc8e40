/*
 * Holds the views of a layout that binds no variables, and keeps one dirty flag for the data
 * binding cycle. The public constructor asks mapBindings to fill a seven-slot array from the root
 * view using the id table. The private constructor then passes slots 1 to 6 to the parent and
 * keeps slot 0 as rootLayout2. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reads it, each under the same instance lock.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

@SuppressWarnings("unchecked")
public class SocialActivityBriefHistoryBindingImpl extends SocialActivityBriefHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indexes cast in the private constructor; for example
        // web_view at 6 becomes the last argument. Slot 0 is not listed and holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.pop_layout, 2);
        sViewsWithIds.put(R.id.constraintLayout_top, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.web_view, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout2;

    public SocialActivityBriefHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SocialActivityBriefHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.webkit.WebView) bindings[6]
            );
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, so any invalidation means one full pass.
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
            // Returns true for any id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions write to the views, so clearing the flag is the whole pass, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
