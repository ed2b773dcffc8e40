/*
 * Concrete binding for the quotes layout. It walks the inflated hierarchy once and fills a 28-slot
 * array with the root, an inner LinearLayout, the binding of an included connecting layout and 25
 * views found by id, then passes them to the parent's constructor. It keeps a dirty bitmask under
 * its own lock: one bit records a full invalidation and another records a change reported by the
 * included binding. Invalidation, pending checks, the lifecycle owner and rebind execution are all
 * forwarded to the included binding so the two stay in step.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componenttrade.BR;
import com.solvator.componenttrade.R;

public class TradeFragmentQuotesBindingImpl extends TradeFragmentQuotesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The LinearLayout in slot 1 contains the include. The include's binding is built from the
        // connecting layout resource and stored in slot 2.
        sIncludes.setIncludes(1,
                new String[]{"view_trade_new_connecting"},
                new int[]{2},
                new int[]{R.layout.view_trade_new_connecting});
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are not listed: 0 and
        // 1 hold the root and the inner LinearLayout, and 2 holds the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_trade_main_account, 3);
        sViewsWithIds.put(R.id.cl_parent_account, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_account, 6);
        sViewsWithIds.put(R.id.line_7, 7);
        sViewsWithIds.put(R.id.group_account_index, 8);
        sViewsWithIds.put(R.id.tv_broker_name, 9);
        sViewsWithIds.put(R.id.tv_server_name, 10);
        sViewsWithIds.put(R.id.cl_parent_order, 11);
        sViewsWithIds.put(R.id.tv_netvalue, 12);
        sViewsWithIds.put(R.id.tv_float_profit, 13);
        sViewsWithIds.put(R.id.group_account, 14);
        sViewsWithIds.put(R.id.tv_trade_main_account, 15);
        sViewsWithIds.put(R.id.barrier, 16);
        sViewsWithIds.put(R.id.ll_trade_main_symbols_error, 17);
        sViewsWithIds.put(R.id.cl_symbols_error, 18);
        sViewsWithIds.put(R.id.tv_error_account, 19);
        sViewsWithIds.put(R.id.ll_trade_main_password_error, 20);
        sViewsWithIds.put(R.id.cl_password_error, 21);
        sViewsWithIds.put(R.id.cl_demo_error, 22);
        sViewsWithIds.put(R.id.sl_trade_main_symbol, 23);
        sViewsWithIds.put(R.id.rv_trade_main, 24);
        sViewsWithIds.put(R.id.cl_ad_parent, 25);
        sViewsWithIds.put(R.id.iv_delete_ad, 26);
        sViewsWithIds.put(R.id.ad_imageV, 27);
    }

    // views
    @NonNull
    private final LinearLayout MboundView0;
    /**
     * Bit 0x1 marks a change from the included binding and bit 0x2 a full invalidation. The
     * initial -1 keeps every bit set until the constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    public TradeFragmentQuotesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private TradeFragmentQuotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers only the included binding, which is watched as local
        // field 0. Each cast takes the slot from the id mapping; for example, adImageView comes
        // from slot 27.
        super(bindingComponent, root, 1
                , (ImageView) bindings[27]
                , (Barrier) bindings[16]
                , (ConstraintLayout) bindings[25]
                , (ConstraintLayout) bindings[22]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[21]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[18]
                , (Group) bindings[14]
                , (Group) bindings[8]
                , (ViewTradeNewConnectingBinding) bindings[2]
                , (AppCompatImageView) bindings[5]
                , (ImageView) bindings[26]
                , (DividerLine) bindings[7]
                , (Group) bindings[20]
                , (Group) bindings[17]
                , (ConstraintLayout) bindings[3]
                , (RecyclerView) bindings[24]
                , (SwipeRefreshLayout) bindings[23]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[19]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[15]
        );
        // clRoot is slot 0 and is assigned by the parent constructor, so its tag can only be
        // cleared after super returns.
        this.clRoot.setTag(null);
        this.MboundView0 = (android.widget.LinearLayout) bindings[1];
        this.MboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidating the include as well makes a full rebind refresh its views too, not just
        // this binding's.
        includeTradeMainConnect.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (includeTradeMainConnect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe the same lifecycle as this one.
        includeTradeMainConnect.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTradeMainConnect((ViewTradeNewConnectingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeTradeMainConnect(ViewTradeNewConnectingBinding IncludeTradeMainConnect, int fieldId) {
        // Only a change to the whole included binding sets bit 0x1; for example, after
        // invalidateAll the flags are 2, and such a change raises them to 3. Any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The include's pending bindings run right after this binding clears its own flags, since
        // this binding has nothing of its own to set.
        executeBindingsOn(includeTradeMainConnect);
    }
}
