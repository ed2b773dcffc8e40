/*
 * Drives the mine login screen together with its included header binding. Invalidation, the
 * pending check, the lifecycle owner and executeBindings are each forwarded to headerBinding.
 * Local field 0 observes the header binding and sets bit 0x1 when that binding reports a change to
 * all of its properties; bit 0x2 means a full invalidation. The binding has no variables of its
 * own, so a rebind only runs the header's pending work.
 */
package com.solvator.componentuser.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.solvator.componentuser.BR;
import com.solvator.componentuser.R;

public class UserFragmentMineLoginBindingImpl extends UserFragmentMineLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 6 matches the bindings array; the entry at index 0, the root, says the
        // include of user_headerview_login fills slot 1 with a binding for that layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"user_headerview_login"},
            new int[] {1},
            new int[] {R.layout.user_headerview_login});
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-only views take slots 2 to 5.
        sViewsWithIds.put(R.id.person_market, 2);
        sViewsWithIds.put(R.id.person_market_price_textV, 3);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.learn_textv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserFragmentMineLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root, the included header and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserFragmentMineLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observation slot 0 for the header binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.solvator.componentuser.databinding.UserHeaderviewLoginBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Also invalidates the header, so the first pass binds both layouts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation of this binding.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the header does not keep stale state after a full refresh.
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
        // Bindings are pending when the header still has work, even if this binding's own flags
        // are clear.
        if (headerBinding.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header so its observers follow the same lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding, is observed; any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHeaderBinding((UserHeaderviewLoginBinding) object, fieldId);
    }

    // marks the included header as dirty when it reports a change of all its properties
    private boolean onChangeHeaderBinding(UserHeaderviewLoginBinding headerBinding, int fieldId) {
        // Only a change to all properties (BR._all) marks the header dirty; a specific property id
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are cleared without updating any view here; the pass only runs the header
        // binding's own pending bindings inside this one.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
