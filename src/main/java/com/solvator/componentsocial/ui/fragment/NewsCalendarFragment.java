/*
 * Shows a financial calendar as an ExpandableListView under a four-day date header. loadData
 * starts a cached read and a network request for today in parallel; the network result sets
 * networkLoaded so a cached result arriving later is not shown. showCalendarData replaces
 * calendarData, and updateList rebuilds sections: one group per calendar item, then three fixed
 * groups of financial events, central bank news and holiday reports, all shown through one shared
 * NewsCalendarAdapter. Tapping a header day or picking a date re-centres the header with
 * updateDateHeader and reloads with loadNews. onCreateView must have built the views before any
 * load, since every callback touches loadingView and expandableList.
 */
package com.solvator.componentsocial.ui.fragment;

import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl;
import com.solvator.basiclib.net.api.inter.MicroBlogBusiness;
import com.solvator.basiclib.net.model.newmodel.response.FinancialCalendarDataModel;
import com.solvator.basiclib.net.model.newmodel.response.FinancialCalendarReponse;
import com.solvator.basiclib.net.model.newmodel.response.FinancialEventModel;
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.widget.loadingview.LoadingView;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.adapter.NewsCalendarAdapter;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 财经日程的Fragment
 */

public class NewsCalendarFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Gives "MM/dd", which updateDateHeader splits on "/" into month and day.
     */
    private static final SimpleDateFormat dayFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
    private static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-mm-dd", Locale.getDefault());
    /**
     * Indexed by month minus one, so it needs at least twelve entries; read once per instance.
     */
    private String[] months = ResUtils.getStringArray2(R.array.str_months);//获取月份缩写
    private List<View> headerViews = new ArrayList<>();
    private ExpandableListView expandableList;
    /**
     * Emptied and refilled from each response; updateList reads it.
     */
    private List<FinancialCalendarDataModel> calendarData = new ArrayList<>();
    private MicroBlogBusiness microBlogBusiness = new MicroBlogBusinessImpl();
    private String calendarCode = "";
    private String dateArg = "";
    private TextView nextDateView;
    private TextView selectedDateView;
    private TextView prevDateView;
    private TextView prevPrevDateView;
    private LoadingView loadingView;
    private int selectedIndex = -2;
    private boolean isFirstLoad = true;
    /**
     * Stays true after a network success so a cached result coming back later is not shown over
     * it.
     */
    private boolean networkLoaded = false;
    /**
     * The adapter keeps this same list, so it is cleared and refilled in place rather than
     * replaced; groups with a calendar item have a null event list, and the three trailing groups
     * the reverse.
     */
    private List<Pair<FinancialCalendarDataModel, List<FinancialEventModel>>> sections = new ArrayList<>();
    private WrapperExpandableListAdapter wrapperAdapter;
    private NewsCalendarAdapter calendarAdapter;

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Callers always pass text containing a newline; the 16dp size covers the newline and all text
     * after it, e.g. "Mar\n05" gets the span over positions 3 to 6.
     */
    private SpannableString buildDateLabel(String str) {
        int i = str.indexOf("\n");
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(getActivity(), 16)), i, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Parses the cached JSON off the main thread; missing text or a parse error gives null, and
     * onPostExecute on the UI thread shows it only if the network has not answered yet.
     */
    private void loadCachedData() {
        new AsyncTask<Void, Void, FinancialCalendarReponse.FinancialCalendarReponseData>() {
            @Override
            protected FinancialCalendarReponse.FinancialCalendarReponseData doInBackground(Void... params) {
                // The cache key is className.
                String str = CacheSharePreference.getString(NewsCalendarFragment.this.getActivity(), className);
                if (TextUtils.isEmpty(str))
                    return null;

                try {
                    return new Gson().fromJson(str, FinancialCalendarReponse.FinancialCalendarReponseData.class);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
                return null;
            }

            @Override
            protected void onPostExecute(FinancialCalendarReponse.FinancialCalendarReponseData data) {
                if (data != null && !networkLoaded) {
                    showCalendarData(data);
                }
            }
        }.execute();
    }

    /**
     * Rebuilds every group each time, calendar items first, then the three fixed lists in a set
     * order.
     */
    private void updateList(FinancialCalendarReponse.FinancialCalendarReponseData data) {
        sections.clear();

        for (FinancialCalendarDataModel m : calendarData) {
            sections.add(new Pair<FinancialCalendarDataModel, List<FinancialEventModel>>(m, null));
        }
        sections.add(new Pair<FinancialCalendarDataModel, List<FinancialEventModel>>(null, data.getFinancialEvent()));
        sections.add(new Pair<FinancialCalendarDataModel, List<FinancialEventModel>>(null, data.getCentralBankNews()));
        sections.add(new Pair<FinancialCalendarDataModel, List<FinancialEventModel>>(null, data.getHolidayReport()));

        // The adapters are created once. Later calls only notify, because the adapter already
        // shares the sections list, unless the list view was recreated and needs the adapter.
        if (calendarAdapter == null) {
            calendarAdapter = new NewsCalendarAdapter(getActivity(), sections);
            wrapperAdapter = new WrapperExpandableListAdapter(calendarAdapter);
        }
        // A different adapter means the list view does not yet use it, so it is set; otherwise
        // notifying is enough.
        if (expandableList.getExpandableListAdapter() != wrapperAdapter) {
            expandableList.setAdapter(wrapperAdapter);
        } else {
            calendarAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The keys must match those read in onCreateView.
     */
    public static NewsCalendarFragment newInstance(String calendarCode, String date) {
        NewsCalendarFragment newsCalendarFragment = new NewsCalendarFragment();
        Bundle args=new Bundle();
        args.putString("callendarCode",calendarCode);
        args.putString("date",date);
        newsCalendarFragment.setArguments(args);
        return newsCalendarFragment;
    }

    private void loadNews(Calendar selectedDay) {

        // The day is sent as epoch milliseconds, including the time of day that selectedDay
        // carries. A failure hides the loading view and shows the list again.
        microBlogBusiness.getFinancenews(this, selectedDay.getTime().getTime(), new ResponseCallback<FinancialCalendarReponse.FinancialCalendarReponseData>() {

            @Override
            public void onSuccess(FinancialCalendarReponse.FinancialCalendarReponseData data) {
                // Set before showing, so a cached read that finishes afterwards is skipped.
                networkLoaded = true;
                showCalendarData(data);
            }

            @Override
            public void onFail(Throwable throwable) {
                loadingView.setVisibility(View.GONE);
                expandableList.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Labels four days around selectedDay: two before, the day itself, one after, each from a copy
     * so selectedDay is not changed. Adding to DAY_OF_MONTH carries across months, e.g. March 1
     * gives February 28 or 29 and February 27 or 28. Each view's tag gets its Calendar so onClick
     * can load that day.
     */
    private void updateDateHeader(Calendar selectedDay) {
        selectedDateView.setSelected(true);

        Calendar prevDay = Calendar.getInstance();
        prevDay.setTimeInMillis(selectedDay.getTimeInMillis());

        Calendar prevPrevDay = Calendar.getInstance();
        prevPrevDay.setTimeInMillis(selectedDay.getTimeInMillis());

        Calendar nextDay = Calendar.getInstance();
        nextDay.setTimeInMillis(selectedDay.getTimeInMillis());

        prevDay.add(Calendar.DAY_OF_MONTH, -1);
        prevPrevDay.add(Calendar.DAY_OF_MONTH, -2);
        nextDay.add(Calendar.DAY_OF_MONTH, 1);


        // e.g. "03/05" splits into "03" and "05", giving months[2] + "\n" + "05".
        String[] sl = dayFormat.format(selectedDay.getTimeInMillis()).split("/");
        selectedDateView.setText(buildDateLabel(months[Integer.parseInt(sl[0]) - 1] + "\n" + sl[1]));

        sl = dayFormat.format(prevDay.getTimeInMillis()).split("/");
        prevDateView.setText(buildDateLabel(months[Integer.parseInt(sl[0]) - 1] + "\n" + sl[1]));

        sl = dayFormat.format(prevPrevDay.getTimeInMillis()).split("/");
        prevPrevDateView.setText(buildDateLabel(months[Integer.parseInt(sl[0]) - 1] + "\n" + sl[1]));

        sl = dayFormat.format(nextDay.getTimeInMillis()).split("/");
        nextDateView.setText(buildDateLabel(months[Integer.parseInt(sl[0]) - 1] + "\n" + sl[1]));

        prevPrevDateView.setTag(prevPrevDay);
        prevDateView.setTag(prevDay);
        selectedDateView.setTag(selectedDay);
        nextDateView.setTag(nextDay);
    }

    /**
     * The inflated header is added after the spacer from onCreateView and starts on today.
     */
    private void addHeader(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.header_news_calendar, this.expandableList, false);
        nextDateView = (TextView) inflate.findViewById(R.id.tv_date4);
        selectedDateView = (TextView) inflate.findViewById(R.id.tv_date3);
        prevDateView = (TextView) inflate.findViewById(R.id.tv_date2);
        prevPrevDateView = (TextView) inflate.findViewById(R.id.tv_date1);
        TextView calendarView = (TextView) inflate.findViewById(R.id.tv_calendar);
        final Calendar instance = Calendar.getInstance();
        this.expandableList.addHeaderView(inflate);
        updateDateHeader(instance);
        prevPrevDateView.setOnClickListener(this);
        prevDateView.setOnClickListener(this);
        selectedDateView.setOnClickListener(this);
        nextDateView.setOnClickListener(this);
        // The picker always opens at the day the header was built, not at the day now selected.
        calendarView.setOnClickListener(v -> new DatePickerDialog(getActivity(), (view1, year, month, dayOfMonth) -> {
            selectedIndex = -1;
            Calendar newDate = Calendar.getInstance();
            // set changes only the date, so the time of day from getInstance is kept and sent by
            // loadNews.
            newDate.set(year, month, dayOfMonth);
            // The list stays hidden until showCalendarData or onFail shows it again.
            loadingView.setVisibility(View.VISIBLE);
            expandableList.setVisibility(View.GONE);
            updateDateHeader(newDate);
            loadNews(newDate);
        }, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH)).show());
    }


    /**
     * Shows the list and hides the loader, removes any header views kept in headerViews, replaces
     * calendarData with the response's list, then rebuilds the groups.
     */
    private void showCalendarData(FinancialCalendarReponse.FinancialCalendarReponseData data) {
        loadingView.setVisibility(View.GONE);
        expandableList.setVisibility(View.VISIBLE);

        for (View headerView : headerViews) {
            expandableList.removeHeaderView(headerView);
        }
        headerViews.clear();

        List<FinancialCalendarDataModel> list = data.getFinancialCalendarData();

        calendarData.clear();
        calendarData.addAll(list);

        updateList(data);
    }

    @Override
    protected void loadData() {
        // The cached data and the network response can arrive in either order. Cached data is
        // skipped once the network response has been shown.
        networkLoaded = false;
        loadCachedData();
        // Loads today; picking or tapping a day later loads other days.
        loadNews(Calendar.getInstance());
    }

    /**
     * Records a page view each time the base lazy load runs.
     */
    @Override
    protected void tryLazyLoad() {
        super.tryLazyLoad();
        StatisticsWrap.trackPageView("/工具-财经日历");
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * The tag is the Calendar set by updateDateHeader, so the tapped day is loaded and becomes the
     * middle selected day, e.g. tapping the day two before D puts D-4, D-3, D-2 and D-1 in the
     * header.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        loadingView.setVisibility(View.VISIBLE);
        loadNews((Calendar) v.getTag());
        updateDateHeader((Calendar) v.getTag());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds the views in code; loadingView is added after the list so it is drawn above it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getArguments() != null) {
            calendarCode = getArguments().getString("callendarCode");
            dateArg = getArguments().getString("date");
        }

        FrameLayout frameLayout = new FrameLayout(getActivityInstance());
        loadingView = new LoadingView(getActivityInstance());
        loadingView.setGravity(Gravity.CENTER);
        expandableList = new ExpandableListView(getActivityInstance());
        View relativeLayout = new View(getActivityInstance());
        relativeLayout.setMinimumHeight((int) ResUtils.getDimension2(R.dimen.common_spacing));
        expandableList.addHeaderView(relativeLayout);
        expandableList.setDivider(null);
        expandableList.setGroupIndicator(null);
        // Reload always asks for today, whatever day is selected.
        loadingView.setOnReloadListener(view -> {
            loadingView.reload();
            loadNews(Calendar.getInstance());
        });
        addHeader(inflater);
        frameLayout.addView(expandableList);
        frameLayout.addView(loadingView);
        return frameLayout;
    }
}
