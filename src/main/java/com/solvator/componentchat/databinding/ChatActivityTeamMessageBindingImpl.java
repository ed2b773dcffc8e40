/*
 * Concrete binding for chat_activity_team_message. Construction maps the layout's seven id-bearing
 * views into an array in one tree walk, then forwards them to the parent's final fields. No
 * variables or observed fields exist, so invalidating and rebinding only toggles mDirtyFlags and
 * never touches a view.
 */
package com.solvator.componentchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentchat.R;

public class ChatActivityTeamMessageBindingImpl extends ChatActivityTeamMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven ids take slots 1 to 7; slot 0 stays reserved for the root view, which gives an
        // array of 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_fragment_container, 1);
        sViewsWithIds.put(R.id.view_header_image_back, 2);
        sViewsWithIds.put(R.id.view_header_text_maintitle, 3);
        sViewsWithIds.put(R.id.tv_top, 4);
        sViewsWithIds.put(R.id.view_head_title_image, 5);
        sViewsWithIds.put(R.id.view_red_point, 6);
        sViewsWithIds.put(R.id.tv_apply, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ChatActivityTeamMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers the root slot plus the seven ids; tv_apply at index 7 is the largest index and
        // needs the eighth entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatActivityTeamMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not the table: tvApply is bindings[7] and
        // viewRedPoint bindings[6], so each cast must match the view type declared at that index.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        // The cast requires a RelativeLayout as the layout's root element; the reference is kept
        // privately and is not exposed to callers.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules the first rebind.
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
            // Any nonzero flag means a rebind is still pending.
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
        // With no local fields registered, no observed change can ever request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag; the rebind writes nothing else.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
