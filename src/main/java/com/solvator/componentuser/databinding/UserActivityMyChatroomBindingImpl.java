/*
 * Binds the three id-tagged views of user_activity_my_chatroom into the superclass fields, and
 * keeps the layout's root container in a private field. mapBindings fills a 4-slot array, with the
 * root at slot 0 and the ids at slots 1 to 3. The private constructor casts the slots and hands
 * them up. invalidateAll then schedules a rebind, and that rebind's executeBindings only clears
 * mDirtyFlags.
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
 * Bindings impl for user_activity_my_chatroom.xml.
 */
public class UserActivityMyChatroomBindingImpl extends UserActivityMyChatroomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    /**
     * head_view maps to 1, intro_textV to 2 and recycler_view to 3. These are indexes into the
     * 4-slot array sized in the public constructor.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.head_view, 1);
        VIEW_IDS.put(R.id.intro_textV, 2);
        VIEW_IDS.put(R.id.recycler_view, 3);
    }

    /**
     * Slot 0 of the bindings array. It is kept only in this class because the superclass
     * constructor takes no argument for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    /**
     * Starts with all bits set. It reads nonzero until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public UserActivityMyChatroomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the three mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private UserActivityMyChatroomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings relied on, then links root to this binding. The first rebind
        // is scheduled only once every field is assigned.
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
