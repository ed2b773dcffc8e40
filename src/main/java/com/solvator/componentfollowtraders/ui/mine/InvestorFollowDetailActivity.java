/*
 * Shows one follow relationship between the user and a trader, using the follow record passed in
 * the launching intent to fill the header, the profit figures and the profit chart. Network calls
 * then fetch the trader-level risk-control settings, the follower account's own risk settings, the
 * trader's profile and whether the user already follows that trader. onCreate binds the views,
 * then runs initData, showAccountIndex and initChart, and calls loadData last, because those steps
 * read followModel and the index fields that initData takes from the intent. A local broadcast can
 * change the strategy, direction and following flag in followModel, which redraws the follow line
 * and can reload from the server. Tapping the risk area opens the risk-control editor with the
 * settings cached on that view's tag; a successful edit is redrawn here and reported to this
 * screen's caller as RESULT_OK.
 */
package com.solvator.componentfollowtraders.ui.mine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.User;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl;
import com.solvator.basiclib.net.api.inter.TradeBusiness;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.request.GetUserInfoWithReturnUserModel;
import com.solvator.basiclib.net.model.newmodel.response.VALLFollowReportModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.AccountRiskControlSettingModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskControlSettingModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskSettingModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskSymbol;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.SetFollowTimeModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.TraderRiskSettingsModel;
import com.solvator.basiclib.net.model.oldmodel.FollowModel;
import com.solvator.basiclib.net.model.oldmodel.FollowModelChart;
import com.solvator.basiclib.net.model.oldmodel.GetCustomerFollowReportRequestDataType;
import com.solvator.basiclib.net.model.oldmodel.TraderModelV2;
import com.solvator.basiclib.subscriber.BaseSubscriber;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.basiclib.widget.bottomlayout.userBottomMenu.UserBottomMenu;
import com.solvator.basiclib.widget.chart.lineChart.MPLineChart;
import com.solvator.basiclib.widget.imageview.AvatarImage;
import com.solvator.basiclib.widget.imageview.BrokerTypeImage;
import com.solvator.basiclib.widget.imageview.VitalityView;
import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.basiclib.widget.textview.IndexPadView;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.ui.riskcontrol.activity.SetRiskControlActivity;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.LineDataSet;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 投资者-跟随详情-跟随中
 */
public class InvestorFollowDetailActivity extends BaseActivity {

    public static final String TAG = "InvestorFollowDetailActivity";

    /**
     * Request code for SetRiskControlActivity; onActivityResult acts only on RESULT_OK with this
     * code.
     */
    public static final int REQUEST_CODE_SET_RISK = 1001;

    HeaderView headerView; // 头部

    AvatarImage avatarImage; // 头像

    TextView nickText; // 昵称

    BrokerTypeImage brokerTypeImage; // broker

    VitalityView vitalityView; //  vitality

    TextView attentionText; // 关注文本

    TextView fansText; // 粉丝文本

    private TextView followSettingText; // 跟随方式

    private MPLineChart lineChart; // 图表

    private TableViewItem maxProfitItem; // 区域1：最大跟随盈利

    private TableViewItem minProfitItem; // 区域2：最大跟随亏损

    private TableViewItem totalTradesItem; // 区域3：总跟随次数

    private TableViewItem lastFollowItem; // 区域4：最近跟随时间

    private TableViewItem standardLotsItem; // 累计跟单

    private UserBottomMenu bottomMenu; // 底部菜单

    private PullToRefreshScrollView scrollView;

    private IndexPadView indexPadView;

    private LinearLayout foldView; // 展开区域

    private TextView foldTextView; // 展开文本

    private TableViewItem maxPositionLotsItem;
    private TableViewItem maxPositionOrdersItem;
    private TextView profitText; // 跟随盈利
    private LinearLayout riskSetLayout; // 风控设置点击区域
    private TextView symbolLimitText; // 单品种上限
    private TextView stopFollowTimeText; // 停止投资交易时间
    private ImageView sampleImage; // 观摩标识
    private ViewGroup followSettingLayout; // 显示跟随设置

    /**
     * Trader account index from intent extra 3. It is shown in the index pad and passed to the
     * risk editor, while loadData uses followModel's own account index for the trader.
     */
    private int accountCurrentIndex; // 交易员帐号编号
    private int customerAccountIndex; // 跟随者账号编号
    private boolean isFollowing; // 判断，是否处于跟随中的状态
    private FollowModel followModel; // 跟随模型数据

    /**
     * Follower account-level risk settings from getRiskControlForAccount. They stay null until
     * that call succeeds and are handed to the risk editor as they are.
     */
    private RiskSettingModel riskSetting;

    private UserModel traderUser;
    private PromptPopupWindow promptPopupWindow;
    private TradeBusiness tradeBusiness;

    private boolean hasLoaded = false;

    /**
     * Localized weekday labels, indexed directly by SetFollowTimeModel.getWeekday(). They are
     * loaded in onCreate before loadData starts the request whose callback reads them.
     */
    String[] weekNames = null;

    private View.OnClickListener riskSetClickListener = v -> {

        // The tag is set only by showRiskSettings with a non-null model. Until settings arrive,
        // the tag is null and the user sees a toast instead of the editor.
        TraderRiskSettingsModel traderRiskSettingsModel = (TraderRiskSettingsModel) v.getTag();
        if(null == traderRiskSettingsModel) {
            ToastUtils.show(R.string.followtraders_not_get_risk);
            return;
        }
        // Builds a minimal trader with only the account index and user id. The report model's
        // follower account index is overwritten with the intent's value so that the editor targets
        // this follower account.
        TraderModelV2 trader = new TraderModelV2();
        trader.setAccountCurrentIndex(accountCurrentIndex);
        trader.setUserId(followModel.getTraderUserId());
        VALLFollowReportModel model = followModel.convertToVALLFollowReportModel();
        model.setFollowerAccountIndex(customerAccountIndex);
        SetRiskControlActivity.startForResult(InvestorFollowDetailActivity.this, trader
                , traderRiskSettingsModel
                , riskSetting
                , model
                , REQUEST_CODE_SET_RISK);

    };

    //展开点击事件
    private View.OnClickListener foldClickListener = new View.OnClickListener() {
        // Toggles the extra detail area between GONE and VISIBLE. The label names the action the
        // next tap will take: fold while expanded, unfold while collapsed.
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // 展开数据
            if (foldView.getVisibility() == View.GONE) {
                foldView.setVisibility(View.VISIBLE);
                foldTextView.setText(R.string.fold);
            } else {
                foldView.setVisibility(View.GONE);
                foldTextView.setText(R.string.unfold);
            }
            // Reports the click for analytics after the toggle.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    // 下拉刷新
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        // Reloads both risk-control requests. Only the trader-risk callback ends the refresh
        // indicator; the account-risk request finishes on its own.
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            loadData();
        }

        // Pull-up does nothing.
        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        }
    };

    /**
     * Must run after the views are bound in onCreate. Both account-index extras default to 0 and
     * the following flag defaults to false when absent.
     */
    private void initData() {
        Intent intent = getIntent();
        followModel = (FollowModel) intent.getSerializableExtra("CONTENT_PARAMETER"); // 接受传递的数据
        isFollowing = intent.getBooleanExtra("CONTENT_PARAMETER_2", false);
        accountCurrentIndex = intent.getIntExtra("CONTENT_PARAMETER_3", 0);
        customerAccountIndex = intent.getIntExtra("CONTENT_PARAMETER_4", 0);


        //跟随盈利
        TextViewUtil.setColorWithDollar(this,profitText, followModel.getProfit(), true);

         // 观摩标识
        sampleImage.setVisibility(View.GONE);

        // 标题
        String nickname = followModel.getNickName();
        headerView.setMainTitle(getString(R.string.follow) + " " + nickname);

        // 粉丝文本
        int value = 1 == followModel.getDirection() ? View.INVISIBLE : View.VISIBLE;
        fansText.setVisibility(value);
        // 昵称
        nickText.setText(nickname);
        // 头像
        avatarImage.setAvatar(followModel.getTraderUserId(), followModel.getNickName(), -1, -1);
        // 加载跟随信息
        refreshFollowInfo();

        // userModel is created at field initialization, so it exists here; only its id and
        // nickname come from the follow record.
        userModel.setId(followModel.getTraderUserId());
        userModel.setNickName(followModel.getNickName());

        // Asynchronous; the bottom menu is filled only when the trader profile returns.
        loadUserInfo();

        //区域数据
        if (null != followModel) {
            maxProfitItem.mTextContent("$" + DoubleUtil.format2Decimal(followModel.getMaxProfit()));
            // All area items use the fixed color_333333, so profit and loss are not coloured by
            // sign here.
            maxProfitItem.mTextContentColor(getResources().getColor(R.color.color_333333));
            minProfitItem.mTextContent("$" + DoubleUtil.format2Decimal(followModel.getMinProfit()));
            minProfitItem.mTextContentColor(getResources().getColor(R.color.color_333333));

            // 区域3：总跟随次数
            totalTradesItem.mTextContent(String.valueOf(followModel.getTotalTrades()) + getString(R.string.pen));
            totalTradesItem.mTextContentColor(getResources().getColor(R.color.color_333333));

            // 累计跟单
            standardLotsItem.mTextContent(String.valueOf(followModel.getStandardLots()) + getString(R.string.hand_unti));
            standardLotsItem.mTextContentColor(getResources().getColor(R.color.color_333333));

            // 区域4：最近跟随时间
            lastFollowItem.mTextContent(followModel.getBizLastFollow());
            lastFollowItem.mTextContentColor(getResources().getColor(R.color.color_333333));
        }


    }

    /**
     * Starts two independent requests with no fixed order of arrival. The trader-level request for
     * this trader, account and follower renders through showRiskSettings and ends the pull
     * refresh. The account-level request only caches riskSetting for the risk editor.
     */
    private void loadData() {
        GetCustomerFollowReportRequestDataType req = new GetCustomerFollowReportRequestDataType();
        GetCustomerFollowReportRequestDataType.GetCustomerFollowReportRequestData data = new GetCustomerFollowReportRequestDataType.GetCustomerFollowReportRequestData();
        req.setRequestData(data);
        req.setRequestType(150);

        data.setTraderUserID(followModel.getTraderUserId());
        data.setTraderAccountIndex(followModel.getAccountCurrentIndex());
        data.setCustomerAccountIndex(customerAccountIndex);

        User u = UserManager.getUserCopy();
        if (u != null) {
            u.getAccountListModel().getAccountIndex();
        }

        tradeBusiness.getRiskControlForTrader(this, followModel.getTraderUserId(), followModel.getAccountCurrentIndex(), customerAccountIndex, new ResponseCallback<RiskControlSettingModel>() {
            @Override
            public void onSuccess(RiskControlSettingModel data) {
                // A null settings object leaves the previous risk display and tag untouched. The
                // refresh ends either way.
                if(null != data.getSettings()) {
                    showRiskSettings(data.getSettings());
                }
                scrollView.onRefreshComplete();
            }

            @Override
            public void onFail(Throwable e) {
                // On failure only the refresh indicator is cleared, and the earlier risk values
                // remain.
                scrollView.onRefreshComplete();
            }
        });

        HttpManager.getInstance().getApi().getRiskControlForAccount(customerAccountIndex)
                .compose(RxUtils.Schedulers_io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseSubscriber<Response<AccountRiskControlSettingModel>>() {
                    @Override
                    public void onSuccess(Response<AccountRiskControlSettingModel> response) {
                        // Only a non-null response with data replaces riskSetting; otherwise the
                        // earlier value, possibly null, is kept.
                        if(null != response && null != response.getData()) {
                            riskSetting = response.getData().getSettings();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Draws two lines, trader total profit and follower total profit per chart point. Each x label
     * is re-rendered from the yyyyMMdd date into month/day form.
     */
    private void initChart() {
        if (followModel.getChart() != null && followModel.getChart().size() > 0) {
            List<Double> vprofitList = new ArrayList<>();
            List<String> dateList = new ArrayList<>();
            List<Double> hprofitList = new ArrayList<>();

            DateFormat xDateFormat = new SimpleDateFormat("MM/dd");
            DateFormat dateformat = new SimpleDateFormat("yyyyMMdd");

            for (FollowModelChart chart : followModel.getChart()) {
                try {
                    // The date is parsed before anything is added. A ParseException therefore
                    // skips the whole point and keeps the three lists the same length.
                    String dateStr = xDateFormat.format(dateformat.parse(chart.getDate()));
                    vprofitList.add(Double.valueOf(chart.getTraderTotalProfit()));
                    hprofitList.add(Double.valueOf(chart.getFollowerTotalProfit()));
                    dateList.add(dateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            lineChart.setData(vprofitList, dateList, getString(R.string.trader), hprofitList, getString(R.string.follower),
                    Legend.LegendHorizontalAlignment.CENTER, LineDataSet.Mode.LINEAR);
        } else {
            // With no chart data, a flat placeholder of five zero points is drawn. i = 0 labels
            // four days ago (getDateLabel(4)) and i = 4 labels today, so the axis runs oldest to
            // newest.
            List<String> dateList = new ArrayList<>();
            List<Double> vprofitList = new ArrayList<>();
            List<Double> hprofitList = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                dateList.add(getDateLabel(5 - i - 1));
                vprofitList.add(Double.valueOf(0));
                hprofitList.add(Double.valueOf(0));
            }
            lineChart.setData(vprofitList, dateList, getString(R.string.trader), hprofitList, getString(R.string.follower),
                    Legend.LegendHorizontalAlignment.CENTER, LineDataSet.Mode.LINEAR);
        }
    }

    /**
     * Renders the follow-setting line and toggles the views shown only while following. It is
     * called from initData and again after the status broadcast updates followModel. Strategy 1
     * pairs stategy_1 with the standard-lot unit, and any other value uses stategy_2 with the
     * multiple unit. For example, strategy 1 with setting "0.5" gives "(" + stategy_1 + " 0.5 " +
     * standard_hand + ")".
     */
    private void refreshFollowInfo() {
        int strategyType = followModel.getStrategyType();
        String strategyStr = strategyType == 1 ? getString(R.string.stategy_1) : getString(R.string.stategy_2);
        String handStr = strategyType == 1 ? getString(R.string.standard_hand) : getString(R.string.multiple);
        String followNumber = followModel.getFollowSetting();
        int direction = 1 == followModel.getDirection() ? View.INVISIBLE : View.VISIBLE;
        fansText.setVisibility(direction);

        followSettingText.setText("(" + strategyStr + " " + followNumber + " " + handStr + ")");
        // The attention text view displays the broker name here.
        attentionText.setText(followModel.getBrokerName());

        // Only the fold label and the follow-setting layout are toggled; foldView keeps its
        // current visibility.
        if (isFollowing) {
            foldTextView.setVisibility(View.VISIBLE);
            followSettingLayout.setVisibility(View.VISIBLE);
        } else {
            foldTextView.setVisibility(View.GONE);
            followSettingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses a local TradeBusinessImpl, not the tradeBusiness field, and passes the trader id as a
     * string. On success it sets user type 1, forces the id to the follow record's trader id,
     * feeds the bottom menu, and only then calls loadRelations, so the attention flag lands on a
     * menu that already has its user. Failures only print the stack trace.
     */
    private void loadUserInfo() {
        TradeBusinessImpl tradeBusiness = new TradeBusinessImpl();

        tradeBusiness.getUserInfo(this, "" + followModel.getTraderUserId(), followModel.getAccountCurrentIndex(), new ResponseCallback<GetUserInfoWithReturnUserModel>() {
            @Override
            public void onSuccess(GetUserInfoWithReturnUserModel data) {
                if (null != data) {
                    traderUser = data.getUser();

                    if (null != traderUser) {
                        traderUser.setUserType(1);
                        traderUser.setId(followModel.getTraderUserId());
                        bottomMenu.setUserModel(traderUser, true);
                        bottomMenu.setFollowModel(followModel, isFollowing);

                        loadRelations(followModel.getTraderUserId(), followModel.getAccountCurrentIndex());
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Shows the trader account index from the intent, not the follower's index.
     */
    private void showAccountIndex() {
        indexPadView.setText(String.valueOf(accountCurrentIndex));
    }

    // ---------------------------- 通讯 --------------------------------------
    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                intent.getIntExtra("CONTENT_PARAMETER", -1);
                boolean serverRefresh = intent.getBooleanExtra("CONTENT_PARAMETER_2", false);
                intent.getBooleanExtra("CONTENT_PARAMETER_3", false);
                boolean isFollowing = intent.getBooleanExtra("CONTENT_PARAMETER_4", false);
                double followNumber = intent.getDoubleExtra("CONTENT_PARAMETER_5", 0);
                int strategyType = intent.getIntExtra("CONTENT_PARAMETER_6", 1);
                int direction = intent.getIntExtra("CONTENT_PARAMETER_7", 1);

                // The follow number arrives as a double and becomes text, so 2 appears as "2.0" in
                // the follow-setting line.
                followModel.setFollowSetting(String.valueOf(followNumber));
                followModel.setStrategyType(strategyType);
                followModel.setDirection(direction);

                // Writes the activity field, which the local variable of the same name shadows,
                // before redrawing.
                InvestorFollowDetailActivity.this.isFollowing = isFollowing;
                refreshFollowInfo();

                // The risk settings are reloaded only when the sender asks for a server refresh.
                if(serverRefresh) {
                    loadData();
                }
            } catch (Exception e) {

            }
        }
    };

    /**
     * Local broadcast, so only senders in this process reach the receiver. It is registered in
     * onCreate and unregistered in onDestroy.
     */
    private void registerStatusReceiver() {
        IntentFilter filter = new IntentFilter("com.followMe.followMe.trader.follow.status.change");
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, filter);
    }

    private void unregisterStatusReceiver() {
        if (statusReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
        }
    }
    // ---------------------------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edited trader settings in extra "value" are redrawn, and showRiskSettings ignores a
        // null extra. This screen then marks its own result OK so its caller can tell that the
        // settings changed.
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SET_RISK) {
            showRiskSettings((TraderRiskSettingsModel) data.getSerializableExtra("value"));
            setResult(Activity.RESULT_OK);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before loadData runs at the end of onCreate.
        tradeBusiness = new TradeBusinessImpl();

        headerView = findViewById(R.id.head_view);
        avatarImage = findViewById(R.id.avatar_image);
        nickText = findViewById(R.id.activity_trader_detail_nick);
        brokerTypeImage = findViewById(R.id.activity_trader_detail_brokers);
        vitalityView = findViewById(R.id.vitality);
        attentionText = findViewById(R.id.activity_trader_detail_attention);
        fansText = findViewById(R.id.activity_trader_detail_funs);
        followSettingText = findViewById(R.id.tv_gsfs);
        lineChart = findViewById(R.id.chart);
        maxProfitItem = findViewById(R.id.area1);
        minProfitItem = findViewById(R.id.area2);
        totalTradesItem = findViewById(R.id.area3);
        lastFollowItem = findViewById(R.id.area4);
        standardLotsItem = findViewById(R.id.follow_hand);
        bottomMenu = findViewById(R.id.user_bottom_menu);
        scrollView = findViewById(R.id.scroll_view);
        indexPadView = findViewById(R.id.index_pad_view);
        foldView = findViewById(R.id.fold_view);
        foldTextView = findViewById(R.id.fold_text_view);
        foldTextView.setOnClickListener(foldClickListener);

        maxPositionLotsItem = findViewById(R.id.cczss);
        maxPositionOrdersItem = findViewById(R.id.zdccds);
        profitText = findViewById(R.id.gssy);
        riskSetLayout = findViewById(R.id.risk_set);
        symbolLimitText = findViewById(R.id.dpzsz);
        stopFollowTimeText = findViewById(R.id.tzjysj);
        sampleImage = findViewById(R.id.img_sam);
        followSettingLayout = findViewById(R.id.follow_setting_layout);

        headerView.bindActivity(this);

        // Order matters: initData fills followModel and the index fields that showAccountIndex,
        // initChart and the listeners read.
        initData();
        showAccountIndex();
        initChart();

        registerStatusReceiver();

        // 设置刷新、加载模式
        scrollView.setMode(PullToRefreshBase.Mode.DISABLED);
        scrollView.setOnRefreshListener(refreshListener);
        riskSetLayout.setOnClickListener(riskSetClickListener);

        // Loaded before loadData so that the asynchronous risk callback can index weekday names.
        weekNames = getResources().getStringArray(R.array.followtraders_week);

        loadData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterStatusReceiver();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * No presenter is used; this screen makes its network calls directly.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_investor_follow_detail;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Fills the position-limit items, the per-symbol limit text and the stop-follow schedule. It
     * then stores the model as the risk area's tag for the click listener. A null model returns
     * early and leaves the tag unchanged.
     */
    private void showRiskSettings(TraderRiskSettingsModel model) {
        if(null == model) {
            return;
        }

        // A non-positive limit reads as not limited. For example, max lots 0 shows not_limit,
        // while 2.5 shows "2.5" followed by the lot unit.
        maxPositionLotsItem.mTextContent(model.getMaxPositionLots() <= 0f?getString(R.string.not_limit):model.getMaxPositionLots() + getString(R.string.bzs));
        maxPositionLotsItem.mTextContentColor(getResources().getColor(R.color.color_333333));
        maxPositionOrdersItem.mTextContent(model.getMaxPositionOrders() <= 0f?getString(R.string.not_limit):model.getMaxPositionOrders() + getString(R.string.dan));
        maxPositionOrdersItem.mTextContentColor(getResources().getColor(R.color.color_333333));

        if(null != model) {
            StringBuilder cbStr = new StringBuilder();
            // Each symbol adds a "symbol:limit" line only when its limit text is non-empty. If no
            // symbol does, the previous text stays in place.
            List<RiskSymbol> rs = model.getSymbolList();
            if(null != rs) {
                String limitStr;
                for(RiskSymbol r: rs){
                    limitStr = r.getString(this, followModel.convertToVALLFollowReportModel());
                    if(!limitStr.isEmpty()) {
                        cbStr.append(r.getSymbol());
                        cbStr.append(":");
                        cbStr.append(limitStr);
                        cbStr.append("\n");
                    }
                }
            }
            if(!cbStr.toString().isEmpty()) {
                symbolLimitText.setText(cbStr.toString());
            }

            // Each stop period becomes one line: the weekday label, a full-width colon, then
            // two-digit hours joined by "、" and closed by "；". For example, weekday 1 with hours 9
            // and 14 gives weekNames[1] + "：09、14；". An empty list leaves the earlier text.
            List<SetFollowTimeModel> stopTime = model.getStopFollowPeriods();
            if(null != stopTime) {
                cbStr = new StringBuilder();
                for(SetFollowTimeModel s: stopTime) {
                    cbStr.append(weekNames[s.getWeekday()]);
                    cbStr.append("：");

                    List<Integer> hours = s.getHours();
                    if(null != hours) {
                        for(int i = 0; i < hours.size(); i++) {
                            Integer h = hours.get(i);
                            if(h < 10) {
                                cbStr.append("0");
                            }
                            cbStr.append(h);
                            if(i != hours.size() - 1) {
                                cbStr.append("、");
                            } else {
                                cbStr.append("；");
                            }
                        }
                    }
                    cbStr.append("\n");
                }
                if(!cbStr.toString().isEmpty()) {
                    stopFollowTimeText.setText(cbStr.toString());
                }
            }
        }
        // Tags only a non-null model, so the risk editor always receives the most recent settings
        // shown.
        riskSetLayout.setTag(model);
    }

    /**
     * Sets the bottom menu's attention flag when the trader id appears in the user's attention
     * list. It never clears the flag.
     */
    private void loadRelations(int traderUserId, int accountIndex) {
        TradeBusinessImpl tradeBusiness = new TradeBusinessImpl();
        tradeBusiness.getRelations(this)
                .subscribe(relationsModel -> {
                    if (null != relationsModel) {
                        for (Integer integer : relationsModel.getAttentions()) {
                            if (integer == traderUserId) {
                                bottomMenu.setIsAttention(true);
                            }
                        }
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Initialized with the object, so initData can write into it.
     */
    UserModel userModel = new UserModel();

    /**
     * Returns today minus beforeDay as MM/dd. Calendar normalizes a day below 1 into the previous
     * month, so beforeDay 4 on the 2nd of a month yields a date at the end of the month before.
     */
    private String getDateLabel(int beforeDay) {
        Calendar now = Calendar.getInstance();
        now.set(Calendar.DATE, now.get(Calendar.DATE) - beforeDay);
        DateFormat xDateFormat = new SimpleDateFormat("MM/dd");
        return xDateFormat.format(now.getTime());
    }
}
