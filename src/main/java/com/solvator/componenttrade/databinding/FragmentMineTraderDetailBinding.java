/*
 * Gives typed access to the views of the fragment_mine_trader_detail layout through Android data
 * binding. The fields hold filter and sort controls with their titles and dividers, a RecyclerView
 * inside a SwipeRefreshLayout, and tips and user-guide texts, each set once by the constructor.
 * The static inflate and bind methods pass that layout id to ViewDataBinding, which creates the
 * concrete subclass. Callers use the returned binding instead of constructing one.
 */
package com.solvator.componenttrade.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componenttrade.R;

public abstract class FragmentMineTraderDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnFilter;

    @NonNull
    public final TextView btnSort;

    @NonNull
    public final ConstraintLayout clSelect;

    @NonNull
    public final DividerLine filterDivider;

    @NonNull
    public final TextView filterTitle;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final LinearLayout llSort;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DividerLine sortDivider;

    @NonNull
    public final TextView sortTitle;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tips;

    @NonNull
    public final View tradeDividerline;

    @NonNull
    public final TextView tvUserGuide;

    /**
     * _localFieldCount is how many observable fields the subclass watches; the view arguments fill
     * the fields strictly by position, so their order must match the subclass's super call.
     */
    protected FragmentMineTraderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              TextView btnFilter, TextView btnSort, ConstraintLayout clSelect, DividerLine filterDivider,
                                              TextView filterTitle, LinearLayout llFilter, LinearLayout llSort, RecyclerView recyclerView,
                                              DividerLine sortDivider, TextView sortTitle, SwipeRefreshLayout swipeRefreshLayout, TextView tips,
                                              View tradeDividerline, TextView tvUserGuide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFilter = btnFilter;
        this.btnSort = btnSort;
        this.clSelect = clSelect;
        this.filterDivider = filterDivider;
        this.filterTitle = filterTitle;
        this.llFilter = llFilter;
        this.llSort = llSort;
        this.recyclerView = recyclerView;
        this.sortDivider = sortDivider;
        this.sortTitle = sortTitle;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tips = tips;
        this.tradeDividerline = tradeDividerline;
        this.tvUserGuide = tvUserGuide;
    }

    /**
     * Uses the default binding component; with attachToRoot false the parent only supplies layout
     * parameters, and the caller adds the root view itself.
     */
    @NonNull
    public static FragmentMineTraderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineTraderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast holds because inflateInternal returns the binding created for this layout id.
        return (FragmentMineTraderDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_trader_detail, root,
                attachToRoot, _bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container here.
     */
    @NonNull
    public static FragmentMineTraderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineTraderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (FragmentMineTraderDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_trader_detail, null, false,
                _bindingComponent);
    }

    /**
     * Works on a view already inflated from fragment_mine_trader_detail; the layout id passed on
     * is what ViewDataBinding uses to pick the binding class.
     */
    public static FragmentMineTraderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMineTraderDetailBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (FragmentMineTraderDetailBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_mine_trader_detail);
    }
}
