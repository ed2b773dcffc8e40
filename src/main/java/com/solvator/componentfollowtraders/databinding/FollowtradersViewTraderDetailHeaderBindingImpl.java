/*
 * Fills the header binding's four view fields from the inflated tree and keeps the root
 * LinearLayout privately, since the parent class exposes no field for it. Its constructor maps
 * views into a five-slot array by tag, clears the root's mapping tag, registers itself on the root
 * and schedules a rebind. With no variables or observed fields, a rebind only clears the dirty
 * flag.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public class FollowtradersViewTraderDetailHeaderBindingImpl extends FollowtradersViewTraderDetailHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // maps each view id to its index in the bindings array
    static {
        // No included layouts are declared, so only the id map below drives view lookup.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold the id-tagged views; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.trader_detail_social_info, 1);
        sViewsWithIds.put(R.id.recent_people_icons, 2);
        sViewsWithIds.put(R.id.find_team_view, 3);
        sViewsWithIds.put(R.id.ad_view, 4);
    }

    /**
     * Kept only so the constructor can clear the root's mapping tag, because the parent class has
     * no public field for the root.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Begins as -1 and becomes 0x1 when the constructor calls invalidateAll; any non-zero value
     * counts as pending.
     */
    private long mDirtyFlags = -1;

    public FollowtradersViewTraderDetailHeaderBindingImpl(@Nullable
                                                          DataBindingComponent bindingComponent, @NonNull
                                                          View root) {
        // Size 5 covers the four mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FollowtradersViewTraderDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched to the parent constructor by position, so the order ad, find-team,
        // icons, social info must follow its parameter list, not the slot numbers.
        super(bindingComponent, root, 0
                , (com.solvator.basiclib.widget.ad.AdvertiseView) bindings[4]
                , (com.solvator.basiclib.widget.im.FindTeamView) bindings[3]
                , (com.solvator.basiclib.widget.chatpeopleonlineiconview.PileIconView) bindings[2]
                , (com.solvator.componentfollowtraders.widget.TraderDetailSocialInfo) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after all fields are set, so the scheduled rebind never sees an unset view
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id even though this layout declares no variables and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the pending state without writing to any view, because the layout binds no
            // expressions.
            mDirtyFlags = 0;
        }
    }
}
