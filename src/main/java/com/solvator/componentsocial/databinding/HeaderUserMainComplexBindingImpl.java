/*
 * Binds header_user_main_complex to six typed views. mapBindings walks the inflated tree into a
 * seven-slot array, and the private constructor casts slots 1 to 6 into the base fields and keeps
 * slot 0 as the root. It then stores this binding on the root and requests a first rebind. The
 * dirty-flag methods share one long under the object's lock, and executeBindings only clears it,
 * since the layout has no variables.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

/**
 * No variables: the constructor only hands the views of header_user_main_complex to the base class.
 */
public class HeaderUserMainComplexBindingImpl extends HeaderUserMainComplexBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered alphabetically from 1: advertise_view is 1 and viewpager is 6, matching
        // the base constructor's parameter order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.advertise_view, 1);
        sViewsWithIds.put(R.id.find_team_view, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.marquee_view, 4);
        sViewsWithIds.put(R.id.top_blog_layout, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HeaderUserMainComplexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = the root plus six id-mapped views, the same count as FragmentUserMainBindingImpl.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HeaderUserMainComplexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 must be a ConstraintLayout here. Casting it as a LinearLayout, as the sibling
        // binding does, would throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.solvator.basiclib.widget.ad.AdvertiseView) bindings[1]
            , (com.solvator.basiclib.widget.im.FindTeamView) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (com.solvator.widget.marquee.MarqueeView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the plain mapping tag from the root so that setRootTag's binding reference is what
        // lookups find.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so setting it flags the whole binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a requested rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is answered with true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is watched, so there is nothing to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind has no expressions to evaluate, so it only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
