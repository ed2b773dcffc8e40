/*
 * A card that shows an account's header texts and one or two equity line charts for a trade
 * record. The trader's own series goes in one chart and the follower series in a second, or a
 * single chart is used when only one applies. setData stores the RecordChartBean, fills the texts,
 * picks the layout case and calls bindChart for each chart. bindChart draws the entries, measures
 * the time span of the matching origin list, and installs a marker listener and an x-axis
 * formatter. Those callbacks treat each entry's x value as an index into the matching origin list
 * of the stored chartBean. setDelayData refreshes only the header texts.
 */
package com.solvator.componentsocial.widget.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.model.newmodel.response.SocialAccHistoryTradeModel;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.model.ViewModel.RecordChartBean;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TradeRecordChartWrapper extends ConstraintLayout {
    private FMOrderLineChart traderChart;
    private FMOrderLineChart fmrChart;

    private TextView accountText;
    private TextView traderText;
    private TextView brokerNameText;
    private TextView symbolText;
    private TextView traderTimeRangeText;
    private TextView traderOrderNumText;
    private TextView fmrOrderNumText;
    private TextView traderProfitHintText;
    private TextView fmrProfitHintText;
    private TextView traderProfitAmountText;
    private TextView handAmountText;
    private TextView fmrProfitAmountText;
    private View traderProfitLine;
    private View fmrProfitLine;

    /**
     * The marker and axis callbacks read this field at draw time rather than capturing it, so a
     * later setData changes what charts bound earlier look up.
     */
    private RecordChartBean chartBean = null;
    private Group traderGroup;
    private Group fmrGroup;

    /**
     * Each bindChart call overwrites them. Each chart's formatter and marker listener keep the
     * values computed when that chart was bound.
     */
    private boolean rangeOverWeek = false;
    private boolean rangeOverDay = false;

    public TradeRecordChartWrapper(Context context) {
        this(context, null);
    }

    /**
     * isTrader picks the colour and which origin list supplies times and values. xValues supplies
     * axis labels only when the span is over six days.
     */
    private void bindChart(FMOrderLineChart chart, ArrayList<Entry> values, boolean isTrader, ArrayList<String> xValues) {
        int color = (isTrader ? ResUtils.getColor(R.color.color_FB8F69) : ResUtils.getColor(R.color.color_ff6DA2FA));
        chart.showLineData(color, values);

        // The trader origin list must not be empty when it is read, or get(size - 1) throws. An
        // empty follower list gives a zero range. Times must parse as long.
        if (chartBean != null) {
            if (isTrader) {
                List<SocialAccHistoryTradeModel.MoneyCloseListBean> traderList = chartBean.getTraderOriginList();
                SocialAccHistoryTradeModel.MoneyCloseListBean lastItem = traderList.get(traderList.size() - 1);
                SocialAccHistoryTradeModel.MoneyCloseListBean firstItem = traderList.get(0);
                long diff = Long.parseLong(lastItem.getTime()) - Long.parseLong(firstItem.getTime());
                // Times are compared as seconds: 60*60*24 is 86400 (one day), and six times that
                // is 518400. Example: a first time of 1000 and a last of 91000 give a diff of
                // 90000, so overDay is true and overWeek false.
                rangeOverWeek = diff > (60 * 60 * 24 * 6);
                rangeOverDay = diff > (60 * 60 * 24);
            } else {
                List<SocialAccHistoryTradeModel.MoneyCloseCFListBean> fmrList = chartBean.getFollowerOriginList();

                long lastTime = 0;
                long firstTime = 0;
                // This case matches the last branch of setData, which plots moneyCloseList with
                // isTrader false. With no follower origin points, the span and the later lookups
                // come from the trader origin list.
                if (fmrList.size() == 0
                        && chartBean.getMoneyCloseList().size() > 0
                        && chartBean.getMoneyCloseCFList().size() == 0) {
                    List<SocialAccHistoryTradeModel.MoneyCloseListBean> traderList = chartBean.getTraderOriginList();
                    SocialAccHistoryTradeModel.MoneyCloseListBean lastItem = traderList.get(traderList.size() - 1);
                    lastTime = Long.parseLong(lastItem.getTime());
                    SocialAccHistoryTradeModel.MoneyCloseListBean firstItem = traderList.get(0);
                    firstTime = Long.parseLong(firstItem.getTime());
                } else if (fmrList.size() > 0) {
                    SocialAccHistoryTradeModel.MoneyCloseCFListBean lastItem = fmrList.get(fmrList.size() - 1);
                    lastTime = Long.parseLong(lastItem.getTime());
                    SocialAccHistoryTradeModel.MoneyCloseCFListBean firstItem = fmrList.get(0);
                    firstTime = Long.parseLong(firstItem.getTime());
                }
                // When neither list applies, both times stay 0, so diff is 0 and both flags become
                // false.
                long diff = lastTime - firstTime;
                rangeOverWeek = diff > (60 * 60 * 24 * 6);
                rangeOverDay = diff > (60 * 60 * 24);
            }
        }

        final boolean overWeek = rangeOverWeek;
        final boolean overDay = rangeOverDay;
        chart.setMarkViewText(new SocialMarkView.OnSetTextListener() {
            @Override
            @NotNull
            public CharSequence onSetLeftText(@Nullable Entry e, @Nullable Highlight highlight) {
                // Over a day the marker shows only the date; within a day it adds hours and
                // minutes. Example: a diff of 90000 gives "MM/dd".
                String pattern = overDay ? "MM/dd" : "MM/dd HH:mm";
                if (isTrader) {
                    // e must not be null. (int)Math.abs truncates the x value, so x = 2.7 reads
                    // index 2.
                    return DateUtils.numberDateFormat(chartBean.getTraderOriginList().get((int) Math.abs(e.getX())).getTime(), pattern);
                } else {
                    if (chartBean.getFollowerOriginList().size() == 0
                            && chartBean.getMoneyCloseList().size() > 0
                            && chartBean.getMoneyCloseCFList().size() == 0) {
                        return DateUtils.numberDateFormat(chartBean.getTraderOriginList().get((int) Math.abs(e.getX())).getTime(), pattern);
                    } else {
                        return DateUtils.numberDateFormat(chartBean.getFollowerOriginList().get((int) Math.abs(e.getX())).getTime(), pattern);
                    }
                }
            }

            @Override
            @NotNull
            public CharSequence onSetRightText(@Nullable Entry e, @Nullable Highlight highlight) {
                if (isTrader) {
                    // The value string is parsed with DoubleUtil.parseDouble and shown with two
                    // decimals.
                    return DoubleUtil.format2Decimal(DoubleUtil.parseDouble(chartBean.getTraderOriginList().get((int) Math.abs(e.getX())).getValue()));
                } else {
                    if (chartBean.getFollowerOriginList().size() == 0
                            && chartBean.getMoneyCloseList().size() > 0
                            && chartBean.getMoneyCloseCFList().size() == 0) {
                        return DoubleUtil.format2Decimal(DoubleUtil.parseDouble(chartBean.getTraderOriginList().get((int) Math.abs(e.getX())).getValue()));
                    } else {
                        return DoubleUtil.format2Decimal(DoubleUtil.parseDouble(chartBean.getFollowerOriginList().get((int) Math.abs(e.getX())).getValue()));
                    }

                }
            }
        });
        // Over six days the precomputed xValues strings label the axis. Otherwise each label is
        // the origin-list time formatted "MM/dd HH:mm". Indices past xValues' size fall back to
        // the last item.
        chart.getXAxis().setValueFormatter((float value, AxisBase axis) -> {
            // Rounds up, unlike the marker's truncation: a value of 2.3 gives index 3, so a label
            // between entries names the next one.
            int ceil = (int) Math.ceil(Math.abs(value));
            if (overWeek) {
                if (ceil < xValues.size()) {
                    return xValues.get(ceil);
                }
                // Example: with 5 xValues, a label at 4.2 gives ceil 5, which is out of range, so
                // index 4 is used.
                return xValues.get(xValues.size() - 1);
            }
            if (ceil < xValues.size()) {
                if (isTrader) {
                    return DateUtils.numberDateFormat(chartBean.getTraderOriginList().get(ceil).getTime(), "MM/dd HH:mm");
                } else {
                    if (chartBean.getFollowerOriginList().size() == 0
                            && chartBean.getMoneyCloseList().size() > 0
                            && chartBean.getMoneyCloseCFList().size() == 0) {
                        return DateUtils.numberDateFormat(chartBean.getTraderOriginList().get(ceil).getTime(), "MM/dd HH:mm");
                    } else {
                        return DateUtils.numberDateFormat(chartBean.getFollowerOriginList().get(ceil).getTime(), "MM/dd HH:mm");
                    }

                }
            } else {
                if (isTrader) {
                    return DateUtils.numberDateFormat(chartBean.getTraderOriginList().get(chartBean.getTraderOriginList().size() - 1).getTime(), "MM/dd HH:mm");
                } else {
                    if (chartBean.getFollowerOriginList().size() == 0
                            && chartBean.getMoneyCloseList().size() > 0
                            && chartBean.getMoneyCloseCFList().size() == 0) {
                        return DateUtils.numberDateFormat(chartBean.getTraderOriginList().get(chartBean.getTraderOriginList().size() - 1).getTime(), "MM/dd HH:mm");
                    } else {
                        return DateUtils.numberDateFormat(chartBean.getFollowerOriginList().get(chartBean.getFollowerOriginList().size() - 1).getTime(), "MM/dd HH:mm");
                    }
                }
            }
        });
    }

    private void initView() {
        traderChart = findViewById(R.id.chartTrader);
        fmrChart = findViewById(R.id.chartFmr);
        accountText = findViewById(R.id.tvAccount);
        traderText = findViewById(R.id.tvTrader);
        brokerNameText = findViewById(R.id.tvBrokerName);
        symbolText = findViewById(R.id.tvSymbol);
        traderTimeRangeText = findViewById(R.id.tvTimeRangTrader);
        traderOrderNumText = findViewById(R.id.tvOrderNumTrader);
        fmrOrderNumText = findViewById(R.id.tvOrderNumFmr);
        traderProfitHintText = findViewById(R.id.tvProfitHint);
        fmrProfitHintText = findViewById(R.id.tvFmrProfitHint);
        traderProfitAmountText = findViewById(R.id.tvProfitAmount);
        handAmountText = findViewById(R.id.tvHandAmount);
        fmrProfitAmountText = findViewById(R.id.tvFmrProfitAmount);
        traderProfitLine = findViewById(R.id.lineProfit);
        fmrProfitLine = findViewById(R.id.lineFmrProfit);
        traderGroup = findViewById(R.id.groupTrader);
        fmrGroup = findViewById(R.id.groupFmr);
    }

    @SuppressLint("SetTextI18n")
    public void setData(RecordChartBean info) {
        this.chartBean = info;
        accountText.setText(info.getNickName() + " #" + info.getAccountIndex());
        traderText.setText(info.getRole());
        brokerNameText.setText(info.getBrokerName());
        symbolText.setText(info.getSymbol());
        traderTimeRangeText.setText(info.getStartTime() + " - " + info.getEndTime());
        traderOrderNumText.setText(ChartHelper.Companion.formatPendingOrderText(info.getDealClose()));
        fmrOrderNumText.setText(ChartHelper.Companion.formatPendingOrderText(info.getDealCloseCF()));
        traderProfitAmountText.setText(info.getMoneyClose());
        handAmountText.setText(info.getLots());
        fmrProfitAmountText.setText(info.getMoneyCF());

        // A trader with both series gets two charts. A trader with only its own series gets one
        // chart. For a non-trader, or a trader with an empty moneyCloseList, the single chart gets
        // the follower colour and lookups.
        if (info.isTrader() && info.getMoneyCloseList().size() > 0 && info.getMoneyCloseCFList().size() > 0) {
            traderGroup.setVisibility(VISIBLE);
            fmrGroup.setVisibility(VISIBLE);
            bindChart(traderChart, info.getMoneyCloseList(), true, info.getMoneyCloseXValueList());
            bindChart(fmrChart, info.getMoneyCloseCFList(), false, info.getMoneyCloseCXValueFList());

            traderProfitHintText.setTextColor(ResUtils.getColor(R.color.color_FB8F69));
            traderProfitLine.setBackgroundColor(ResUtils.getColor(R.color.color_FB8F69));
            fmrProfitHintText.setVisibility(VISIBLE);
            fmrProfitLine.setVisibility(VISIBLE);
        } else if (info.isTrader() && info.getMoneyCloseList().size() > 0 && info.getMoneyCloseCFList().size() == 0) {
            traderGroup.setVisibility(VISIBLE);
            fmrGroup.setVisibility(GONE);
            bindChart(traderChart, info.getMoneyCloseList(), true, info.getMoneyCloseXValueList());

            traderProfitHintText.setTextColor(ResUtils.getColor(R.color.color_FB8F69));
            traderProfitLine.setBackgroundColor(ResUtils.getColor(R.color.color_FB8F69));
            fmrProfitHintText.setVisibility(GONE);
            fmrProfitLine.setVisibility(GONE);
        } else {
            traderGroup.setVisibility(VISIBLE);
            fmrGroup.setVisibility(GONE);
            // Passes moneyCloseList with isTrader false, so the chart takes the follower colour.
            // bindChart's fallback reads times from the trader origin list when the follower
            // origin list is empty.
            bindChart(traderChart, info.getMoneyCloseList(), false, info.getMoneyCloseXValueList());

            traderProfitHintText.setTextColor(ResUtils.getColor(R.color.color_ff6DA2FA));
            traderProfitLine.setBackgroundColor(ResUtils.getColor(R.color.color_ff6DA2FA));
            fmrProfitHintText.setVisibility(GONE);
            fmrProfitLine.setVisibility(GONE);
        }

        // Both charts are refreshed here, including fmrChart when its group is GONE and it was not
        // rebound in this call.
        traderChart.notifyDataSetChanged();
        traderChart.invalidate();

        fmrChart.notifyDataSetChanged();
        fmrChart.invalidate();
    }

    /**
     * Does not store info, so the chart lookups keep using the chartBean from the last setData.
     */
    public void setDelayData(RecordChartBean info) {
        accountText.setText(info.getNickName() + " #" + info.getAccountIndex());
        traderText.setText(info.getRole());
        brokerNameText.setText(info.getBrokerName());
    }


    public TradeRecordChartWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated before initView because every findViewById there depends on it.
     */
    public TradeRecordChartWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context)
                .inflate(R.layout.social_chart_trade_record, this);

        initView();
    }
}
