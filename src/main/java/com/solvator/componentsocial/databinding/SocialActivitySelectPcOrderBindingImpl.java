/*
 * Locates the thirteen id-bearing views of social_activity_select_pc_order plus its root
 * LinearLayout and passes them, cast to their widget types, to SocialActivitySelectPcOrderBinding.
 * sViewsWithIds fixes which array slot each id fills, and the constructor reads slots 1 to 13 in
 * order as arguments, so the map and the argument list must stay in step. After construction, the
 * root is tagged with this binding and the single dirty flag is set. executeBindings has nothing
 * to bind and only clears that flag.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

/**
 * No variables: the constructor only hands the views of social_activity_select_pc_order to the base class.
 */
public class SocialActivitySelectPcOrderBindingImpl extends SocialActivitySelectPcOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings puts the root in slot 0, so ids start at 1. For example, the view with id
        // recycler_view lands in bindings[8] and becomes the eighth view argument below, cast to
        // RecyclerView.
        sViewsWithIds.put(R.id.first_image_view, 1);
        sViewsWithIds.put(R.id.second_image_view, 2);
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.linear_layout, 4);
        sViewsWithIds.put(R.id.third_image_view, 5);
        sViewsWithIds.put(R.id.relative_layout, 6);
        sViewsWithIds.put(R.id.fourth_image_view, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.subtitle_text_view, 9);
        sViewsWithIds.put(R.id.divider_line, 10);
        sViewsWithIds.put(R.id.first_text_view, 11);
        sViewsWithIds.put(R.id.second_text_view, 12);
        sViewsWithIds.put(R.id.third_text_view, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SocialActivitySelectPcOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: thirteen ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SocialActivitySelectPcOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reads slots 1 to 13 in order, with an observable-field count of 0. Each cast must match
        // the layout element's class: if the divider_line view were not a DividerLine, the cast of
        // bindings[10] would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that it has been collected into bindings.
        this.mboundView0.setTag(null);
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
            // There is nothing to evaluate, so a rebind only zeroes the flags, and
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
