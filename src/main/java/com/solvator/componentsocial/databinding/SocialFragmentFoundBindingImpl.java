/*
 * Binds the found-screen layout to typed view fields. The static table maps each view id to a slot
 * index, mapBindings fills a 22-slot array from the root, and the private constructor passes each
 * slot to the parent class in that class's field order. The layout declares no variables or
 * observed fields, so a rebind only clears the dirty flag. mDirtyFlags is the shared state:
 * invalidateAll sets it and executeBindings clears it, always under this object's monitor.
 */
package com.solvator.componentsocial.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class SocialFragmentFoundBindingImpl extends SocialFragmentFoundBinding {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is left for the root; ids map to slots 1 through 21, and these numbers must match the
     * bindings indexes cast in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.solvator.componentsocial.R.id.coordinator_layout, 1);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.app_bar, 2);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.found_banner, 3);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.found_topic, 4);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.img_topic_title, 5);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.found_topic_title, 6);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.found_topic_name_1, 7);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.found_topic_desc_1, 8);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.found_topic_name_2, 9);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.found_topic_desc_2, 10);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.found_topic_name_3, 11);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.found_topic_desc_3, 12);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.found_topic_name_4, 13);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.found_topic_desc_4, 14);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.found_topic_group_1, 15);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.found_topic_group_2, 16);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.found_topic_group_3, 17);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.found_topic_group_4, 18);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.spacing, 19);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.found_indicator, 20);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.found_viewpager, 21);
    }
    /**
     * Starts with all bits set, so a bind counts as pending even before invalidateAll runs; 0
     * means there is nothing to rebind.
     */
    private long mDirtyFlags = -1L;

    public SocialFragmentFoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root plus the 21 mapped ids; adding an id to the table means raising this
        // count with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SocialFragmentFoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed local fields; the arguments follow the parent constructor,
        // not slot order, so app_bar at slot 2 comes first and the root at slot 0 comes last.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[19]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the root's own tag; setRootTag then stores this binding on the root so it can be
        // found from the view later.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since the only thing that can be dirty is the layout as a
                // whole.
                mDirtyFlags = 0x1L;
        }
        // This only schedules executeBindings; nothing is bound during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a scheduled pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id; the value is not stored anywhere.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no cases, so every change reports false and schedules
        // no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidateAll either lands before
        // this snapshot or sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
