/*
 * Fills the suggestion feedback binding's eight view fields from an inflated layout whose
 * LinearLayout root is itself exposed as the lyt field. mapBindings builds an eight-slot array,
 * with the root at index 0 and the seven id-mapped views at indexes 1 to 7. The private
 * constructor then casts each slot into the superclass constructor. With no variables or observed
 * fields, mDirtyFlags is the only state, and it is set and cleared under the instance lock.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class ActivitySuggestionFeedbackBindingImpl extends ActivitySuggestionFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * All bits are set at first; invalidateAll lowers the flags to 0x1 and executeBindings to 0,
     * after which hasPendingBindings returns false.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.suggest_textV, 2);
        sViewsWithIds.put(R.id.suggest_editT, 3);
        sViewsWithIds.put(R.id.add_image_textV, 4);
        sViewsWithIds.put(R.id.post_image_gridL, 5);
        sViewsWithIds.put(R.id.user_contact_information_editT, 6);
        sViewsWithIds.put(R.id.submit_button, 7);
    }

    public ActivitySuggestionFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivitySuggestionFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            , (com.solvator.basiclib.widget.photoselect.PhotoSelectorGridLayout) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[6]
            );
        // The root is a public field here, so its tag is cleared through lyt rather than through a
        // private root field.
        this.lyt.setTag(null);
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

    /**
     * Returns false for every change, so nothing observed ever marks this binding dirty; this
     * matches the local field count of 0 given to the superclass.
     */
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
