/*
 * Pushes the fragment and the FilledData into the header and list views. Each setter stores its
 * value, ORs a bit into mDirtyFlags under the lock, notifies, then requests a rebind.
 * executeBindings later takes and clears the flags and applies only the groups whose bits are set.
 * Bit 0x1 is the fragment, 0x2 the filled data and 0x4 a full invalidation. Mask 0x5 therefore
 * refreshes the header activity and the empty-list text, and mask 0x6 refreshes the response data.
 */
package com.solvator.componentuser.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.solvator.componentuser.BR;
import com.solvator.componentuser.R;

public class FragmentOfficialListDBImpl extends FragmentOfficialListDB  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so all three views are found through their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOfficialListDBImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root LinearLayout, slot 1 the header
        // and slot 2 the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentOfficialListDBImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which is why onFieldChange can return false for every
        // change.
        super(bindingComponent, root, 0
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            , (com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx) bindings[2]
            );
        // Removes the tags that mapBindings used to find these views.
        this.headerView.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views get values even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x4, and both masks in
                // executeBindings include that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings count as pending while any bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids that belong to neither variable, so a caller can tell the variable
        // was not applied.
        boolean variableSet = true;
        if (BR.officialListFragment == variableId) {
            setOfficialListFragment((com.solvator.componentuser.ui.fragment.officalNotice.OfficialListFragment) variable);
        }
        else if (BR.filledData == variableId) {
            setFilledData((com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx.FilledData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOfficialListFragment(@Nullable com.solvator.componentuser.ui.fragment.officalNotice.OfficialListFragment OfficialListFragment) {
        this.mOfficialListFragment = OfficialListFragment;
        synchronized(this) {
            // Bit 0x1 falls only inside mask 0x5, so only the header activity and the empty-list
            // text are refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.officialListFragment);
        super.requestRebind();
    }
    @Override
    public void setFilledData(@Nullable com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx.FilledData FilledData) {
        this.mFilledData = FilledData;
        synchronized(this) {
            // Bit 0x2 falls only inside mask 0x6, so only the recycler view's response data is
            // refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.filledData);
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
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables
        // officialListFragment
        com.solvator.componentuser.ui.fragment.officalNotice.OfficialListFragment officialListFragment = mOfficialListFragment;
        // filledData
        com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx.FilledData filledData = mFilledData;
        // officialListFragment.getString(R.string.no_official_notice)
        java.lang.String officialListFragmentGetStringNoOfficialNotice = null;
        // officialListFragment.getActivity()
        androidx.fragment.app.FragmentActivity officialListFragmentGetActivity = null;

        // Example: after only setFilledData, dirtyFlags is 0x2, 0x2 & 0x5 is 0 and this block is
        // skipped, while 0x2 & 0x6 is 2 and the list data is applied.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null fragment both locals stay null, and those nulls are still written to
                // the views below.
                if (officialListFragment != null) {
                    // read officialListFragment.getString(R.string.no_official_notice)
                    officialListFragmentGetStringNoOfficialNotice = officialListFragment.getString(R.string.no_official_notice);
                    // read officialListFragment.getActivity()
                    officialListFragmentGetActivity = officialListFragment.getActivity();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.headerView.setBindActivity(officialListFragmentGetActivity);
            this.recyclerView.setNoDataPromptText(officialListFragmentGetStringNoOfficialNotice);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.recyclerView.setResponseHandlerData(filledData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): officialListFragment
        flag 1 (0x2L): filledData
        flag 2 (0x4L): null
    flag mapping end*/
}
