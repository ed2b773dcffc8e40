/*
 * Builds the newer symbol detail binding from an inflated tree and drives one included chart
 * binding alongside it. Construction fills a fifteen-slot array: the root at 0, a LinearLayout at
 * 1 that hosts the included chart layout, the chart binding at 2, and twelve views with ids at 3
 * to 14. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * chartDemo. A whole-object change reported by chartDemo marks this binding dirty.
 */
package com.solvator.componenttrade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.BR;
import com.solvator.componenttrade.R;

public class TradeActivitySymbolDetailNewBindingImpl extends TradeActivitySymbolDetailNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 15 slots, matching the array size given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Declares that the view in slot 1 includes the chart layout, whose binding is placed in
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"trade_view_symbol_detail_chart_demo"},
            new int[] {2},
            new int[] {R.layout.trade_view_symbol_detail_chart_demo});
        // Ids map to slots 3 through 14, after the root, the include host and the included
        // binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_symbol_detail_head, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_symbol_head_name, 5);
        sViewsWithIds.put(R.id.tv_symbol_price, 6);
        sViewsWithIds.put(R.id.tv_symbol_to_trade, 7);
        sViewsWithIds.put(R.id.symbol_indicator, 8);
        sViewsWithIds.put(R.id.symbol_viewpager, 9);
        sViewsWithIds.put(R.id.ll_trade_symbol_detail_bottom, 10);
        sViewsWithIds.put(R.id.tv_symbol_opnion, 11);
        sViewsWithIds.put(R.id.ll_symbol_share, 12);
        sViewsWithIds.put(R.id.ll_symbol_follow, 13);
        sViewsWithIds.put(R.id.iv_trade_follow, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public TradeActivitySymbolDetailNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root, the host LinearLayout, the included binding and the 12 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TradeActivitySymbolDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for chartDemo, which onFieldChange handles as
        // localFieldId 0. bindings[2] is cast to the chart binding type; the other entries are
        // views, for example bindings[14], the view with id iv_trade_follow, which is passed as
        // followImage.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.solvator.componenttrade.databinding.TradeViewSymbolDetailChartDemoBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The root and the include host have no id in the table, so they are kept here as private
        // fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that marked these views for mapping once they have been picked up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding in the root's tag so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1; flag 0 is set by onChangeChartDemo.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the chart too, so its bindings also run on the next pass.
        chartDemo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending chart pass counts as pending here even when this binding's own flags are 0.
        if (chartDemo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing; no variable is held here or forwarded to chartDemo.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The chart receives the same owner, so both bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        chartDemo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the included chart binding.
            case 0 :
                return onChangeChartDemo((com.solvator.componenttrade.databinding.TradeViewSymbolDetailChartDemoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChartDemo(com.solvator.componenttrade.databinding.TradeViewSymbolDetailChartDemoBinding ChartDemo, int fieldId) {
        // Only a whole-object change counts. If chartDemo reports BR._all, flag 0x1 is set,
        // hasPendingBindings becomes true and true is returned; any other field id returns false
        // and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock first; this binding writes no views of its own.
            mDirtyFlags = 0;
        }
        // Runs any pending chart bindings now, as part of this pass.
        executeBindingsOn(chartDemo);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chartDemo
        flag 1 (0x2L): null
    flag mapping end*/
}
