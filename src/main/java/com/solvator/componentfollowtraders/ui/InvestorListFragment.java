/*
 * Shows a paged, cached investor ranking list with two top-sheet popups: one filters by time range
 * and one picks a sort field and direction. onCreateView builds the views and popups, sets the
 * default filters, and attaches a listener that calls loadCustomers. Each page request sends the
 * current timeRange, sortType and directionType through TradeBusiness and passes results to the
 * list's callback. Choosing a filter updates those fields and restarts paging from the first page.
 * searchCustomers swaps in a search listener, and a user status event queues a refresh.
 */
package com.solvator.componentfollowtraders.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.animation.ImageReversalAnimation;
import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.callback.CallBack;
import com.solvator.basiclib.event.UserStatusChangeEvent;
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl;
import com.solvator.basiclib.net.api.inter.TradeBusiness;
import com.solvator.basiclib.net.model.newmodel.response.InvestorModelNew;
import com.solvator.basiclib.net.model.oldmodel.GetInvestorRankV3RequestDateType;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.adapter.InvestorMsgRecyclerAdapter;
import com.solvator.componentfollowtraders.widget.NestRadioGroup;
import com.solvator.quickadapter.AdapterWrap;
import com.solvator.widget.popup.TopSheetPop;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class InvestorListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Used as the second part of the list's cache key in onCreateView.
     */
    public static final int LIST_MODE = 2;
    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    private static final String CONTENT_PARAMETER_KEY = "CONTENT_PARAMETER";
    /**
     * When true, loadData skips its automatic load and the search tab is hidden; it stays false
     * unless the argument sets it.
     */
    private boolean hasContentParameter;
    private TradeBusiness tradeBusiness;
    private XRecyclerViewWithLoadingEx recyclerView;

    private AdapterWrap<InvestorModelNew, BaseViewHolder> adapter;
    private ImageView arrow1, arrow2;

    private LinearLayout filterLayout1, filterLayout2, searchTab;

    private TextView filterText1, filterText2;
    private ImageView searchIcon;
    /**
     * Track whether each popup was opened through its toggle. The popup dismiss listeners clear
     * them, so a dismissal from outside the toggle keeps the flags in step.
     */
    private boolean isFilter1Open, isFilter2Open;
    private TopSheetPop timeRangePop;
    private TopSheetPop sortPop;
    /**
     * Radio buttons checked when the popups are built. initDefaultFilters sets the matching
     * fields: the month button maps to WITHIN_MONTH, and rb_gshl_low maps to directionType 1 with
     * SortType.MASTER.
     */
    private int defaultTimeRangeId = R.id.rb_lastest_month;
    private int defaultSortId = R.id.rb_gshl_low;
    // filter params
    private int directionType;
    private int sortType;
    private int timeRange;
    /**
     * Defaults to true; setSaveCache can change it before or after the view exists.
     */
    private boolean saveCache = true;

    /**
     * The flag travels in the fragment's arguments and is read back from the bundle in onCreate.
     */
    public static InvestorListFragment newInstance(boolean hasContentParameter) {
        InvestorListFragment fragment = new InvestorListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(CONTENT_PARAMETER_KEY, hasContentParameter);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The popup is created in initViews, so a call before the view exists does nothing. If the
     * popup is showing or the flag says open, it is dismissed. Otherwise it is shown at the button
     * and the arrow flips; the dismiss listener later flips the arrow back.
     */
    private void toggleFilter1Pop(View button) {
        if (timeRangePop == null) {
            return;
        }
        if (timeRangePop.isPopShowing() || isFilter1Open) {
            isFilter1Open = false;
            timeRangePop.dismissPop();
        } else {
            timeRangePop.showPop(button);
            ImageReversalAnimation.reverse(arrow1);
            filterText1.setText(filterText1.getText());
            isFilter1Open = true;
        }
    }

    /**
     * Same toggle as toggleFilter1Pop, applied to the sort popup and the second arrow.
     */
    private void toggleFilter2Pop(View button) {
        if (sortPop == null) {
            return;
        }
        if (sortPop.isPopShowing() || isFilter2Open) {
            isFilter2Open = false;
            sortPop.dismissPop();
        } else {
            sortPop.showPop(button);
            ImageReversalAnimation.reverse(arrow2);
            filterText2.setText(filterText2.getText());
            isFilter2Open = true;
        }
    }

    /**
     * Builds one page request from the current filter fields with request type 145. The page index
     * is one past the list's current page, so after a filter resets it to 0, the request asks for
     * page 1 with 15 rows. The response goes to the list's own callback.
     */
    private void loadCustomers() {
        GetInvestorRankV3RequestDateType getInvestorRankV3RequestDateType = new GetInvestorRankV3RequestDateType();
        GetInvestorRankV3RequestDateType.GetInvestorRankV3RequestType getInvestorRankV2RequestType = new GetInvestorRankV3RequestDateType.GetInvestorRankV3RequestType();
        getInvestorRankV3RequestDateType.setRequestType(145);
        getInvestorRankV3RequestDateType.setRequestData(getInvestorRankV2RequestType);

        getInvestorRankV2RequestType.setDirectionType(directionType);
        getInvestorRankV2RequestType.setPageIndex(recyclerView.getCurrentPage() + 1);
        getInvestorRankV2RequestType.setPageSize(15);

        getInvestorRankV2RequestType.setTimeRange(timeRange);
        getInvestorRankV2RequestType.setSortType(sortType);
        tradeBusiness.getCustomers(this, getInvestorRankV3RequestDateType, recyclerView.getResponseCallback());
    }


    /**
     * Like loadCustomers, but sends the nick name and the filter values passed in rather than the
     * fields, and sets no request type.
     */
    private void loadCustomersBySearch(String nickName, int directionType, int timerange, int sortType) {
        GetInvestorRankV3RequestDateType getInvestorRankV3RequestDateType = new GetInvestorRankV3RequestDateType();
        GetInvestorRankV3RequestDateType.GetInvestorRankV3RequestType getInvestorRankV2RequestType = new GetInvestorRankV3RequestDateType.GetInvestorRankV3RequestType();
        getInvestorRankV3RequestDateType.setRequestData(getInvestorRankV2RequestType);

        getInvestorRankV2RequestType.setNickName(nickName);
        getInvestorRankV2RequestType.setDirectionType(directionType);
        getInvestorRankV2RequestType.setPageIndex(recyclerView.getCurrentPage() + 1);
        getInvestorRankV2RequestType.setPageSize(15);

        getInvestorRankV2RequestType.setTimeRange(timerange);
        getInvestorRankV2RequestType.setSortType(sortType);
        tradeBusiness.getCustomers(this, getInvestorRankV3RequestDateType, recyclerView.getResponseCallback());
    }

    /**
     * This fragment has no presenter; requests go through tradeBusiness directly.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private void initTimeRangePop(final CallBack<Pair<Integer, String>> callBack) {
        View timeRangeLayout = LayoutInflater.from(getActivity()).inflate(R.layout.simple_pop_trader_timerange_filter, null);
        timeRangePop = new TopSheetPop(getActivity()).setPopContentView(timeRangeLayout);
        NestRadioGroup rgGroup = (NestRadioGroup) timeRangeLayout.findViewById(R.id.pop_layout);
        RadioButton rb = (RadioButton) timeRangeLayout.findViewById(R.id.rb_more_than_13_weeks);
        rb.setChecked(true);
        rgGroup.setOnCheckedChangeListener((rg, checkId) -> {
            RadioButton rb1 = (RadioButton) rg.findViewById(checkId);
            String text = rb1.getText().toString();
            timeRangePop.dismissPop();
            if (callBack != null) {
                callBack.onCallBack(Pair.create(checkId, text));
            }
        });
    }

    /**
     * Runs from onCreateView before recyclerView is assigned. The popup callbacks read
     * recyclerView only when a choice is made, and by then it is set.
     */
    private void initViews(View view) {
        searchTab = view.findViewById(R.id.search_tab);
        filterText1 = view.findViewById(R.id.tv_filter1);
        filterText2 = view.findViewById(R.id.tv_filter2);
        arrow1 = view.findViewById(R.id.iv_arrow1);
        arrow2 = view.findViewById(R.id.iv_arrow2);
        filterLayout1 = view.findViewById(R.id.linearl_filter1);
        filterLayout2 = view.findViewById(R.id.linearl_filter2);
        filterLayout1.setOnClickListener(this);
        filterLayout2.setOnClickListener(this);
        searchIcon = view.findViewById(R.id.searchIV);
        filterText1.setOnClickListener(this);
        filterText2.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        searchIcon.setVisibility(View.GONE);

        timeRangePop = new TopSheetPop(getActivity());
        sortPop = new TopSheetPop(getActivity());
        // Maps the chosen radio id to a TimeRange value; an id not listed leaves timeRange
        // unchanged. The label shows the radio button's own text.
        buildFilterPop(timeRangePop, getActivity(), true, (CallBack<Pair<Integer, String>>) calllBack -> {
            if (filterText1 != null) {
                filterText1.setText(calllBack.second);
            }
            if (calllBack.first.equals(R.id.rb_lastest_day)) {
                timeRange = TimeRange.WITHIN_ONE_DAY;
            } else if (calllBack.first.equals(R.id.rb_lastest_week)) {
                timeRange = TimeRange.WITHIN_WEEK;
            } else if (calllBack.first.equals(R.id.rb_lastest_month)) {
                timeRange = TimeRange.WITHIN_MONTH;
            } else if (calllBack.first.equals(R.id.rb_all)) {
                timeRange = TimeRange.WITHIN_ALL;
            }
            // Reopens paging and resets to page 0 so the next request fetches page 1 under the new
            // filter, then starts loading.
            recyclerView.setCanLoadMore(true);
            recyclerView.setCurrentPage(0);
            recyclerView.setFillDataIsCache(true);
            recyclerView.loadRequestData();
        });
        // Each pair of sort radio ids sets one SortType. Ids ending in _low send directionType 1
        // and ids ending in _up send 0. For example, rb_syl_up gives directionType 0 and
        // SortType.PROFIT_RATE, which is 2. The label is the heading-plus-direction text built in
        // buildFilterPop.
        buildFilterPop(sortPop, getActivity(), false, (CallBack<Pair<Integer, String>>) calllBack -> {
            if (filterText2 != null) {
                filterText2.setText(calllBack.second);
            }
            if (calllBack.first.equals(R.id.rb_gshl_low)) {
                directionType = 1;
                sortType = SortType.MASTER;
            } else if (calllBack.first.equals(R.id.rb_gshl_up)) {
                directionType = 0;
                sortType = SortType.MASTER;
            } else if (calllBack.first.equals(R.id.rb_ykds_low)) {
                directionType = 1;
                sortType = SortType.PROFIT_AMOUNT;
            } else if (calllBack.first.equals(R.id.rb_ykds_up)) {
                directionType = 0;
                sortType = SortType.PROFIT_AMOUNT;
            } else if (calllBack.first.equals(R.id.rb_syl_low)) {
                directionType = 1;
                sortType = SortType.PROFIT_RATE;
            } else if (calllBack.first.equals(R.id.rb_syl_up)) {
                directionType = 0;
                sortType = SortType.PROFIT_RATE;
            } else if (calllBack.first.equals(R.id.rb_pjhlds_low)) {
                directionType = 1;
                sortType = SortType.AVERAGE_PROFIT;
            } else if (calllBack.first.equals(R.id.rb_pjhlds_up)) {
                directionType = 0;
                sortType = SortType.AVERAGE_PROFIT;
            } else if (calllBack.first.equals(R.id.rb_jyzq_low)) {
                directionType = 1;
                sortType = SortType.ORDER_DAYS;
            } else if (calllBack.first.equals(R.id.rb_jyzq_up)) {
                directionType = 0;
                sortType = SortType.ORDER_DAYS;
            } else if (calllBack.first.equals(R.id.rb_jybs_low)) {
                directionType = 1;
                sortType = SortType.ORDER_STAT;
            } else if (calllBack.first.equals(R.id.rb_jybs_up)) {
                directionType = 0;
                sortType = SortType.ORDER_STAT;
            }
            // Same paging reset as in the time range callback.
            recyclerView.setCanLoadMore(true);
            recyclerView.setCurrentPage(0);
            recyclerView.setFillDataIsCache(true);
            recyclerView.loadRequestData();
        });
        // Dismissing a popup by any route restores its arrow and clears its open flag.
        timeRangePop.setOnPopDismissListener(() -> {
            ImageReversalAnimation.restore(arrow1);
            isFilter1Open = false;
        });
        sortPop.setOnPopDismissListener(() -> {
            ImageReversalAnimation.restore(arrow2);
            isFilter2Open = false;
        });
        // Runs after both popups are built, so the labels and fields match the radio buttons
        // checked there.
        initDefaultFilters();
    }

    /**
     * Both popups share one layout. With dateFilter set, it shows the bottom block and checks
     * defaultTimeRangeId; otherwise it shows the top block and checks defaultSortId. The default
     * is checked before the change listener is attached, so that first check never reaches
     * callBack.
     */
    private void buildFilterPop(TopSheetPop popWindow, final Context context, boolean dateFilter, final CallBack<Pair<Integer, String>> callBack) {
        View simpleLayout = LayoutInflater.from(getActivity()).inflate(R.layout.simple_pop_follower_filter, null);
        popWindow.setPopContentView(simpleLayout);
        NestRadioGroup rgGroup = (NestRadioGroup) simpleLayout.findViewById(R.id.pop_layout);
        TextView gshl = simpleLayout.findViewById(R.id.tv_gshl);
        TextView ykds = simpleLayout.findViewById(R.id.tv_ykds);
        TextView syl = simpleLayout.findViewById(R.id.tv_syl);
        TextView pjhlds = simpleLayout.findViewById(R.id.tv_pjhlds);
        TextView jybs = simpleLayout.findViewById(R.id.tv_jybs);
        TextView jyzq = simpleLayout.findViewById(R.id.tv_jyzq);
        // Every heading in this array is reset to grey on each change before at most one is
        // highlighted.
        final TextView[] textViews = {gshl, ykds, syl, pjhlds, jyzq, jybs};
        LinearLayout llTop = (LinearLayout) simpleLayout.findViewById(R.id.ll_top);
        LinearLayout llBottom = (LinearLayout) simpleLayout.findViewById(R.id.ll_bottom);
        LinearLayout llGshl = (LinearLayout) simpleLayout.findViewById(R.id.ll_gshl);
        LinearLayout llYkds = (LinearLayout) simpleLayout.findViewById(R.id.ll_ykds);
        LinearLayout llSyl = (LinearLayout) simpleLayout.findViewById(R.id.ll_syl);
        LinearLayout llPjhlds = (LinearLayout) simpleLayout.findViewById(R.id.ll_pjhlds);
        LinearLayout llJybs = (LinearLayout) simpleLayout.findViewById(R.id.ll_jybs);
        LinearLayout llJyzq = (LinearLayout) simpleLayout.findViewById(R.id.ll_jyzq);
        if (dateFilter) {
            llTop.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            ((RadioButton) simpleLayout.findViewById(defaultTimeRangeId)).setChecked(true);
        } else {
            llTop.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            ((RadioButton) simpleLayout.findViewById(defaultSortId)).setChecked(true);
        }
        rgGroup.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup group, int checkId) {
                // Builds heading-plus-direction text for the sort popup; the 7 is only an initial
                // capacity. For the date popup no branch below matches, so sb stays empty and the
                // radio text is used instead.
                StringBuilder sb = new StringBuilder(7);
                for (TextView textview : textViews) {
                    textview.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                }
                // A _low id highlights its heading and appends from_up_to_low; an _up id appends
                // from_low_to_up.
                if (checkId == R.id.rb_gshl_low) {
                    gshl.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                    sb.append(gshl.getText());
                    sb.append(context.getString(R.string.from_up_to_low));
                } else if (checkId == R.id.rb_gshl_up) {
                    gshl.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                    sb.append(gshl.getText());
                    sb.append(context.getString(R.string.from_low_to_up));
                } else if (checkId == R.id.rb_ykds_low) {
                    ykds.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                    sb.append(ykds.getText());
                    sb.append(context.getString(R.string.from_up_to_low));
                } else if (checkId == R.id.rb_ykds_up) {
                    ykds.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                    sb.append(ykds.getText());
                    sb.append(context.getString(R.string.from_low_to_up));
                } else if (checkId == R.id.rb_syl_low) {
                    syl.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                    sb.append(syl.getText());
                    sb.append(context.getString(R.string.from_up_to_low));
                } else if (checkId == R.id.rb_syl_up) {
                    syl.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                    sb.append(syl.getText());
                    sb.append(context.getString(R.string.from_low_to_up));
                } else if (checkId == R.id.rb_pjhlds_low) {
                    pjhlds.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                    sb.append(pjhlds.getText());
                    sb.append(context.getString(R.string.from_up_to_low));
                } else if (checkId == R.id.rb_pjhlds_up) {
                    pjhlds.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                    sb.append(pjhlds.getText());
                    sb.append(context.getString(R.string.from_low_to_up));
                } else if (checkId == R.id.rb_jyzq_low) {
                    jyzq.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                    sb.append(jyzq.getText());
                    sb.append(context.getString(R.string.from_up_to_low));
                } else if (checkId == R.id.rb_jyzq_up) {
                    jyzq.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                    sb.append(jyzq.getText());
                    sb.append(context.getString(R.string.from_low_to_up));
                } else if (checkId == R.id.rb_jybs_low) {
                    jybs.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                    sb.append(jybs.getText());
                    sb.append(context.getString(R.string.from_up_to_low));
                } else if (checkId == R.id.rb_jybs_up) {
                    jybs.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                    sb.append(jybs.getText());
                    sb.append(context.getString(R.string.from_low_to_up));
                }
                RadioButton rb1 = (RadioButton) group.findViewById(checkId);
                String text = rb1.getText().toString();
                // The popup closes before callBack runs. The date popup passes the checked id with
                // the radio text, and the sort popup passes it with the built string.
                popWindow.dismissPop();
                if (callBack != null) {
                    if (dateFilter) {
                        callBack.onCallBack(Pair.create(checkId, text));
                    } else {
                        callBack.onCallBack(Pair.create(checkId, sb.toString()));
                    }
                }
            }
        });
    }

    /**
     * These values match the radio buttons checked by default in buildFilterPop.
     */
    private void initDefaultFilters() {
        filterText1.setText(getString(R.string.lastest_month));
        filterText2.setText(getString(R.string.gssy) + getString(R.string.from_up_to_low));
        timeRange = TimeRange.WITHIN_MONTH;
        directionType = 1;
        sortType = SortType.MASTER;
    }

    /**
     * Integer codes sent as sortType. ORDER_STAT is 4 and ORDER_DAYS is 5, so the values do not
     * follow declaration order.
     */
    public static abstract class SortType {
        public static final int MASTER = 0;
        public static final int PROFIT_AMOUNT = 1;
        public static final int PROFIT_RATE = 2;
        public static final int AVERAGE_PROFIT = 3;
        public static final int ORDER_DAYS = 5;
        public static final int ORDER_STAT = 4;

    }

    /**
     * Integer codes sent as timeRange; the time range popup maps its four radio ids onto these.
     */
    public static abstract class TimeRange {
        public static final int WITHIN_ONE_DAY = 1;
        public static final int WITHIN_WEEK = 7;
        public static final int WITHIN_MONTH = 30;
        public static final int WITHIN_ALL = 0;
    }

    /**
     * Replaces the request listener set in onCreateView, so later page requests send these
     * captured search values instead of the filter fields; it then refreshes. The listener stays
     * until another one is set.
     */
    public void searchCustomers(final String nickName, final int directionType, final int timerange, final int sortType) {
        recyclerView.setRequestDataListener(new XRecyclerViewWithLoadingEx.RequestDataListener() {
            @Override
            public void requestData(int currentPage) {
                loadCustomersBySearch(nickName, directionType, timerange, sortType);
            }
        });
        recyclerView.refreshData();
    }

    /**
     * A value of -2 selects the profit amount header; any other value selects the other string.
     */
    public void updateHeaderText(int timeRange, TextView tv) {
        tv.setText(timeRange == -2 ? R.string.followtraders_profit_amount : R.string.jyynlz);
    }

    /**
     * Loads only when the list exists, is not already showing real-time data, and the fragment was
     * not created with the content parameter.
     */
    @Override
    protected void loadData() {
        if (recyclerView != null && !recyclerView.isLoadRealTimeData() && !hasContentParameter) {
            recyclerView.loadRequestData();
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Only marks a refresh as pending; the reload itself happens in onPendingResume.
     */
    @Subscribe
    public void onEvent(UserStatusChangeEvent requestEvent) {
        pendingResume = true;
    }

    /**
     * Reloads the list after the base class handles the pending resume.
     */
    @Override
    public void onPendingResume() {
        super.onPendingResume();
        recyclerView.refreshData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // A filter's arrow, label and container all lead to the same toggle.
        if (id == R.id.iv_arrow1 || id == R.id.tv_filter1 || id == R.id.linearl_filter1) {
            toggleFilter1Pop(v);
        } else if (id == R.id.iv_arrow2 || id == R.id.tv_filter2 || id == R.id.linearl_filter2) {
            toggleFilter2Pop(v);
        } else if (id == R.id.searchIV) {
            // Passes the current direction and sort type, with 0 as the time range argument.
            SearchInvestorActivity.start(getActivity(), directionType, 0, sortType);
        }
        // Runs after every click, whichever branch was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before the view exists, so loadCustomers can use it from the first page
        // request.
        tradeBusiness = new TradeBusinessImpl();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            hasContentParameter = bundle.getBoolean(CONTENT_PARAMETER_KEY, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_trader_list, container, false);
        initViews(rootView);

        recyclerView = (XRecyclerViewWithLoadingEx) rootView.findViewById(R.id.recyle_view);
        // The cache flag and the adapter are applied before the cache key is generated and cached
        // rows are filled below.
        recyclerView.setIsSaveCache(saveCache);
        recyclerView.setRankingList(true);

        adapter = new InvestorMsgRecyclerAdapter(this.getActivity(), null);
        recyclerView.setAdapter((InvestorMsgRecyclerAdapter) adapter);

        recyclerView.setNoDataPromptText(R.string.no_investor_list);
        recyclerView.setRequestDataListener(new XRecyclerViewWithLoadingEx.RequestDataListener() {

            @Override
            public void requestData(int currentPage) {
                loadCustomers();
            }
        });
        // The key combines the class name with LIST_MODE as the string "2". The TypeToken supplies
        // the generic list type needed to rebuild the cached rows.
        recyclerView.generateCacheKey(className, String.valueOf(LIST_MODE));
        Type type = new TypeToken<List<InvestorModelNew>>() {
        }.getType();
        // Cached rows are filled only here, and only when saveCache is true; a later setSaveCache
        // does not refill them.
        if (saveCache) {
            recyclerView.fillDataWithCacheKey(type);
        }
        // In content-parameter mode the search tab is hidden.
        if (hasContentParameter) {
            searchTab.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * Before onCreateView this only stores the flag, which onCreateView then applies; once the
     * view exists it is also passed to the list at once.
     */
    public void setSaveCache(boolean saveCache) {
        this.saveCache = saveCache;
        if (recyclerView != null) {
            recyclerView.setIsSaveCache(saveCache);
        }
    }
}
