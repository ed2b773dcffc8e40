/*
 * Binds the push advertisement layout. Its root and two images are found by their binding tags,
 * and two click listeners are made once, each carrying a source id that leads back into
 * _internalCallbackOnClick. Bit 0x1 marks a new click handler and bit 0x2 a full invalidation;
 * only the full invalidation attaches the listeners to the images. Each listener reads the current
 * handler when clicked, so a handler set later works without reattaching.
 */
package com.solvator.followme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPushAdvertismentBindingImpl extends ActivityPushAdvertismentBinding implements com.solvator.followme.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, the three views are found only by their binding tags: the root in slot 0
        // and the images in slots 1 and 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityPushAdvertismentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPushAdvertismentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.ivAdvertisement.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivAdvertisementAction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.solvator.followme.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.solvator.followme.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, so the next executeBindings attaches both
                // listeners.
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is the clickEvent variable; any other id is reported back as not handled.
        if (1 == variableId) {
            setClickEvent((com.solvator.followme.ui.dialogActivity.PushAdvertisementActivity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickEvent(@Nullable com.solvator.followme.ui.dialogActivity.PushAdvertisementActivity.ClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // ORed in so a pending full invalidation is kept; flags of 0x2, for example, become
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a flag set during the writes below is left for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Skipped when only 0x1 is set: after setClickEvent alone, 0x1 & 0x2 is 0, so the
        // listeners stay in place and still read the new handler on click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivAdvertisement.setOnClickListener(mCallback2);
            this.ivAdvertisementAction.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 belongs to ivAdvertisementAction and calls onJumpClick when a handler is set;
            // with no handler the click is ignored.
            case 1: {
                // localize variables for thread safety
                // clickEvent
                com.solvator.followme.ui.dialogActivity.PushAdvertisementActivity.ClickEvent clickEvent = mClickEvent;
                // clickEvent != null
                boolean clickEventJavaLangObjectNull = false;



                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {




                    clickEvent.onJumpClick();
                }
                break;
            }
            // Id 2 belongs to ivAdvertisement, so tapping the main image calls onCloseClick.
            case 2: {
                // localize variables for thread safety
                // clickEvent
                com.solvator.followme.ui.dialogActivity.PushAdvertisementActivity.ClickEvent clickEvent = mClickEvent;
                // clickEvent != null
                boolean clickEventJavaLangObjectNull = false;



                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {




                    clickEvent.onCloseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickEvent
        flag 1 (0x2L): null
    flag mapping end*/
}
