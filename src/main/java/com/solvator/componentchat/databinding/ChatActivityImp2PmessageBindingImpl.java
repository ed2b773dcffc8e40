/*
 * Concrete binding for chat_activity_imp2_pmessage. The public constructor walks the view tree
 * once with mapBindings, turning the id table below into an array of views, and the private
 * constructor hands those views to the parent's final fields. The layout declares no variables and
 * no observed fields. The dirty-flag cycle of invalidateAll, requestRebind and executeBindings
 * therefore only sets and clears a flag and writes nothing to any view.
 */
package com.solvator.componentchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentchat.R;

public class ChatActivityImp2PmessageBindingImpl extends ChatActivityImp2PmessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved
        // for the root, so ten ids need an array of 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_root_container, 1);
        sViewsWithIds.put(R.id.view_header_image_back, 2);
        sViewsWithIds.put(R.id.view_header_text_maintitle, 3);
        sViewsWithIds.put(R.id.tv_top, 4);
        sViewsWithIds.put(R.id.view_head_title_image, 5);
        sViewsWithIds.put(R.id.rela_header_attention, 6);
        sViewsWithIds.put(R.id.tv_tips_title, 7);
        sViewsWithIds.put(R.id.tv_tips_content, 8);
        sViewsWithIds.put(R.id.tv_attention, 9);
        sViewsWithIds.put(R.id.message_fragment_container, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ChatActivityImp2PmessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the ten id slots; the count must exceed the largest index in
        // the table, 10 for message_fragment_container, or that view has no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ChatActivityImp2PmessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in index order: llRootContainer
        // takes bindings[1] while messageFragmentContainer takes bindings[10]. A new view
        // therefore needs both a table entry and an argument at the matching position.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root is kept only in this private field and is not exposed through the parent; the
        // cast requires the layout's root element to be a FrameLayout.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag that mapping used to place the root at slot 0; setRootTag then
        // records this binding on the root so a later lookup on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 1 and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are read and written under the binding's own monitor, so a call on one thread and
        // a rebind on another see a consistent value.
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
        // The parent was told there are 0 local fields, so nothing is observed and no change ever
        // marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind here; after it, hasPendingBindings reports
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
