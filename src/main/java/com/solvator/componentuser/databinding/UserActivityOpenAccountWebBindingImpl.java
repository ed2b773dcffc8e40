/*
 * Fills the nine view fields of its superclass from the user_activity_open_account_web layout.
 * mapBindings collects the root at slot 0 and eight id-tagged views at slots 1 to 8. The private
 * constructor casts each slot into the superclass parameter order. As in the sibling bindings,
 * invalidateAll sets mDirtyFlags and schedules a rebind, and executeBindings only clears it.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

/**
 * Bindings impl for user_activity_open_account_web.xml.
 */
public class UserActivityOpenAccountWebBindingImpl extends UserActivityOpenAccountWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    /**
     * Maps each id to its slot. For example, open_account_customer maps to 4, so bindings[4]
     * becomes the customerIcon field as a CustomerIconView, even though the field name differs
     * from the id.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.open_account_title_bg, 1);
        VIEW_IDS.put(R.id.open_account_back, 2);
        VIEW_IDS.put(R.id.open_account_title, 3);
        VIEW_IDS.put(R.id.open_account_customer, 4);
        VIEW_IDS.put(R.id.view_line, 5);
        VIEW_IDS.put(R.id.open_account_web, 6);
        VIEW_IDS.put(R.id.open_account_guide, 7);
        VIEW_IDS.put(R.id.open_account_isFinish, 8);
    }

    /**
     * All bits are set until executeBindings first clears them.
     */
    private long mDirtyFlags = -1L;

    public UserActivityOpenAccountWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the eight mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private UserActivityOpenAccountWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is passed up as rootContainer, so no private root field is needed
        // here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.solvator.basiclib.widget.imageview.CustomerIconView) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.webkit.WebView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[5]
            );
        // Clears the tag that located the root, then links root back to this binding. The first
        // rebind is scheduled only after every field is assigned.
        this.rootContainer.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
}
