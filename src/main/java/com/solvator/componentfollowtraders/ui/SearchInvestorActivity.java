/*
 * Runs an investor search screen with two parts: a text box that drives a debounced, paged list of
 * nickname suggestions, and a search action that passes the final name to an embedded
 * InvestorListFragment. The search also passes the direction, time range and sort filters. These
 * three filter ints start at fixed defaults and are overwritten from the launching intent on every
 * resume. Both the suggestion request and the search read them. Suggestion pages go from
 * loadInvestors through the list's refresh handler and come back into addAdapterListener, which
 * rebuilds the adapter. The eight sort radios share one click handler, which broadcasts the chosen
 * view id and rewrites the order title.
 */
package com.solvator.componentfollowtraders.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl;
import com.solvator.basiclib.net.api.inter.TradeBusiness;
import com.solvator.basiclib.net.model.oldmodel.GetInvestorRankV3RequestDateType;
import com.solvator.basiclib.net.model.oldmodel.GetTraderRankListDataType.TraderSortTypes;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.widget.editText.LoginInput;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.solvator.basiclib.widget.radio.TraderSelectRadio;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.adapter.SearchUserNameTipAdapter;
import com.solvator.componentfollowtraders.widget.XListWithLoadingExString;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class SearchInvestorActivity extends BaseActivity implements View.OnClickListener,
        View.OnKeyListener {


    public static final String TAG = SearchInvestorActivity.class.getSimpleName();


    /**
     * Filter values sent with every suggestion request and every search. getIntentData replaces
     * them on each resume and keeps the current value when an extra is absent.
     */
    private int timeRange = 0;
    private int directionType = 1;
    private int sortType = 0;

    /**
     * Rebuilt on every new data set by addAdapterListener rather than updated in place.
     */
    private BaseAdapter adapter;

    private TextView orderTitleView;
    /**
     * Target of performSearch, so it must exist before any search. onCreate creates it and adds it
     * to R.id.listview_result.
     */
    InvestorListFragment resultFragment;
    private TraderSelectRadio shouyilvAscRadio;
    private TraderSelectRadio shouyilvDescRadio;
    private TraderSelectRadio profitAscRadio;
    private TraderSelectRadio profitDescRadio;

    private TraderSelectRadio huichelvAscRadio;
    private TraderSelectRadio huichelvDescRadio;
    private TraderSelectRadio jingzhiAscRadio;
    private TraderSelectRadio jingzhiDescRadio;
    private TextView resetView;
    private TextView searchView;
    private LoginInput userNameInput;
    private XListWithLoadingExString listView;
    /**
     * Raw list backing the suggestion adapter, replaced wholesale on each data delivery. The item
     * click listener only acts on its String elements.
     */
    private List investorList;
    private RadioGroup radioGroup;
    private RelativeLayout searchResultContainer;

    private HeaderView headerView;


    /**
     * The extra keys written here must match those read back in getIntentData. For example,
     * start(ctx, 2, 1, 3) gives directionType 2, timeRange 1 and sortType 3 once the screen
     * resumes.
     */
    public static void start(Context context, int directionType, int rangeType, int sortType) {
        Intent mIntent = new Intent(context, SearchInvestorActivity.class);
        mIntent.putExtra("CONTENT_PARAMETER", directionType);
        mIntent.putExtra("CONTENT_PARAMETER_2", rangeType);
        mIntent.putExtra("CONTENT_PARAMETER_3", sortType);
        context.startActivity(mIntent);
    }



    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_search_investor;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }


    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * An activity only receives touches that no child view consumed, so this handles taps on
     * uncovered parts of the window. Every ACTION_UP is consumed, whether or not the screen
     * closes.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // findViewById returns null if the layout lacks R.id.pop_layout, and getLeft would then
        // throw.
        View popView = findViewById(R.id.pop_layout);

        int left = popView.getLeft();
        int x = (int) event.getX();
        switch (event.getAction()) {
            // ACTION_DOWN and every other action go on to the default handling below.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                // a tap left of the popup closes the screen
                if (x < left) {
                    finish();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            performSearch();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
            // List positions are taken as one ahead of investorList indices, so tapping position 1
            // reads element 0. Entries that are not Strings are ignored.
            if (investorList.get(pos - 1) instanceof String) {
                String username = (String) investorList.get(pos - 1);
                userNameInput.setText(username);
                // The chosen name stays in the box for a later search. The next edit makes the
                // list visible again through beforeTextChanged.
                listView.setVisibility(View.INVISIBLE);

            }
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, pos);
        }
    };
    /**
     * Swaps in the delivered list and builds a new adapter around it, so the item click listener
     * always indexes the same list the adapter shows.
     */
    private XListWithLoadingExString.AddAdapterListener addAdapterListener = new XListWithLoadingExString.AddAdapterListener() {
        @Override
        public void addAdapter(PullToRefreshListView pullToRefreshListView, List datas) {
            investorList = datas;
            adapter = new SearchUserNameTipAdapter(SearchInvestorActivity.this, investorList);
            listView.setAdapter(adapter);
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    };
    /**
     * Initial request source, which trims the typed text. Once non-empty text is typed,
     * onTextChanged replaces it with a listener that captures the untrimmed text at that moment.
     */
    private XListWithLoadingExString.RequestDataListener requestDataListener = new XListWithLoadingExString.RequestDataListener() {
        @Override
        public void requestData(int pageNumber) {
            String username = userNameInput.getText().trim();
            loadInvestors(username);
        }
    };
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            // Any edit shows the suggestion list again after a selection or a clear has hidden it.
            if (listView.getVisibility() == View.GONE || listView.getVisibility() == View.INVISIBLE) {
                listView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Time of the latest keystroke, shared with every delayed check posted below, so only
            // the last check in a burst of typing acts.
            lastInputTime = System.currentTimeMillis();
            final String username = userNameInput.getText();
            if (!TextUtils.isEmpty(username)) {
                listView.setRequestDataListener(new XListWithLoadingExString.RequestDataListener() {
                    @Override
                    public void requestData(int pageNumber) {
                        loadInvestors(username);
                    }
                });
            }

            // refresh only once typing has paused
            listView.postDelayed(new Runnable() {
                                     @Override
                                     public void run() {
                                         // Each keystroke posts its own check. A check refreshes
                                         // only if more than 490 ms have passed since the latest
                                         // keystroke, which is 10 ms under the 500 ms delay so the
                                         // final check still passes. Example: with keys at 0 and
                                         // 300 ms, the check at 500 sees 200 ms and skips, and the
                                         // check at 800 sees 500 ms and refreshes.
                                         if (System.currentTimeMillis() - lastInputTime > 490) {
                                             listView.clearAdapterAndRefresh();
                                         }
                                     }
                                 }
                    , 500
            );
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Emptying the box hides the suggestions until the next edit.
            if ("".equals(userNameInput.getText())) {
                listView.setVisibility(View.INVISIBLE);
            }
        }
    };



    long lastInputTime;

    /**
     * One instance per activity, used only by loadInvestors.
     */
    TradeBusiness tradeBusiness = new TradeBusinessImpl();

    /**
     * Asks for one page of investors matching the nickname under the current filter fields, and
     * replies only through the list's refresh handler. Message 0 carries the page and the total
     * page count, and message 1 signals failure. The page index is the list's current page plus
     * one, so current page 0 asks for page 1 with 50 rows per page.
     */
    private void loadInvestors(final String nickName) {
        GetInvestorRankV3RequestDateType requestDateType = new GetInvestorRankV3RequestDateType();
        GetInvestorRankV3RequestDateType.GetInvestorRankV3RequestType requestDataTypeChild = new GetInvestorRankV3RequestDateType.GetInvestorRankV3RequestType();
        requestDateType.setRequestData(requestDataTypeChild);
        requestDataTypeChild.setNickName(nickName);
        requestDataTypeChild.setDirectionType(directionType);

        requestDataTypeChild.setPageIndex(listView.getCurrentPage() + 1);
        requestDataTypeChild.setPageSize(50);
        requestDataTypeChild.setTimeRange(timeRange);
        requestDataTypeChild.setSortType(sortType);

        tradeBusiness.getCustomers(this, requestDateType, new XRecyclerViewWithLoadingEx.ResponseCallBack() {
            @Override
            public void onFail(Throwable e) {
                Message message = listView.getRefreshHandler().obtainMessage();
                message.what = 1;
                listView.getRefreshHandler().sendMessage(message);
            }

            @Override
            public void onSuccess(List response, int totalPageCount) {
                Message message = new Message();
                message.what = 0;
                //生成Bundle对象
                Bundle bundle = new Bundle();
                bundle.putInt("CONTENT_PARAMETER_TOTAL_PAGE", totalPageCount);
                // The raw cast needs the response to be an ArrayList at runtime, otherwise it
                // throws a ClassCastException inside this callback.
                bundle.putParcelableArrayList("CONTENT_PARAMETER", (ArrayList) response);
                message.setData(bundle); //mes利用Bundle传递数据
                listView.getRefreshHandler().sendMessage(message);
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shouyilvAscRadio = (TraderSelectRadio) findViewById(R.id.shouyilv_asc);
        shouyilvDescRadio = (TraderSelectRadio) findViewById(R.id.shouyilv_desc);
        profitAscRadio = (TraderSelectRadio) findViewById(R.id.profit_asc);
        profitDescRadio = (TraderSelectRadio) findViewById(R.id.profit_desc);
        huichelvAscRadio = (TraderSelectRadio) findViewById(R.id.huichelv_asc);
        huichelvDescRadio = (TraderSelectRadio) findViewById(R.id.huichelv_desc);
        jingzhiAscRadio = (TraderSelectRadio) findViewById(R.id.jingzhi_asc);
        jingzhiDescRadio = (TraderSelectRadio) findViewById(R.id.jingzhi_desc);


        // Every view must be looked up before the listeners below use it. inputWatcher, for
        // instance, reads listView on the first edit.
        orderTitleView = (TextView) findViewById(R.id.order_title);
        userNameInput = (LoginInput) findViewById(R.id.login_user_pssword);
        userNameInput.addTextChangeListener(inputWatcher);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId);
                    }
                }
        );
        resetView = (TextView) findViewById(R.id.reset);
        searchView = (TextView) findViewById(R.id.search);
        searchView.setSelected(true);
        searchResultContainer = (RelativeLayout) findViewById(R.id.search_result_container);
        headerView = (HeaderView) findViewById(R.id.head_view);
        listView = (XListWithLoadingExString) findViewById(R.id.listview);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setAddAdapterListener(addAdapterListener);
        listView.setRequestDataListener(requestDataListener);
        listView.getXListView().setOnItemClickListener(itemClickListener);
        listView.setLoadingViewVisible(false);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        resetView.setOnClickListener(resetClickListener);
        searchView.setOnClickListener(searchClickListener);
        headerView.setBackImageClickListener(backClickListener);

        // Each radio carries its sort enum as a tag. onClick below builds the title from the
        // radio's own title and order, not from this tag.
        shouyilvAscRadio.setTag(TraderSortTypes.ROI_ASC);
        shouyilvDescRadio.setTag(TraderSortTypes.ROI_DESC);
        profitAscRadio.setTag(TraderSortTypes.TotalProfit_ASC);
        profitDescRadio.setTag(TraderSortTypes.TotalProfit_DESC);

        huichelvAscRadio.setTag(TraderSortTypes.Maximumdrawdown_ASC);
        huichelvDescRadio.setTag(TraderSortTypes.Maximumdrawdown_DESC);

        jingzhiAscRadio.setTag(TraderSortTypes.WeightROI_ASC);
        jingzhiDescRadio.setTag(TraderSortTypes.WeightROI_DESC);

        shouyilvAscRadio.setOnClickListener(this);
        shouyilvDescRadio.setOnClickListener(this);
        profitAscRadio.setOnClickListener(this);
        profitDescRadio.setOnClickListener(this);
        huichelvAscRadio.setOnClickListener(this);
        huichelvDescRadio.setOnClickListener(this);
        jingzhiAscRadio.setOnClickListener(this);
        jingzhiDescRadio.setOnClickListener(this);

        // Runs this class's onClick for the ROI descending radio, so the default choice is
        // broadcast and the order title filled before the user touches anything.
        shouyilvDescRadio.callOnClick();

        resultFragment = InvestorListFragment.newInstance(true);
        // The fragment is told not to keep a cache, so each screen starts without earlier results.
        resultFragment.setSaveCache(false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.listview_result, resultFragment);
        fragmentTransaction.commit();
    }

    private final View.OnClickListener resetClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            userNameInput.setText("");

            // The cast needs the group's first child to be a RadioButton. Checking it and clicking
            // ROI descending again brings back the state onCreate starts with.
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
            radioButton.setChecked(true);
            shouyilvDescRadio.callOnClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * Registered only on the eight sort radios, which is why the cast to TraderSelectRadio holds.
     * The sortType field is not changed here; it only comes from the launching intent.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The local broadcast carries the clicked radio's view id under "CONTENT_PARAMETER", so
        // views listening for this action can tell which radio was chosen.
        Intent intent = new Intent("com.followMe.followMe.trader.select.radio.broadcast");
        intent.putExtra("CONTENT_PARAMETER", view.getId());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        TraderSelectRadio button = (TraderSelectRadio) view;
        // An order value of 0 reads as low to up, and any other value reads as up to low. For
        // example, a radio titled T with order 1 shows T, a space, then the up to low string.
        String orderString = button.getOrderBy() == 0 ? this.getString(R.string.low_to_up) : this.getString(R.string.up_to_low);
        String orderTitle = button.getTitle() + " " + orderString;
        orderTitleView.setText(orderTitle);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Enter hides the keyboard, runs the search and is consumed. Other keys return false so
        // default handling continues.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodUtil.hiddenInputMethod(this, view);


            performSearch();

            return true;
        }
        return false;
    }

    /**
     * Blank input returns with nothing changed. The text is not trimmed, so a name made only of
     * spaces still goes to the fragment.
     */
    private void performSearch() {
        final String username = userNameInput.getText();
        if (TextUtils.isEmpty(username)) {
            return;
        }
        userNameInput.clearFocus();
        InputMethodUtil.hiddenInputMethod(this, headerView);
        // The result container becomes visible on the first real search and is not hidden again
        // anywhere in this class.
        searchResultContainer.setVisibility(View.VISIBLE);
        resultFragment.searchCustomers(username, directionType, timeRange, sortType);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the filters follow the launching intent each time the screen
        // comes back to the front.
        getIntentData();
    }

    private void getIntentData() {
        Intent mIntent = getIntent();
        directionType = mIntent.getIntExtra("CONTENT_PARAMETER", directionType);
        timeRange = mIntent.getIntExtra("CONTENT_PARAMETER_2", timeRange);
        sortType = mIntent.getIntExtra("CONTENT_PARAMETER_3", sortType);
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }



}
