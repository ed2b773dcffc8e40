/*
 * Binds social_fragment_brand_home_new and nests the binding of the included
 * social_view_home_brief layout inside it. mapBindings fills a 19-slot array: the NestedScrollView
 * root at 0, the tagged LinearLayout topBarLayout at 1, the included layout's binding at 2, and
 * sixteen id'd views at 3 to 18. invalidateAll, hasPendingBindings and setLifecycleOwner each pass
 * the call on to viewHomeBrief, and executeBindings runs that binding's pending work after
 * clearing this binding's flags. A BR.all change reported for slot 0 sets bit 0x1, while
 * invalidateAll sets 0x2.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.BR;
import com.solvator.componentsocial.R;

public class SocialFragmentBrandHomeNewBindingImpl extends SocialFragmentBrandHomeNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 19 slots in total. setIncludes(1, ...) says the view in slot 1,
        // topBarLayout, holds an include of social_view_home_brief whose binding goes into slot 2,
        // so bindings[2] is a SocialViewHomeBriefBinding rather than a View.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"social_view_home_brief"},
            new int[] {2},
            new int[] {com.solvator.componentsocial.R.layout.social_view_home_brief});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.cl_symbol_more, 5);
        sViewsWithIds.put(R.id.tv_symbol_serve_name, 6);
        sViewsWithIds.put(R.id.view_line_top, 7);
        sViewsWithIds.put(R.id.ll_activity, 8);
        sViewsWithIds.put(R.id.view_divider, 9);
        sViewsWithIds.put(R.id.tv_activity_title, 10);
        sViewsWithIds.put(R.id.iv_activities, 11);
        sViewsWithIds.put(R.id.tv_create_time, 12);
        sViewsWithIds.put(R.id.find_team_view, 13);
        sViewsWithIds.put(R.id.ll_brand_top, 14);
        sViewsWithIds.put(R.id.recycler_top, 15);
        sViewsWithIds.put(R.id.ll_indicator, 16);
        sViewsWithIds.put(R.id.tv_filter, 17);
        sViewsWithIds.put(R.id.view_pager, 18);
    }

    public SocialFragmentBrandHomeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SocialFragmentBrandHomeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which is slot 0. onFieldChange uses it to observe viewHomeBrief.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.solvator.basiclib.widget.im.FindTeamView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[7]
            , (com.solvator.componentsocial.databinding.SocialViewHomeBriefBinding) bindings[2]
            , (android.view.View) bindings[9]
            , (com.solvator.basiclib.widget.viewpager.NoScrollViewPager) bindings[18]
            );
        // Slot 1 is a tagged view with no id entry, and its layout tag is cleared here like the
        // root's.
        this.topBarLayout.setTag(null);
        this.scrollView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation. It is kept apart from 0x1, which marks only a
                // change in viewHomeBrief.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well, so a full refresh also redoes its views.
        viewHomeBrief.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included binding still counts, so this is true when either
        // binding is dirty.
        if (viewHomeBrief.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included binding, so its observers follow the same lifecycle
        // as this binding.
        viewHomeBrief.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the viewHomeBrief slot. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBriefBinding((com.solvator.componentsocial.databinding.SocialViewHomeBriefBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBriefBinding(com.solvator.componentsocial.databinding.SocialViewHomeBriefBinding BriefBinding, int fieldId) {
        // Only a BR.all notification marks this binding dirty. Returning true lets the base class
        // schedule a rebind, and any other fieldId returns false with the flags unchanged.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears the flags first and then runs the included binding's pending bindings in this
        // same pass. One executePendingBindings call on this binding therefore brings both
        // bindings up to date.
        executeBindingsOn(viewHomeBrief);
    }
    // dirty flag: 0x1L when the brief binding changed, 0x2L when everything is invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
