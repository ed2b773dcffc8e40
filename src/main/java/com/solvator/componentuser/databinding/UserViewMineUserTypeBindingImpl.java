/*
 * Concrete binding for the user_view_mine_user_type layout. A static table maps seven view ids to
 * slots 1 to 7, mapBindings fills an eight-slot array by walking the root view, and the
 * constructor hands each slot to the matching parent field. The layout has no variables and no
 * observed fields, so the invalidateAll, hasPendingBindings and executeBindings cycle only sets
 * and clears a flag and never changes a view.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentuser.R;
import com.solvator.componentuser.widget.BlurMaskFilterView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class UserViewMineUserTypeBindingImpl extends UserViewMineUserTypeBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slot numbers must match the indexes the private constructor reads; for example,
        // account_textV maps to slot 4, and bindings[4] becomes accountText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intro_title_textV, 1);
        sViewsWithIds.put(R.id.mine_account_broker, 2);
        sViewsWithIds.put(R.id.divider_line, 3);
        sViewsWithIds.put(R.id.account_textV, 4);
        sViewsWithIds.put(R.id.open_new_account_button, 5);
        sViewsWithIds.put(R.id.open_new_account, 6);
        sViewsWithIds.put(R.id.remain_money, 7);
    }

    /**
     * Starts nonzero, so the binding reports pending work until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    public UserViewMineUserTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight slots: index 0 is the root ConstraintLayout, and indexes 1 to 7 come
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UserViewMineUserTypeBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // Zero local fields because nothing is observed, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0,
                (TextView) bindings[4],
                (DividerLine) bindings[3],
                (TextView) bindings[1],
                (QMUIRoundButton) bindings[2],
                (BlurMaskFilterView) bindings[6],
                (TextView) bindings[5],
                (BlurMaskFilterView) bindings[7]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root; setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means work is pending, and 1 is the only flag this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag, since there are no binding expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
