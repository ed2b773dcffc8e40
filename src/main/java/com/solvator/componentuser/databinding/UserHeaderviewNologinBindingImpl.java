/*
 * Concrete binding for user_headerview_nologin. mapBindings collects the tree into a 6-slot array,
 * with the root ConstraintLayout in slot 0 and the five ids of the static table in slots 1 to 5.
 * The constructor casts each slot into the matching base field and keeps the root privately. With
 * no data expressions, rebinding only sets and clears a dirty flag under the instance lock.
 */
package com.solvator.componentuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentuser.R;

public class UserHeaderviewNologinBindingImpl extends UserHeaderviewNologinBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers differ from the base constructor's parameter order: status_bar_view takes
        // slot 1, yet statusBarView is the fourth argument, so bindings[1] is cast at that
        // position.
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.nologin_imageV, 2);
        sViewsWithIds.put(R.id.tologin_textV, 3);
        sViewsWithIds.put(R.id.customer_icon, 4);
        sViewsWithIds.put(R.id.setting_ImageB, 5);
    }
    // Non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserHeaderviewNologinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: one slot for the root plus the five ids above. Adding an id to the
        // table means raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserHeaderviewNologinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solvator.basiclib.widget.imageview.CustomerIconView) bindings[4]
            , (com.solvator.basiclib.widget.imageview.CircleImageView) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then ties this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks one pending rebind, which the first executeBindings pass clears.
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
        // No variables exist here, so nothing is stored and true comes back for every id.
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
            // No view depends on data, so a pass only marks the binding clean until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
