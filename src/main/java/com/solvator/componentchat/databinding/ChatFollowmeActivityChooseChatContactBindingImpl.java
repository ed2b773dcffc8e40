/*
 * Concrete binding for chat_followme_activity_choose_chat_contact. The public constructor maps ten
 * id-bearing views plus the root into an array in one tree walk. The private constructor hands
 * that array to the parent, including the root, which the parent exposes as rootLayout. No
 * variables or observed fields exist, so the dirty-flag cycle only sets and clears mDirtyFlags.
 */
package com.solvator.componentchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentchat.R;

public class ChatFollowmeActivityChooseChatContactBindingImpl extends ChatFollowmeActivityChooseChatContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids get slots 1 to 10 in layout order; slot 0 is the root, so the mapped array has 11
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.search_layout, 2);
        sViewsWithIds.put(R.id.search_editT, 3);
        sViewsWithIds.put(R.id.clear_imageV, 4);
        sViewsWithIds.put(R.id.title_of_searchrecyclerv, 5);
        sViewsWithIds.put(R.id.search_at_followme_layout, 6);
        sViewsWithIds.put(R.id.search_recyclerV, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
    }

    public ChatFollowmeActivityChooseChatContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 equals the root slot plus ten ids, with viewpager at index 10 needing the last entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ChatFollowmeActivityChooseChatContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is alphabetical while indexes follow the layout: clearImage is
        // bindings[4], rootLayout is bindings[0] and viewPager is bindings[10], so a reordered
        // argument would put a view in the wrong field or fail its cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[9]
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // rootLayout is the parent's field and is only set once super returns, so this line must
        // stay after the super call.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flag with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag writes hold the binding's monitor; requestRebind runs outside it.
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
        // No local fields were registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
