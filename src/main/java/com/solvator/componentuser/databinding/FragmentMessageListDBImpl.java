/*
 * Concrete binding for fragment_message_list. It locates nine views, owns seven click listeners
 * that all end in one switch, and binds the header to the fragment's activity. Each listener is an
 * OnClickListener built with this binding and a fixed id from 1 to 7. This class implements that
 * class's Listener interface through _internalCallbackOnClick, which reads mFragment and calls the
 * fragment method for the id. mDirtyFlags links the steps: setFragment sets 0x1, invalidateAll
 * sets 0x2, and executeBindings rebinds the header on either bit but attaches listeners only on
 * 0x2.
 */
package com.solvator.componentuser.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.util.SparseIntArray;
import android.view.View;

import com.solvator.componentuser.BR;

public class FragmentMessageListDBImpl extends FragmentMessageListDB implements com.solvator.componentuser.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds the nine views through the binding tags in the
        // layout. That is why each mapped view later gets setTag(null).
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The row in slot 5. The parent declares no field for it, so it is kept privately here and
     * receives mCallback4, which leads to openOfficialNotice.
     */
    @NonNull
    private final com.solvator.componentuser.widget.MessageItemView itemFirst;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback7;
    /**
     * All seven listeners are created once in the constructor, each with a fixed id, and are
     * attached again on every full invalidation.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentMessageListDBImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots are root 0, header 1 and rows 2 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMessageListDBImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: itemSystemMessage is slot 3, messageItem2 slot 2, itemCustomer
        // slot 8 and messageItem4 slot 4.
        super(bindingComponent, root, 0
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            , (com.solvator.componentuser.widget.MessageItemView) bindings[3]
            , (com.solvator.componentuser.widget.MessageItemView) bindings[2]
            , (com.solvator.componentuser.widget.MessageItemView) bindings[8]
            , (com.solvator.componentuser.widget.MessageItemView) bindings[4]
            , (com.solvator.componentuser.widget.MessageItemView) bindings[6]
            , (com.solvator.componentuser.widget.MessageItemView) bindings[7]
            );
        // Clears the binding tag that mapBindings used to find this view; the same is done for
        // each row below.
        this.headerView.setTag(null);
        // The root LinearLayout from slot 0 has no parent field, so it is kept here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemFirst = (com.solvator.componentuser.widget.MessageItemView) bindings[5];
        this.itemFirst.setTag(null);
        this.itemFans.setTag(null);
        this.itemReply.setTag(null);
        this.itemSystemMessage.setTag(null);
        this.messageItem2.setTag(null);
        this.itemCustomer.setTag(null);
        this.messageItem4.setTag(null);
        // Records this binding on root, so looking the binding up from the root view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback7 = new com.solvator.componentuser.generated.callback.OnClickListener(this, 7);
        // Each id here is a sourceId that _internalCallbackOnClick switches on. The listeners must
        // exist before invalidateAll, or executeBindings would attach nulls.
        mCallback5 = new com.solvator.componentuser.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.solvator.componentuser.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.solvator.componentuser.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.solvator.componentuser.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.solvator.componentuser.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.solvator.componentuser.generated.callback.OnClickListener(this, 2);
        // Replaces the initial all-ones flags with 0x2, so the first pass binds both the header
        // and all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending 0x1, but 0x2 alone still passes the 0x3 test, so the
                // header is rebound as well.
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
        // Only BR.fragment is accepted. Any other id returns false and changes nothing.
        if (BR.fragment == variableId) {
            // A value that is not a MessageListFragment throws ClassCastException here.
            setFragment((com.solvator.componentuser.ui.fragment.MessageListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.solvator.componentuser.ui.fragment.MessageListFragment Fragment) {
        // The value is stored before the flag is set and the rebind requested, so the pass reads
        // the new fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            // ORs rather than assigns, keeping a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable fragment property; super.requestRebind then schedules
        // the pass.
        notifyPropertyChanged(com.solvator.componentuser.BR.fragment);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local typed as androidx Fragment, so the whole pass uses one value even
        // if setFragment runs meanwhile.
        Fragment fragment = mFragment;
        FragmentActivity fragmentGetActivity = null;

        // True for flags 0x1, 0x2 or 0x3. After only setFragment the flags are 0x1: 0x1 & 0x3 = 1,
        // so the header rebinds, while 0x1 & 0x2 = 0, so the listeners are skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null fragment leaves the activity null, and so does an unattached fragment,
                // whose getActivity() returns null. Either way the header is given null.
                if (fragment != null) {
                    // read fragment.getActivity()
                    fragmentGetActivity = fragment.getActivity();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.headerView.setBindActivity(fragmentGetActivity);
        }
        // Listeners never change after construction, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            // itemFirst uses 4 (openOfficialNotice), itemFans uses 5 (openRemindA) and itemReply
            // uses 6 (openRemindC).
            this.itemFirst.setOnClickListener(mCallback4);
            this.itemFans.setOnClickListener(mCallback5);
            this.itemReply.setOnClickListener(mCallback6);
            // Items do not map to callbacks in order: itemSystemMessage uses 2 (openSystemMessage),
            // messageItem2 uses 1 (openMessageHome), itemCustomer uses 7 (clearCustomerBadge) and
            // messageItem4 uses 3 (openHotActivity).
            this.itemSystemMessage.setOnClickListener(mCallback2);
            this.messageItem2.setOnClickListener(mCallback1);
            this.itemCustomer.setOnClickListener(mCallback7);
            this.messageItem4.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the listener was built with, so the cases must stay in step with the
        // ids given in the constructor.
        switch(sourceId) {
            // A click before any setFragment, or after setFragment(null), fails the null test and
            // is dropped; the same holds in every case below.
            case 1: {
                // localize variables for thread safety
                // fragment
                com.solvator.componentuser.ui.fragment.MessageListFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.openMessageHome();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.solvator.componentuser.ui.fragment.MessageListFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.openSystemMessage();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                com.solvator.componentuser.ui.fragment.MessageListFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.openHotActivity();
                }
                break;
            }
            // Reached from itemFirst through mCallback4.
            case 4: {
                // localize variables for thread safety
                // fragment
                com.solvator.componentuser.ui.fragment.MessageListFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.openOfficialNotice();
                }
                break;
            }
            // Reached from itemFans through mCallback5.
            case 5: {
                // localize variables for thread safety
                // fragment
                com.solvator.componentuser.ui.fragment.MessageListFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.openRemindA();
                }
                break;
            }
            // Reached from itemReply through mCallback6.
            case 6: {
                // localize variables for thread safety
                // fragment
                com.solvator.componentuser.ui.fragment.MessageListFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.openRemindC();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // fragment
                com.solvator.componentuser.ui.fragment.MessageListFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.clearCustomerBadge();
                }
                break;
            }
            // Ids outside 1 to 7 are ignored.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
