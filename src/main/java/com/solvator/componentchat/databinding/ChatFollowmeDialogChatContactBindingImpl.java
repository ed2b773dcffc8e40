/*
 * Concrete binding for chat_followme_dialog_chat_contact. Its public constructor collects the
 * LinearLayout root and six id-tagged views into a seven-slot array with mapBindings, and the
 * private constructor casts them, reordered, into the parent's fields. No data flows into the
 * views, so executeBindings only resets the dirty flag. invalidateAll raises that flag and asks
 * for a rebind, and hasPendingBindings reports it, all under the instance lock.
 */
package com.solvator.componentchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.solvator.componentchat.R;

public class ChatFollowmeDialogChatContactBindingImpl extends ChatFollowmeDialogChatContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * user_name is slot 1, user_icon 2, progress_bar 3, content 4, first_tip 5 and second_tip 6.
     * With the root at slot 0, the array below has 7 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-rebind marker; each read or write is under synchronized(this).
     */
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_name, 1);
        sViewsWithIds.put(R.id.user_icon, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.first_tip, 5);
        sViewsWithIds.put(R.id.second_tip, 6);
    }

    public ChatFollowmeDialogChatContactBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Sets the flag under the lock, then calls requestRebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every field id because nothing observable is tracked.
     */
    @Override
    protected boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    /**
     * Always returns true and stores neither id nor value.
     */
    @Override
    public boolean setVariable(int i2, @Nullable Object obj) {
        return true;
    }

    /**
     * Worked mapping: content comes from objArr[4], firstTip from [5], progressBar from [3],
     * secondTip from [6], userIcon from [2] and userName from [1], matching sViewsWithIds.
     */
    private ChatFollowmeDialogChatContactBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[4], (TextView) objArr[5], (ProgressBar) objArr[3], (TextView) objArr[6], (ImageView) objArr[2], (TextView) objArr[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) objArr[0];
        // The mapping tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Invoked last so the first rebind request comes only after every field is set.
        invalidateAll();
    }
}
