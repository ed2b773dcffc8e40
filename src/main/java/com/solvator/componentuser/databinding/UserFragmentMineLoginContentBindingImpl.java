/*
 * Binds the logged-in content layout: a NestedScrollView root, a ConstraintLayout that holds an
 * included header layout, and eight views found by id. Construction maps the inflated tree into an
 * eleven-slot array, passes the typed slots to the superclass, clears two binding tags and marks
 * everything dirty. It evaluates no expressions of its own, so its dirty bits only track the
 * included header. Invalidation, pending checks, the lifecycle owner and binding execution are
 * each forwarded to headerBinding.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.BR;
import com.solvator.componentuser.R;

public class UserFragmentMineLoginContentBindingImpl extends UserFragmentMineLoginContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 1 (rootLayout) contains the include user_fragment_mine_login_content_header, whose
        // binding lands in slot 2; slots run 0 to 10, matching the count of 11 given to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[] {"user_fragment_mine_login_content_header"},
            new int[] {2},
            new int[] {R.layout.user_fragment_mine_login_content_header});
        // Views located by id fill slots 3 to 10; for example, R.id.bind_phone_tip maps to slot
        // 10, which becomes the first TextView argument of the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_order, 3);
        sViewsWithIds.put(R.id.follow_container, 4);
        sViewsWithIds.put(R.id.dealdata_textV, 5);
        sViewsWithIds.put(R.id.statement_textV, 6);
        sViewsWithIds.put(R.id.followgaurd_textV, 7);
        sViewsWithIds.put(R.id.strategy_textV, 8);
        sViewsWithIds.put(R.id.tradingsetting_textV, 9);
        sViewsWithIds.put(R.id.bind_phone_tip, 10);
    }

    /**
     * root must be the inflated tree of this layout, because slot 0 is cast to NestedScrollView
     * and slot 1 to ConstraintLayout.
     */
    public UserFragmentMineLoginContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserFragmentMineLoginContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, and field 0 is the header handled in onFieldChange.
        // Arguments follow the superclass parameter order, not slot order: slot 10 comes first and
        // slot 0 is eighth.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.solvator.componentuser.widget.MineLockView) bindings[3]
            , (com.solvator.componentuser.databinding.UserFragmentMineLoginContentHeaderBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.solvator.componentuser.widget.MineLockView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Only the two views reached by binding tag rather than by id have their tags cleared, and
        // setRootTag then ties this binding to root.
        this.rootLayout.setTag(null);
        this.scrollContent.setTag(null);
        setRootTag(root);
        // Must come after the super call, because invalidateAll dereferences headerBinding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _m, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.solvator.componentuser.databinding.UserFragmentMineLoginContentHeaderBinding) _m, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and accepts the change only when fieldId is BR._all; other ids leave the flags
     * untouched and return false.
     */
    private boolean onChangeHeader(com.solvator.componentuser.databinding.UserFragmentMineLoginContentHeaderBinding HeaderBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
