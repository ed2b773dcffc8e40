/*
 * Concrete binding for trade_activity_trade that locates its views once and passes them to the
 * abstract parent. mapBindings walks the inflated tree into a 36-slot array: slot 0 is the root
 * ConstraintLayout and slots 1 to 35 follow viewIdMap. No binding variables or observed fields
 * exist. So setVariable ignores its input, onFieldChange reports no change, and executeBindings
 * only clears the dirty flags.
 */
package com.solvator.componenttrade.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.componenttrade.R;
import com.solvator.componenttrade.widget.kchart.KChartWithToolView;
import com.solvator.componenttrade.widget.trade.SymbolOrderOptionView;
import com.solvator.componenttrade.widget.trade.SymbolPriceActionView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TradeActivityTradeBindingImpl extends TradeActivityTradeBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Gives each view id its slot; numbers 1 to 35 must be unique and below the 36 passed to
     * mapBindings, and the private constructor reads each slot by the same number.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.back_imageV, 1);
        viewIdMap.put(R.id.symbol_title_textV, 2);
        viewIdMap.put(R.id.symbol_title_to_discuss, 3);
        // The two divider ids take slots 4 and 34; the constructor passes slot 34 and then slot 4
        // as the parent's last two arguments, matching dividerBottom then dividerTop.
        viewIdMap.put(R.id.view_trade_activity_trade_divider_top, 4);
        viewIdMap.put(R.id.nested_scrollV, 5);
        viewIdMap.put(R.id.constraint_layout, 6);
        viewIdMap.put(R.id.kChartWithToolsView, 7);
        viewIdMap.put(R.id.current_symbol_price, 8);
        viewIdMap.put(R.id.full_screen_imageV, 9);
        viewIdMap.put(R.id.time_set_layout, 10);
        viewIdMap.put(R.id.one_minute, 11);
        viewIdMap.put(R.id.five_minute, 12);
        viewIdMap.put(R.id.fifty_minute, 13);
        viewIdMap.put(R.id.half_hour, 14);
        viewIdMap.put(R.id.one_hour, 15);
        viewIdMap.put(R.id.four_hour, 16);
        viewIdMap.put(R.id.one_day, 17);
        viewIdMap.put(R.id.one_week, 18);
        viewIdMap.put(R.id.one_month, 19);
        viewIdMap.put(R.id.line_1, 20);
        viewIdMap.put(R.id.trade_enable_title_textV, 21);
        viewIdMap.put(R.id.trade_enable_content_textV, 22);
        viewIdMap.put(R.id.tab_layout, 23);
        viewIdMap.put(R.id.symbol_price_action_view, 24);
        viewIdMap.put(R.id.delegate_price_open_view, 25);
        viewIdMap.put(R.id.hands_open_view, 26);
        viewIdMap.put(R.id.stop_lose_open_view, 27);
        viewIdMap.put(R.id.stop_win_open_view, 28);
        viewIdMap.put(R.id.fl_trade_main_connect_root, 29);
        viewIdMap.put(R.id.ll_trade_main_connecting_root, 30);
        viewIdMap.put(R.id.iv_trade_main_connecting, 31);
        viewIdMap.put(R.id.tv_trade_main_connecting_broker, 32);
        viewIdMap.put(R.id.ll_trade_main_connect_failed_root, 33);
        viewIdMap.put(R.id.view_trade_activity_trade_divider_bottom, 34);
        viewIdMap.put(R.id.confirm, 35);
    }
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public TradeActivityTradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is root slot 0 plus the 35 ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, includedLayouts, viewIdMap));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order; for example,
     * confirm is slot 35 but the second argument. Each cast must match the view type in the layout
     * for that slot, or building the binding throws ClassCastException.
     */
    private TradeActivityTradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[35]
            , (ConstraintLayout) bindings[6]
            , (PriceTextView) bindings[8]
            , (SymbolOrderOptionView) bindings[25]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[29]
            , (TextView) bindings[16]
            , (ImageView) bindings[9]
            , (TextView) bindings[14]
            , (SymbolOrderOptionView) bindings[26]
            , (ImageView) bindings[31]
            , (KChartWithToolView) bindings[7]
            , (View) bindings[20]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[30]
            , (NestedScrollView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (SymbolOrderOptionView) bindings[27]
            , (SymbolOrderOptionView) bindings[28]
            , (SymbolPriceActionView) bindings[24]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (MagicIndicator) bindings[23]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[32]
            , (View) bindings[34]
            , (View) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Slot 0 is the layout root; setRootTag then records this binding on the root view so it
        // can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used because no variables exist; any nonzero value means a
                // rebind is pending.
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
        // Reports the variable as handled even though none is declared and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers a local field count of 0, so there is never a field change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock; the local copy is read, but no view is
        // updated from it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
