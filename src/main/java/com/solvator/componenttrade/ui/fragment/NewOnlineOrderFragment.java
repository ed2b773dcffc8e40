/*
 * Fragment listing trading symbols of one type, taken from its arguments, in an MT4 adapter or a
 * standard adapter depending on whether the user is a professional broker. onCreate gets the
 * OnlineOrderDataManager singleton and the type; onCreateView binds views and listeners, then
 * builds the adapter. Event-bus events and refreshSymbolList reload the lists or switch between
 * the list and the add layout, and onPriceUpdate redraws single visible rows. The isScrollIdle
 * flag, set by the scroll listener, holds off those redraws while the list moves.
 */
package com.solvator.componenttrade.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol;
import com.solvator.basiclib.data.viewmodel.symbol.Symbol;
import com.solvator.basiclib.event.LoadSymbolEvent;
import com.solvator.basiclib.event.OrderTypeDataChangeDeal;
import com.solvator.basiclib.event.SymbolLoadFailuerEvent;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.manager.guide.MainBranchChooseGuide;
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils;
import com.solvator.basiclib.widget.recyclerview.WrapLinearLayoutManager;
import com.solvator.componenttrade.R;
import com.solvator.componenttrade.ui.adapter.MT4OnlineOrderRecyclerAdapter;
import com.solvator.componenttrade.ui.adapter.OnlineOrderRecyclerAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description ：品种列表页面.
 */

public class NewOnlineOrderFragment extends BaseFragment {

    /**
     * Name given to filler rows; the click handler compares against it to show a disconnect notice
     * instead of acting on the row.
     */
    public static final String EMPTY_PLACEHOLDER = "————";
    /**
     * Argument key for the int symbol type read in onCreate; a missing key leaves the type at -1.
     */
    public static final String ARG_SYMBOL_TYPE = "symbol_type";

    private RecyclerView recyclerView;
    private OnlineOrderDataManager dataManager;
    private WrapLinearLayoutManager layoutManager;
    //加号
    private View addLayoutView;

    /**
     * Only one of these two lists is used at a time, chosen by mode; clicks and price lookups
     * index them by adapter position, so each must hold the same rows the adapter shows.
     */
    private List<Symbol> symbols;
    private List<MT4Symbol> mt4Symbols;

    /**
     * Declared raw so either adapter class can be held; code that needs the subclass casts it
     * according to the current mode.
     */
    private BaseQuickAdapter adapter;
    private OnItemClickListener itemClickListener;


    /**
     * -1 means no argument was given; types above zero get placeholder rows in refreshSymbolList,
     * and only types of zero or below react to OrderTypeDataChangeDeal.
     */
    private int symbolType = -1;

    /**
     * False while the list is dragged or settling; onPriceUpdate drops ticks until the scroll
     * listener sets it back and refreshes the visible rows.
     */
    private boolean isScrollIdle = true;



    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * No presenter: data comes straight from the OnlineOrderDataManager singleton and from
     * event-bus events.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    private void initAdapter(){
        // Builds a new adapter when there is none or when the existing one belongs to the other
        // mode, e.g. an OnlineOrderRecyclerAdapter left over after switching to MT4 mode;
        // otherwise the current adapter and its lists are reused.
        if(adapter==null||(!isMt4Mode()&&adapter instanceof MT4OnlineOrderRecyclerAdapter)||(isMt4Mode()&& adapter instanceof OnlineOrderRecyclerAdapter)){
            if (isMt4Mode()) {
                createMT4SymbolAdapter();
            }else{
                createSymbolAdapter();
            }

        }

        // Must run after initViews, since the visibility changes and the listener rely on views
        // and the click listener created there.
        applyShowSymbols();
        adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the list if either list has rows or a type of 0 or more was given; only with no data
     * and type -1 does the add layout appear instead.
     */
    private void applyShowSymbols() {
        if (mt4Symbols != null && mt4Symbols.size() > 0) {
            showList();
        } else if (symbols != null && symbols.size() > 0) {
            showList();
        }else if (symbolType >= 0) {
            showList();
        } else {
            showEmptyView();
        }
    }

    private List<Symbol> createPlaceholderSymbols() {
        List<Symbol> data = new ArrayList<>();
        // Fifteen filler rows keep the list filled while real symbols are unavailable; each
        // carries only the placeholder name.
        for (int i = 0; i < 15; i++) {
            Symbol symbol = new Symbol();
            symbol.setBrokeIdSymbolName(EMPTY_PLACEHOLDER);
            data.add(symbol);
        }
        return data;
    }

    private List<MT4Symbol> createPlaceholderMT4Symbols() {
        List<MT4Symbol> data = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            MT4Symbol symbol = new MT4Symbol();
            symbol.setBrokeIdSymbolName(EMPTY_PLACEHOLDER);
            data.add(symbol);
        }
        return data;
    }

    private void createSymbolAdapter() {
        // The fetched list is kept in the field so clicks and price lookups index the same rows
        // the adapter was given.
        symbols = dataManager.getSymbolsByType(symbolType);

        adapter =new OnlineOrderRecyclerAdapter(getActivity(), symbols, false);
    }

    private void createMT4SymbolAdapter() {
        mt4Symbols = dataManager.getMt4SymbolsByType(symbolType);

        adapter =new MT4OnlineOrderRecyclerAdapter(getActivity(), mt4Symbols, false);
    }


    /**
     * Used while symbols are loading, so neither the list nor the add layout shows.
     */
    private void hideListAndEmptyView() {
        addLayoutView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    private void showList() {
        addLayoutView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        addLayoutView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * 是否是mt4模式
     */
    boolean isMt4Mode() {
        // MT4 mode applies to every user who is not a professional broker; the adapter class and
        // list field in use follow this check.
        return !UserManager.isProfessionalBroker();
    }

    public void showBranchChooseGuide() {
        // Looks up the container inside row 0; it is null when that row has no bound view yet, and
        // then the guide step gets no focus view.
        View planView = adapter.getViewByPosition(0, R.id.fl_container);
        if(planView!=null)
            MainBranchChooseGuide.INSTANCE.putFocusView(MainBranchChooseGuide.INSTANCE.getSTEP_TRADE_CHOOSE_SYMBOL(),planView);
    }

    public void refreshSymbolList() {
        // Shows the list up front; the empty-data branches below may switch to the add layout.
        showList();
        if (isMt4Mode()) {
            mt4Symbols = dataManager.getMt4SymbolsByType(symbolType);
            if (mt4Symbols == null || mt4Symbols.size() == 0) {
                // Example: type 2 with no data gets 15 placeholder rows and stays visible; type 0
                // or -1 with no data shows the add layout, and the adapter still receives the
                // empty or null list.
                if (symbolType > 0) {
                    showList();
                    mt4Symbols = createPlaceholderMT4Symbols();
                } else {
                    showEmptyView();
                }
            }
            // The cast below expects the adapter that initAdapter built for this same mode; the
            // placeholder flag is cleared even when placeholder rows were just inserted.
            adapter.setNewData(mt4Symbols);
            ((MT4OnlineOrderRecyclerAdapter)adapter).setShowPlaceholder(false);
        } else {
            symbols = dataManager.getSymbolsByType(symbolType);
            if (symbols == null || symbols.size() == 0) {
                if (symbolType > 0) {
                    showList();
                    symbols = createPlaceholderSymbols();
                } else {
                    showEmptyView();
                }
            }
            adapter.setNewData(symbols);
            ((OnlineOrderRecyclerAdapter)adapter).setShowPlaceholder(false);
        }

        // Full redraw after the swap, since both list size and content may change.
        adapter.notifyDataSetChanged();


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = OnlineOrderDataManager.getInstance();
        // Without arguments symbolType stays -1, which applyShowSymbols treats as no type.
        if (getArguments() != null) {
            symbolType = getArguments().getInt(ARG_SYMBOL_TYPE, -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_online_order_new, container, false);
        initViews(rootView);
        // Order matters: initViews creates the views and click listener that initAdapter uses.
        initAdapter();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * On a load failure the list is shown again, whatever it currently holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SymbolLoadFailuerEvent event) {
        showList();
    }
    /**
     * Not an event-bus subscriber; callers pass price ticks in directly. Only on-screen rows are
     * redrawn, one at a time, and nothing happens mid-scroll because the idle handler redraws the
     * visible range anyway.
     */
    public void onPriceUpdate(PriceEventResponse priceEventResponse) {
        if (!isScrollIdle) {
            return;
        }

        if (mt4Symbols != null || symbols != null) {
            int position = findSymbolPosition(priceEventResponse);
            // Example: visible rows 4 to 10 and a match at 7 redraws row 7; a match at 12, or no
            // match (-1), redraws nothing.
            if (adapter != null&&position>=0 && position >= layoutManager.findFirstVisibleItemPosition() && position <= layoutManager.findLastVisibleItemPosition()) {
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Linear scan returning the first row whose code matches the tick's offersymb, or -1. MT4 rows
     * compare their symbol field, standard rows their own offersymb; TextUtils.equals treats two
     * nulls as equal.
     */
    private int findSymbolPosition(PriceEventResponse item) {
        boolean isMt4Mode = isMt4Mode();
        if (isMt4Mode) {
            for (int i = 0; i < mt4Symbols.size(); i++) {
                MT4Symbol mt4Symbol = mt4Symbols.get(i);
                if (TextUtils.equals(mt4Symbol.getSymbol(),item.getOffersymb())) {
                    return i;
                }
            }
        } else {
            for (int i = 0; i < symbols.size(); i++) {
                Symbol symbol = symbols.get(i);
                if (TextUtils.equals(symbol.getOffersymb(), item.getOffersymb())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * While symbols load, both the list and the add layout are hidden until a later event or
     * refresh shows one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadSymbolEvent event) {
        this.hideListAndEmptyView();
    }

    private void initViews(View view) {

        this.addLayoutView = view.findViewById(R.id.add_layout);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.lv_list);

        // Kept in a field because price updates and the scroll listener ask it for the visible
        // range. Change animations are then turned off so per-row price redraws rebind in place
        // without the default cross-fade.
        layoutManager = new WrapLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Bottom spacing of the y2 dimension under every row serves as the divider.
        final int decorationOffset = ResUtils.getDimen(R.dimen.y2);
        // 分割线
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, decorationOffset);
            }
        });

        // Position indexes the mode's list field rather than the adapter, so that field must match
        // the adapter data. Rows with a null entry or null name are ignored, and placeholder rows
        // show the disconnect toast.
        itemClickListener = new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                if(UmengOnlineConfigAgentUtils.isMarketVerify()&&UserManager.isLoggedIn()&&(UserManager.isAttestedUser()||!UserManager.isPendingAuth())){

                    if(isMt4Mode()) {
                        if (mt4Symbols.get(position) == null || mt4Symbols.get(position).getBrokeIdSymbolName() == null)
                            return;
                        if (mt4Symbols.get(position).getBrokeIdSymbolName().equals(EMPTY_PLACEHOLDER)) {
                            ToastUtils.showTop(getResources().getString(R.string.trade_service_disconnect));
                        }else{
                            mt4Symbols.get(position).getSymbol();
                        }
                    }else{
                        if (symbols.get(position) == null || symbols.get(position).getBrokeIdSymbolName() == null)
                            return;
                        if (symbols.get(position).getBrokeIdSymbolName().equals(EMPTY_PLACEHOLDER)) {
                            ToastUtils.showTop(getResources().getString(R.string.trade_service_disconnect));
                        }else{
                            symbols.get(position).getOffersymb();
                        }
                    }
                }else{
                    if(isMt4Mode()) {
                        if (mt4Symbols.get(position) == null || mt4Symbols.get(position).getBrokeIdSymbolName() == null)
                            return;
                        if (mt4Symbols.get(position).getBrokeIdSymbolName().equals(EMPTY_PLACEHOLDER)) {
                            ToastUtils.showTop(getResources().getString(R.string.trade_service_disconnect));
                        }else{
                            mt4Symbols.get(position).getSymbol();
                        }
                    }else{
                        if (symbols.get(position) == null || symbols.get(position).getBrokeIdSymbolName() == null)
                            return;
                        if (symbols.get(position).getBrokeIdSymbolName().equals(EMPTY_PLACEHOLDER)) {
                            ToastUtils.showTop(getResources().getString(R.string.trade_service_disconnect));
                        }else{
                            symbols.get(position).getOffersymb();
                        }
                    }
                }
            }


        };

        // 滚动时暂停价格刷新，停止后刷新可见项
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Dragging or settling marks the list busy so onPriceUpdate skips ticks.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING||newState==RecyclerView.SCROLL_STATE_SETTLING) {
                    isScrollIdle = false;
                    return;
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrollIdle = true;
                    int startIndex = layoutManager.findFirstVisibleItemPosition();
                    int lastIndex = layoutManager.findLastVisibleItemPosition();
                    // Redraws all visible rows to catch up on ticks skipped while scrolling; e.g.
                    // first 3 and last 9 refresh 7 rows starting at position 3.
                    adapter.notifyItemRangeChanged(startIndex, lastIndex - startIndex + 1);
                }
            }
        });

        addLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The add layout's click only records the click with the Sensors Data tracker.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderTypeDataChangeDeal orderTypeDataChangeDeal) {
        // Positive types keep their own list; only type 0 or -1 mirrors the selected symbols from
        // the data manager.
        if(symbolType>0)
            return;

        if (isMt4Mode()) {
            mt4Symbols =  OnlineOrderDataManager.getInstance().getSelectedMt4Symbols();
            // The adapter gets the new list even when it is null or empty, and the add layout then
            // replaces the list.
            adapter.setNewData(mt4Symbols);
            if (mt4Symbols != null && mt4Symbols.size() > 0) {
                showList();
            } else {
                showEmptyView();
            }
            ((MT4OnlineOrderRecyclerAdapter)adapter).setShowPlaceholder(false);
        } else {
            symbols =  OnlineOrderDataManager.getInstance().getSelectedSymbols();
            adapter.setNewData(symbols);
            if (symbols!=null&&symbols.size() > 0) {
                showList();
            } else {
                showEmptyView();
            }
            ((OnlineOrderRecyclerAdapter)adapter).setShowPlaceholder(false);
        }
        // Full redraw because the selected set may have changed size.
        adapter.notifyDataSetChanged();
    }
}
