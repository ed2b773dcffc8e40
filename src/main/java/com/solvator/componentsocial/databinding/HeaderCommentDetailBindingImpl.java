/*
 * Binds header_comment_detail to seventeen typed views. The public constructor asks mapBindings
 * for an eighteen-slot array, and the private constructor casts slots 1 to 17 into the base class
 * fields in parameter order. It then clears the root's plain tag, records this binding on the root
 * and requests a first rebind. The dirty-flag methods share one long under the object's lock, and
 * a rebind does nothing but clear it, since the layout has no variables.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

/**
 * No variables: the constructor only hands the views of header_comment_detail to the base class.
 */
public class HeaderCommentDetailBindingImpl extends HeaderCommentDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are listed alphabetically and numbered from 1; for example, user_role lands in slot
        // 17. Slot 0 is reserved for the root view.
        sViewsWithIds.put(R.id.comment_content, 1);
        sViewsWithIds.put(R.id.comment_delete, 2);
        sViewsWithIds.put(R.id.comment_layout, 3);
        sViewsWithIds.put(R.id.comment_reply, 4);
        sViewsWithIds.put(R.id.comment_time, 5);
        sViewsWithIds.put(R.id.comment_translate, 6);
        sViewsWithIds.put(R.id.image_recyclerview, 7);
        sViewsWithIds.put(R.id.praise_count, 8);
        sViewsWithIds.put(R.id.praise_img, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.reply_layout, 11);
        sViewsWithIds.put(R.id.reply_title_layout, 12);
        sViewsWithIds.put(R.id.reply_total, 13);
        sViewsWithIds.put(R.id.sub_comment_layout, 14);
        sViewsWithIds.put(R.id.user_icon, 15);
        sViewsWithIds.put(R.id.user_name, 16);
        sViewsWithIds.put(R.id.user_role, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderCommentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 = 1 root + 17 ids. Removing an id here without lowering the count would leave an
        // unused null slot at the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HeaderCommentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast types must match the views in the layout: slots 7 and 10 are RecyclerViews,
        // slot 14 is the ConstraintLayout and slot 1 is the SuperExpandTextView. A mismatch throws
        // ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
            , (com.solvator.basiclib.widget.textview.SuperExpandTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing this tag before setRootTag leaves only the keyed binding tag on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the scheduled executeBindings never sees a partly
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only defined flag and marks the whole binding stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a rebind request and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared in this layout, so every id is acknowledged with true and
        // ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so no change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the entire rebind, because no view values
            // depend on expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
