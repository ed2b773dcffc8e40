/*
 * Displays one follow-trading order, passed in as a serializable FollowTraderOrderItem, with a
 * paged list of the follow orders attached to its ticket. onCreate reads the item and the
 * orderType flag and wires the back button; if an item is present, it fills the header fields,
 * sets up the list and looks up the tips view. fillOrderInfo writes prices, lots, profit, times
 * and follower totals into the layout. setupList feeds each requested page from TradeBusiness into
 * the list view's own response callback. orderType drives the price line, the point string and the
 * adapter, and 0 shows the open-to-close price range.
 */
package com.solvator.componentfollowtraders.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl;
import com.solvator.basiclib.net.api.inter.TradeBusiness;
import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.OnlineTradeUtil;
import com.solvator.basiclib.utils.SpannableUtil;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.basiclib.widget.imageview.TraderBuyInIcon;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.adapter.TraderOrderDetailAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 跟单订单本单页面
 */
public class FollowOrderDetailActivity extends BaseActivity {

    private Context context;
    private TradeBusiness tradeBusiness;
    private TraderOrderDetailAdapter orderDetailAdapter;
    /**
     * Order kind from the launching intent, 0 when absent. It chooses the price line format and is
     * also handed to the adapter and the point formatter.
     */
    private int orderType;

    private TextView tipsView;
    private TextView symbolView;
    private TextView cnNameView;

    /**
     * The item travels as a Serializable extra, so FollowTraderOrderItem must stay serializable
     * for the cast in onCreate to work.
     */
    public static void start(Activity activity, FollowTraderOrderItem followTraderOrderItem, int orderType) {
        Intent intent = new Intent();
        intent.setClass(activity, FollowOrderDetailActivity.class);
        intent.putExtra("CONTENT_PARAMETER", followTraderOrderItem);
        intent.putExtra("CONTENT_PARAMETER_2", orderType);
        activity.startActivity(intent);
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_follow_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        tradeBusiness = new TradeBusinessImpl();
        Intent intent = getIntent();
        // getSerializableExtra gives null when the extra is missing; the early return below then
        // leaves only the back button wired and the title unset.
        FollowTraderOrderItem orderItem = (FollowTraderOrderItem) intent.getSerializableExtra("CONTENT_PARAMETER");
        orderType = intent.getIntExtra("CONTENT_PARAMETER_2", 0);
        TextView tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        XRecyclerViewWithLoadingEx listView = findViewById(R.id.listview);
        if (orderItem == null) {
            return;
        }
        // The title is the ticket label resource followed by the ticket number, for example the
        // label then 12345.
        tvTitle.setText(getString(R.string.ticket_number) + orderItem.getTICKET());
        fillOrderInfo(orderItem);
        setupList(listView, orderItem.getTICKET());
        initTipsView();
    }

    private void fillOrderInfo(FollowTraderOrderItem followTraderOrderItem) {
        // A stop loss or take profit of zero or below means none is set, so the field is left
        // empty rather than showing 0.0.
        double sl = followTraderOrderItem.getSL();
        TextView stopLoseValue = findViewById(R.id.stop_lose_value);
        stopLoseValue.setText(sl > 0 ? sl + "" : "");

        double tp = followTraderOrderItem.getTP();
        TextView stopWinValue = findViewById(R.id.stop_win_value);
        stopWinValue.setText(tp > 0 ? tp + "" : "");

        symbolView = findViewById(R.id.trader_type);
        symbolView.setText(followTraderOrderItem.getSYMBOL());

        cnNameView = findViewById(R.id.cn_name);
        // This must run after symbolView and cnNameView are assigned just above, because
        // setCnNameAndSymbol writes to both.
        setCnNameAndSymbol(followTraderOrderItem);

        TraderBuyInIcon cmdView = findViewById(R.id.trader_in_or_out);
        cmdView.setCMD(followTraderOrderItem.getCMD());

        TextView volumeView = findViewById(R.id.number);
        volumeView.setText(DoubleUtil.format2Decimal(followTraderOrderItem.getStandardLots()) + getString(R.string.standard_hand));

        TextView tradeVolumeView = findViewById(R.id.broker_hands_value);
        tradeVolumeView.setText(followTraderOrderItem.getVOLUME() + getString(R.string.hand));

        TextView profitView = findViewById(R.id.profit);
        TextViewUtil.setColorWithDollar(this, profitView, followTraderOrderItem.getPROFIT());

        TextView pointView = findViewById(R.id.point);
        String point = OnlineTradeUtil.getPointString(followTraderOrderItem, orderType);
        pointView.setText(point + getString(R.string.dot));

        TextView openTimeView = findViewById(R.id.kcsj_value);
        openTimeView.setText(followTraderOrderItem.getOPEN_TIME());
        TextView closeTimeView = findViewById(R.id.pcsj_value);
        closeTimeView.setText(followTraderOrderItem.getCLOSE_TIME());

        TextView timeCurrentView = findViewById(R.id.kcjg_pcjg);

        // For orderType 0 the line reads open price, a dash, then the close price from
        // SpannableUtil, for example 1.1 - 1.2. TextUtils.concat keeps any spans on the close
        // price. Other types show only the open price.
        if (orderType == 0) {
            timeCurrentView.setText(TextUtils.concat("" + followTraderOrderItem.getOPEN_PRICE(),
                    " - ", SpannableUtil.getOnlinePriceString(context, "" + followTraderOrderItem.getCLOSE_PRICE(), 0)));
        } else {
            timeCurrentView.setText(followTraderOrderItem.getOPEN_PRICE() + "");
        }
        View pcsjView = findViewById(R.id.pcsj);
        // With no close time, the close label and value become INVISIBLE rather than GONE, so they
        // keep their space in the layout.
        if (TextUtils.isEmpty(followTraderOrderItem.getCLOSE_TIME())) {
            pcsjView.setVisibility(View.INVISIBLE);
            closeTimeView.setVisibility(View.INVISIBLE);
        } else {
            pcsjView.setVisibility(View.VISIBLE);
            closeTimeView.setVisibility(View.VISIBLE);
        }

        // 跟单人数

        TextView followNumberView = findViewById(R.id.follow_number_value);
        TextView followLotsView = findViewById(R.id.follow_lots_value);
        TextView profitRatioView = findViewById(R.id.profitRatio_value);

        followNumberView.setText(followTraderOrderItem.getFollowedLogin() + getString(R.string.person));
        followLotsView.setText(DoubleUtil.formatDecimal(followTraderOrderItem.getFollowedStandardLots(), 2)
                + context.getString(R.string.standard_hand));
        // The profit ratio arrives as a fraction and is scaled to a percent, so 0.1234 is shown as
        // 12.34%.
        profitRatioView.setText(DoubleUtil.formatDecimal(followTraderOrderItem.getProfitRatio() * 100, 2) + "%");
    }

    /**
     * List pages are zero-based, while the request sends pageIndex + 1 with page size 15 and
     * status OPEN, so page 0 asks the server for page 1. Results and failures go straight to the
     * list view's response callback, with -1 as onSuccess's second argument. loadRequestData at
     * the end starts the first request.
     */
    private void setupList(final XRecyclerViewWithLoadingEx listView, final int ticket) {
        orderDetailAdapter = new TraderOrderDetailAdapter(context, null, orderType);
        listView.setAdapter(orderDetailAdapter);
        listView.setRequestDataListener(new XRecyclerViewWithLoadingEx.RequestDataListener() {
            @Override
            public void requestData(int pageIndex) {
                tradeBusiness.getFollowOrdersOfOrder(FollowOrderDetailActivity.this, pageIndex + 1, 15, ticket,
                        "OPEN", new ResponseCallback<ArrayList<FollowTraderOrderItem>>() {
                            @Override
                            public void onSuccess(ArrayList<FollowTraderOrderItem> followTraderOrderItems) {
                                listView.getResponseCallback().onSuccess(followTraderOrderItems, -1);
                            }

                            @Override
                            public void onFail(Throwable e) {
                                listView.getResponseCallback().onFail(e);
                            }
                        });
            }
        });
        listView.loadRequestData();
    }

    private void initTipsView() {
        tipsView = findViewById(R.id.tips);
    }

    private void setCnNameAndSymbol(FollowTraderOrderItem followTraderOrderItem) {
        // The name starts hidden and is shown only when the order data manager returns a non-empty
        // name for this broker and symbol pair. A non-empty standard symbol replaces the raw
        // symbol set in fillOrderInfo. Any exception is printed, and the views stay as already
        // set.
        try {
            cnNameView.setVisibility(View.GONE);
            String cnName = OnlineOrderDataManager.getInstance().getChineseName(
                    followTraderOrderItem.getBrokerID(), followTraderOrderItem.getSYMBOL());
            if (!TextUtils.isEmpty(cnName)) {
                cnNameView.setText(cnName);
                cnNameView.setVisibility(View.VISIBLE);
            } else {
                cnNameView.setVisibility(View.GONE);
            }
            String symbolMId = followTraderOrderItem.getStandardSymbol();
            if (!TextUtils.isEmpty(symbolMId)) {
                symbolView.setText(symbolMId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按指定精度格式化价格，价格为0时返回空串
     */
    public String formatPrice(double price, int digits) {
        // The exact comparison with 0 returns an empty string only for a zero price; any other
        // value, negatives included, is formatted to the given number of digits.
        if (0 == price) {
            return "";
        }
        return StringUtils.getStringByDigits(price, digits);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
