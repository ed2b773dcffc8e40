/*
 * Concrete binding for the leaderboard layout. Eight ids are mapped to slots of the array that
 * mapBindings fills, the views are passed to the base class, and the RelativeLayout root is kept
 * privately as mboundView0. No variables or observable fields are bound, so a rebind only resets a
 * dirty flag guarded by this object's lock. Construction ends by marking the binding dirty and
 * requesting a rebind.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public class FollowtradersFragmentTraderLeaderboardBindingImpl extends FollowtradersFragmentTraderLeaderboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root. With eight ids, that gives the 9
        // slots requested from mapBindings.
        sViewsWithIds.put(R.id.leaderboard_trader_top, 1);
        sViewsWithIds.put(R.id.leaderboard_trader_indicator, 2);
        sViewsWithIds.put(R.id.leaderboard_trader_sort, 3);
        sViewsWithIds.put(R.id.leaderboard_trader_sort_image, 4);
        sViewsWithIds.put(R.id.leaderboard_trader_top_line, 5);
        sViewsWithIds.put(R.id.leaderboard_trader_refresh, 6);
        sViewsWithIds.put(R.id.leaderboard_trader_rv, 7);
        sViewsWithIds.put(R.id.leaderboard_trader_advertising, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FollowtradersFragmentTraderLeaderboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FollowtradersFragmentTraderLeaderboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts read their slots from sViewsWithIds. R.id.leaderboard_trader_sort is 3, so
        // bindings[3] becomes sortText; R.id.leaderboard_trader_advertising is 8, so bindings[8]
        // becomes advertisingImage.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[5]
            );
        // The root is not one of the base class fields, so it is held here. Its tag, which
        // mapBindings used to find it, is cleared next.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. It is set under the lock, and the rebind is requested after
                // the lock is released.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            // There is nothing to copy into views, so executing bindings just zeroes the flag, and
            // hasPendingBindings then returns false.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
