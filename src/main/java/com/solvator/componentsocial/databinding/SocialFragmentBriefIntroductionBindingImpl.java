/*
 * Concrete binding for the brief-introduction layout, which contains an include of
 * social_view_home_brief. The static tables tell mapBindings to put the root at slot 0, the
 * included layout's binding at slot 1 and nineteen identified views at slots 2 to 20, and the
 * constructor passes slots 1 to 20 to the parent in that order. The include is registered as
 * contained, and each bind pass of this binding also executes the included one, while this layout
 * binds no variables and tracks one dirty flag.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

/**
 * No variables: the constructor only hands the views of social_fragment_brief_introduction to the base class.
 */
public class SocialFragmentBriefIntroductionBindingImpl extends SocialFragmentBriefIntroductionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 21, the same as the bindings array. setIncludes(0, ...) places the include under
        // the view in slot 0, the root, names it social_view_home_brief, puts its binding in slot
        // 1 and gives the layout id used to create that binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
            new String[] {"social_view_home_brief"},
            new int[] {1},
            new int[] {com.solvator.componentsocial.R.layout.social_view_home_brief});
        // Plain views start at slot 2 because slot 1 belongs to the include; for example
        // tv_empty_hint fills slot 15, which the constructor reads back as tvEmptyHint.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_brief_intro, 2);
        sViewsWithIds.put(R.id.ll_businnes, 3);
        sViewsWithIds.put(R.id.ll_history, 4);
        sViewsWithIds.put(R.id.ll_platform_server, 5);
        sViewsWithIds.put(R.id.tv_brief_intro_desc, 6);
        sViewsWithIds.put(R.id.tv_company, 7);
        sViewsWithIds.put(R.id.tv_company_count, 8);
        sViewsWithIds.put(R.id.tv_contact_address, 9);
        sViewsWithIds.put(R.id.tv_contact_email, 10);
        sViewsWithIds.put(R.id.tv_contact_phone, 11);
        sViewsWithIds.put(R.id.tv_country_of_registration, 12);
        sViewsWithIds.put(R.id.tv_create_time, 13);
        sViewsWithIds.put(R.id.tv_difference_type, 14);
        sViewsWithIds.put(R.id.tv_empty_hint, 15);
        sViewsWithIds.put(R.id.tv_management_model, 16);
        sViewsWithIds.put(R.id.tv_maximum_leverage, 17);
        sViewsWithIds.put(R.id.tv_minimum_deposit, 18);
        sViewsWithIds.put(R.id.tv_platform_server, 19);
        sViewsWithIds.put(R.id.tv_platform_software, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SocialFragmentBriefIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root, the include and nineteen identified views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SocialFragmentBriefIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the binding object that mapBindings built for the include, not a View,
        // hence the cast to SocialViewHomeBriefBinding.
        super(bindingComponent, root, 0
            , (com.solvator.componentsocial.databinding.SocialViewHomeBriefBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks this binding as the include's container, so rebind requests from the include go
        // through this binding; this is done before the first rebind is scheduled below.
        setContainedBinding(this.viewBrief);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is this layout's only flag, so it is assigned outright under the shared
                // lock.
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
            // Every id is reported as set, though nothing is stored, as the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flag is cleared and outside the lock, so every pass of this binding also
        // carries out the included binding's pass.
        executeBindingsOn(viewBrief);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
