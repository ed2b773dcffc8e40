/*
 * Locates the header layout's ten views, with the root in slot 0 and nine id-mapped views in slots
 * 1 to 9, and keeps a one-bit dirty flag. No variables or expressions exist, so executeBindings
 * clears the flag and changes no view. When this binding is included in the mine login binding,
 * the parent calls its invalidateAll, hasPendingBindings and its bindings pass.
 */
package com.solvator.componentuser.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvator.basiclib.widget.badgeview.BadgeView;
import com.solvator.basiclib.widget.imageview.CustomerIconView;
import com.solvator.basiclib.widget.imageview.MessageIconView;
import com.solvator.componentuser.R;
import com.solvator.componentuser.widget.atyui.FollowStarShareView;

public class UserHeaderviewLoginBindingImpl extends UserHeaderviewLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id takes a fixed slot; for example, server_ImageB in slot 6 becomes customerIcon,
        // message_imageB in slot 7 becomes messageIcon, and share_imageB in slot 8 becomes
        // shareButton.
        sViewsWithIds.put(R.id.user_info_setting, 1);
        sViewsWithIds.put(R.id.user_icon, 2);
        sViewsWithIds.put(R.id.user_icon_badge, 3);
        sViewsWithIds.put(R.id.user_name, 4);
        sViewsWithIds.put(R.id.user_tags, 5);
        sViewsWithIds.put(R.id.server_ImageB, 6);
        sViewsWithIds.put(R.id.message_imageB, 7);
        sViewsWithIds.put(R.id.share_imageB, 8);
        sViewsWithIds.put(R.id.followStarShareView, 9);
    }

    public UserHeaderviewLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UserHeaderviewLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices here must match sViewsWithIds; a mismatch fails the casts or assigns the
        // wrong view of the same type.
        super(bindingComponent, root, 0
            , (FollowStarShareView) bindings[9]
            , (MessageIconView) bindings[7]
            , (CustomerIconView) bindings[6]
            , (ImageButton) bindings[8]
            , (ImageView) bindings[2]
            , (BadgeView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            );
        // Only the root layout from slot 0 has its tag cleared; the other views are found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 represents a full invalidation.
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
        // Reports true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flag is all this pass does, so hasPendingBindings becomes false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
