/*
 * A custom ConstraintLayout that inflates a layout holding a combined chart, a no-data label and
 * three check boxes, and plots profit history either as up to three lines or as one line over
 * bars. Callers set trader mode through setTrader and then push data through setLineChartData or
 * setBarChartData. Each load builds a fresh CombinedData and installs x-axis date formatters and
 * marker-text callbacks that close over the passed lists, then sets the data and derives the
 * y-axis bounds and x label count. The check boxes drive onCheckedChanged, which toggles
 * visibility and highlighting of the data sets cached by the last load, while the marker text
 * reads the boxes' checked state each time it is shown. Input with no data switches to a
 * placeholder state with "- -" axis labels.
 */
package com.solvator.componentfollowtraders.widget.chart;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.widget.chart.FMCustomCombinedMarkerChart;
import com.solvator.basiclib.widget.chart.MultipleMarkView;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.TradeScoreFragment;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.BarLineChartNewTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

/**
 * 跟单详情 交易历史 收益走势
 */
public class TradeProfitHistoryChartWrapper extends ConstraintLayout implements
        CompoundButton.OnCheckedChangeListener {
    /**
     * Compared against dateMode by the bar-chart formatters: TYPE_DAY gives day-level axis and
     * marker text, and any other value gives month-level text.
     */
    public static final int TYPE_DAY     = 0;
    public static final int TYPE_MONTH   = 1;

    private CheckBox              cbAllProfit;
    private CheckBox              cbDayProfit;
    private CheckBox              cbFollowProfit;
    private OnItemClickListener   itemClickListener;
    private FMCustomCombinedMarkerChart    chart;
    private TextView tvNoData;
    /**
     * Starts at 0, which equals TYPE_DAY; updateCheckBoxState resets it to TYPE_DAY in non-trader
     * mode.
     */
    private int dateMode = 0;
    private int DATE_MODE_DEFAULT = 2;
    /**
     * Filled by the most recent data load and read by onCheckedChanged to toggle visibility and
     * highlighting; each stays null until a load creates the matching data set.
     */
    private LineData lineData;
    private BarData barData;
    private BarDataSet barDataSet;
    private LineDataSet lineDataSet1;
    private LineDataSet lineDataSet2;
    private LineDataSet lineDataSet3;
    private Context context;
    /**
     * Optional callback told about a chart selection, with this wrapper passed as the argument.
     */
    private ChartValueSelectedImpl          chartValueSelectedListener;

    /**
     * 是否是跟单员
     */
    private boolean    isTrader;
    /**
     * Kept in all, day, follow order so that index i lines up with line data set i in
     * setLineChartData.
     */
    private List<CheckBox> checkBoxes;

    /**
     * Chains to the three-argument constructor with no attributes and style 0.
     */
    public TradeProfitHistoryChartWrapper(Context context) {
        this(context, null);
    }

    public TradeProfitHistoryChartWrapper(Context context, @androidx.annotation.Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Order matters: the layout must be inflated before initView can find its children, and
     * initChart and initListener use the chart and boxes that initView looks up.
     */
    public TradeProfitHistoryChartWrapper(Context context, @androidx.annotation.Nullable AttributeSet attributeSet,
                                          int defStyle) {
        super(context, attributeSet, defStyle);
        // Attaches the inflated children directly to this layout, so findViewById on this view
        // reaches them.
        LayoutInflater.from(context).inflate(R.layout.followtrader_chart_profit_history, this);
        initView(context);
        initChart();
        initListener();
    }

    /**
     * One-time chart styling; the axis bounds, formatters and label counts that depend on the data
     * are set again on every load.
     */
    private void initChart() {

        /*
         Description 描述
          */
        chart.getDescription().setEnabled(false);
        //背景颜色
        chart.setBackgroundColor(Color.WHITE);
        //是否绘制背景色矩形
        chart.setDrawGridBackground(false);
        // 是否绘制BarChart的阴影。所谓阴影，其实就是每个柱形后有一个淡灰色的柱形
        chart.setDrawBarShadow(false);
        // Highlights land on the tapped entry rather than on the whole bar group at that x.
        chart.setHighlightFullBarEnabled(false);
        // Bars are drawn first so that the lines paint on top of them.
        chart.setDrawOrder(
                new CombinedChart.DrawOrder[] { CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE,
                        CombinedChart.DrawOrder.SCATTER });
        //是否显示 图例说明
        chart.getLegend().setEnabled(false);
        //不支持缩放
        chart.setScaleEnabled(false);
        // Pinch zoom is turned off along with scaling, so the visible range is fixed by
        // invalidateWithLabelCounts.
        chart.setPinchZoom(false);
        //允许标线移出区域
        chart.setOverflowCoordinateLine(true);

        //x y轴
        XAxis xAxis = chart.getXAxis();
        //x轴 线条文字
        xAxis.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10)));
        //true绘制网格线，默认为true
        xAxis.setDrawGridLines(false);
        //x轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Entries use integer x indexes from 0, so -0.5 leaves half a slot before the first point;
        // the loads add +0.5 to the maximum to match.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7));
        xAxis.setAxisLineWidth(1f);
        //是否显示x轴线
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ResUtils.getColor(R.color.color_bcbcbc));

        // Keeps the first and last x labels from being cut at the chart edges.
        xAxis.setAvoidFirstLastClipping(true);

        YAxis axisLeft = chart.getAxisLeft();

        //设置有几个格子
        axisLeft.setDrawGridLines(true);
        // Six y labels give five intervals, which matches the (6 - 1) division and the five-step
        // loop in setMaxMin.
        axisLeft.setLabelCount(6);
        axisLeft.setDrawLabelsAboveGridLines(true);

        axisLeft.setDrawAxisLine(false);
        axisLeft.setGridColor(ResUtils.getColor(R.color.color_f7f7f7));

        axisLeft.setTextColor(ResUtils.getColor(R.color.color_bcbcbc));
        axisLeft.setGridLineWidth(1f);
        axisLeft.setDrawZeroLine(true);
        axisLeft.setZeroLineColor(ResUtils.getColor(R.color.color_f7f7f7));
        axisLeft.setZeroLineWidth(1f);
        axisLeft.setXOffset(11f);
        // Library top and bottom padding is zeroed because setMaxMin adds its own headroom when it
        // computes the bounds.
        axisLeft.setSpaceTop(0f);
        axisLeft.setSpaceBottom(0f);
        axisLeft.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10)));
        // 隐藏 右边的轴线数值
        YAxis axisRight = chart.getAxisRight();
        // Only the left axis carries values; the right axis is hidden completely.
        axisRight.setEnabled(false);
    }

    /**
     * The wrapper handles the box changes itself. Chart selections are passed on to the external
     * listener, and clearing a selection is ignored.
     */
    private void initListener() {
        cbAllProfit.setOnCheckedChangeListener(this);
        cbDayProfit.setOnCheckedChangeListener(this);
        cbFollowProfit.setOnCheckedChangeListener(this);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The external listener is optional and may be set after construction, so it is
                // checked on every selection.
                if (chartValueSelectedListener != null) {
                    chartValueSelectedListener.onValueSelected(TradeProfitHistoryChartWrapper.this);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Keeps the context and looks up the child views that the rest of the class reads.
     */
    private void initView(Context context) {
        this.context = context;
        tvNoData = findViewById(R.id.tv_no_data);
        cbAllProfit = (CheckBox) findViewById(R.id.barchart_cb_allprofit);
        cbDayProfit = (CheckBox) findViewById(R.id.barchart_cb_day_profit);
        cbFollowProfit = (CheckBox) findViewById(R.id.barchart_cb_followprofit);
        chart = findViewById(R.id.chartSelectedLayout);
        // Insertion order defines the box-to-data-set index mapping used when a line chart is
        // loaded.
        checkBoxes = new ArrayList<>();
        checkBoxes.add(cbAllProfit);
        checkBoxes.add(cbDayProfit);
        checkBoxes.add(cbFollowProfit);

    }

    /**
     * With more entries than labelCount, only 3 evenly spaced labels are forced. Otherwise one
     * label per entry is forced. For example, 30 entries with labelCount 5 give 3 labels, and 4
     * entries give 4 labels.
     */
    private void invalidateWithLabelCounts(int entryCount, int labelCount) {

        XAxis xAxis = this.chart.getXAxis();
        if (entryCount > labelCount) {
            xAxis.setLabelCount(3, true);
            xAxis.setDrawLabelsAtEntries(true);
        } else {
            xAxis.setLabelCount(entryCount, true);
            xAxis.setDrawLabelsAtEntries(true);
        }
        // Minimum and maximum visible range both equal the entry count, so the whole series fits
        // on screen without scrolling.
        this.chart.setVisibleXRange(entryCount, entryCount);
        // Makes the chart recompute from the new axis settings before the redraw that the caller
        // requests next.
        chart.notifyDataSetChanged();
    }

    /**
     * In trader mode the follow box is hidden and the day box is relabelled for the bar series.
     * Otherwise the follow box is shown and dateMode goes back to TYPE_DAY. It runs from setTrader
     * and at the start of each bar load.
     */
    private void updateCheckBoxState() {
        if (isTrader()) {
            cbFollowProfit.setVisibility(GONE);
            cbDayProfit.setText(ResUtils.getString(R.string.followtraders_day_income));
            cbDayProfit.setButtonDrawable(R.drawable.selector_profit_current);
        } else {
            dateMode = TYPE_DAY;
            cbFollowProfit.setVisibility(VISIBLE);
            cbDayProfit.setText(ResUtils.getString(R.string.followtraders_self_profit));
            cbDayProfit.setButtonDrawable(R.drawable.selector_profit_self);
        }
    }

    /**
     * Derives y bounds from the loaded data's extremes and must run after chart.setData. Headroom
     * is 40% of the range above and 10% below, and the span is split into five integer steps.
     * Example, non-trader, yMin -5 and yMax 50: the range is 55, the top is about 72, the bottom
     * about -10.5 and floors to -11, and the step is ceil(82.5/5) = 17. The axis then runs from
     * -11 to 74, with labels -11, 6, 23, 40, 57, 74.
     */
    private void setMaxMin() {
        CombinedData data = chart.getData();
        double maxYAxisT = data.getYMax();
        double minYAxisTemp = data.getYMin();

        // Trader mode forces zero into range: all-positive data gets a minimum of 0 and
        // all-negative data a maximum of 0.
        if (isTrader) {
            if (minYAxisTemp > 0) {
                minYAxisTemp = 0;
            }
            if (maxYAxisT < 0) {
                maxYAxisT = 0;
            }
        }
        double diffTemp = Math.abs(maxYAxisT - minYAxisTemp);
        double value1 = maxYAxisT;

        // For values of a million or more with a range under 30% of the maximum, headroom is 30%
        // of the value itself. For example, max 2,000,000 and min 1,900,000 give a top of
        // 2,600,000, which keeps a nearly flat line from hugging the top.
        if (Math.abs(value1) >= 1000000 && diffTemp < Math.abs(value1) * 0.3) {
            value1 = value1 + (Math.abs(value1) * 0.3);
        } else {
            value1 = value1 + diffTemp * 0.4f;
        }

        double value2 = minYAxisTemp;
        value2 = value2 - (diffTemp * 0.1f);

        double steps = Math.abs(Math.ceil(Math.abs(value1 - value2) / ((double) (6 - 1))));
        // Clamps the step to at least 1; all-zero data gives a range of 0, so the axis becomes 0
        // to 5 instead of collapsing.
        if (steps < 1) {
            steps = 1;
        }

        // 从最小值起累加5个步长得到最大值
        float minYAxis = (float) Math.floor(value2);
        // Adds five steps to the floored minimum, so every grid line sits a whole step apart
        // starting from the minimum.
        for (int i = 0; i < 5; i++) {
            float temp;
            if (minYAxis == 0) {
                temp = 0;
            } else {
                temp = minYAxis;
            }
            minYAxis = (float) (temp + steps);
        }

        chart.getAxisLeft().setAxisMaximum(minYAxis);
        // The minimum uses the same floor as the loop start, so the top ends exactly five steps
        // above it.
        chart.getAxisLeft().setAxisMinimum((float) Math.floor(value2));

    }

    /**
     * Shows an empty chart with x labels hidden, a fixed 0 to 100 y range with "- -" labels, and
     * the no-data text. Both load methods later replace the left-axis formatter and turn the x
     * labels back on.
     */
    private void setNoDataState() {
        CombinedData combinedData = new CombinedData();
        chart.getXAxis().setDrawLabels(false);
        chart.getAxisLeft().setAxisMaximum(100f);
        chart.getAxisLeft().setAxisMinimum(0);
        chart.getAxisLeft().setValueFormatter((value, axis) -> "- -");
        chart.setData(combinedData);
        chart.invalidate();
        tvNoData.setVisibility(VISIBLE);
    }

    public boolean isTrader() {
        return isTrader;
    }

    /**
     * Non-trader view with three lines. Each xDatas string holds epoch seconds for the entry whose
     * x is its index, and the detail arrays give the exact value per index for the marker. The
     * placeholder is shown only when all four lists are null or empty; otherwise xDatas.size() is
     * read, so it must be non-null.
     */
    public void setLineChartData(List<Entry> allProfitEntries, List<Entry> selfProfitEntries,
                          List<Entry> followProfitEntries, List<String> xDatas, SparseArray<Double> allProfitDetailDatas, SparseArray<Double> selfProfitDetailDatas, SparseArray<Double> followProfitDetailDatas) {
        if ((allProfitEntries == null || allProfitEntries.size() == 0) &&
                (selfProfitEntries == null || selfProfitEntries.size() == 0) &&
                (followProfitEntries == null || followProfitEntries.size() == 0) &&
                (xDatas == null || xDatas.size() == 0)) {
            setNoDataState();
        } else {
            tvNoData.setVisibility(GONE);
            CombinedData combinedData = new CombinedData();
            //折线、
            int[] color = new int[]{ResUtils.getColor(R.color.followtraders_color_ff8d00), ResUtils.getColor(R.color.followtraders_color_0d71e2), ResUtils.getColor(R.color.followtraders_color_e0d9cf)};
            String[] keyNames = new String[]{ResUtils.getString(R.string.followtraders_all_profit), ResUtils.getString(R.string.followtraders_self_profit), ResUtils.getString(R.string.follow_profit)};
            // The loop below pairs data set i with check box i, so it relies on at least three
            // data sets in all, self, follow order.
            lineData = TradeScoreFragment.createLineData(keyNames, color, true, allProfitEntries, selfProfitEntries, followProfitEntries);
            //开始勾选 和 关闭的情况
            for (int i = 0; i < checkBoxes.size(); i++) {
                ILineDataSet dateSet = lineData.getDataSets().get(i);
                dateSet.setVisible(checkBoxes.get(i).isChecked());
            }

            combinedData.setData(lineData);

            // Caches the sets so that onCheckedChanged can toggle them later without a reload.
            if (lineData != null && lineData.getDataSets() != null) {
                if (lineData.getDataSets().size() > 0) {
                    lineDataSet1 = (LineDataSet) this.lineData.getDataSets().get(0);
                }
                if (lineData.getDataSets().size() > 1) {
                    lineDataSet2 = (LineDataSet) this.lineData.getDataSets().get(1);
                }
                if (lineData.getDataSets().size() > 2) {
                    lineDataSet3 = (LineDataSet) this.lineData.getDataSets().get(2);
                }
            }

            // Adds half a slot after the last entry, mirroring the -0.5 minimum set in initChart.
            chart.getXAxis().setAxisMaximum(combinedData.getXMax() + 0.5f);
            // Rounds the axis value to an index, so 2.4 reads xDatas[2]; an index past the end
            // falls back to the last string. The seconds are multiplied by 1000 for the
            // millisecond-based DateTime.
            chart.getXAxis().setValueFormatter((value, axis) -> {
                int index = Math.abs(Math.round(value));
                if (index < 0) {
                    return "";
                }

                String xValue;
                if (xDatas.size() > index) {
                    xValue = xDatas.get(index);
                } else {
                    xValue = xDatas.get(xDatas.size() - 1);
                }

                // A null string in xDatas falls back to the current time, so the label still
                // renders.
                long m = System.currentTimeMillis();
                if (xValue != null) {
                    m = Long.parseLong(xValue) * 1000;
                }

                // Formats in the default time zone as two-digit year, month and day.
                return new DateTime(m).toString("yy/MM/dd");
            });

            // The marker's left text is the year, a line break, then the month padded to two
            // digits and the day unpadded; for example, month 3 and day 7 give "03/7" under the
            // year.
            chart.setOnMarkerViewSetText(new MultipleMarkView.OnSetTextListener() {
                @org.jetbrains.annotations.NotNull
                @Override
                public CharSequence onSetLeftText(@Nullable Entry e, @Nullable Highlight highlight) {
                    // Returns blank for a missing entry or an x beyond the end of xDatas, so the
                    // index read below stays in bounds.
                    if (e == null || xDatas == null || xDatas.size() <= (int) e.getX()) {
                        return "";
                    }
                    int index = Math.abs((int) e.getX());

                    String xValue;
                    xValue = xDatas.get(index);

                    AbstractDateTime nowLocalDate = new DateTime(Long.parseLong(xValue) * 1000L);
                    String nowDay = "";
                    if (nowLocalDate.getMonthOfYear() >= 10) {
                        nowDay = nowDay + nowLocalDate.getMonthOfYear();
                    } else {
                        nowDay = nowDay + "0" + nowLocalDate.getMonthOfYear();
                    }
                    nowDay = nowLocalDate.getYear() + "\n" + nowDay + "/" + nowLocalDate.getDayOfMonth();
                    return nowDay;
                }

                @org.jetbrains.annotations.NotNull
                @Override
                public CharSequence onSetRightText(@Nullable Entry e, @Nullable Highlight highlight) {
                    if (e == null) {
                        return "";
                    }

                    int index = Math.abs((int) e.getX());

                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    if (cbAllProfit.isChecked() &&
                            allProfitDetailDatas != null &&
                            allProfitDetailDatas.size() > index) {
                        spannableStringBuilder.append(ResUtils.getString(R.string.followtraders_all_profit));
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.white_80)), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (allProfitDetailDatas.get(index) >= 0) {
                            spannableStringBuilder.append(" $").append(DoubleUtil.format2DecimalAndSetComma(allProfitDetailDatas.get(index)));
                        } else {
                            spannableStringBuilder.append(" -$").append(DoubleUtil.format2DecimalAndSetComma(Math.abs(allProfitDetailDatas.get(index))));
                        }
                    }

                    if (cbDayProfit.isChecked() &&
                            selfProfitDetailDatas != null &&
                            selfProfitDetailDatas.size() > index) {
                        // A line break is added only when an earlier series already wrote text, so
                        // the marker never starts with an empty line.
                        if (spannableStringBuilder.length() > 0) {
                            spannableStringBuilder.append("\n");
                        }
                        int length = spannableStringBuilder.length();
                        spannableStringBuilder.append(ResUtils.getString(R.string.followtraders_self_profit));
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.white_80)), length, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (selfProfitDetailDatas.get(index) >= 0) {
                            spannableStringBuilder.append(" $").append(DoubleUtil.format2DecimalAndSetComma(selfProfitDetailDatas.get(index)));
                        } else {
                            spannableStringBuilder.append(" -$").append(DoubleUtil.format2DecimalAndSetComma(Math.abs(selfProfitDetailDatas.get(index))));
                        }
                    }

                    if (cbFollowProfit.isChecked() &&
                            followProfitDetailDatas != null &&
                            followProfitDetailDatas.size() > index) {
                        if (spannableStringBuilder.length() > 0) {
                            spannableStringBuilder.append("\n");
                        }

                        int length = spannableStringBuilder.length();
                        spannableStringBuilder.append(ResUtils.getString(R.string.follow_profit));
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.white_80)), length, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (followProfitDetailDatas.get(index) >= 0) {
                            spannableStringBuilder.append(" $").append(DoubleUtil.format2DecimalAndSetComma(followProfitDetailDatas.get(index)));
                        } else {
                            spannableStringBuilder.append(" -$").append(DoubleUtil.format2DecimalAndSetComma(Math.abs(followProfitDetailDatas.get(index))));
                        }
                    }
                    return spannableStringBuilder;
                }
            }, R.layout.widget_multi_markview);

            // Rounds up to whole dollars and puts the sign before the dollar sign: 12.3 becomes
            // "$13" and -12.3 becomes "-$13".
            chart.getAxisLeft().setValueFormatter((value, axis) -> {
                if (value >= 0) {
                    return "$" + ((int) Math.ceil(value));
                } else {
                    return "-$" + ((int) Math.ceil(Math.abs(value)));
                }
            });
            // Restores the x labels that setNoDataState turns off.
            chart.getXAxis().setDrawLabels(true);
            chart.setData(combinedData);

            // Must follow setData, because setMaxMin reads the bounds from chart.getData().
            setMaxMin();

            // The x string count drives the label count, with 5 as the threshold above which only
            // 3 labels are drawn.
            invalidateWithLabelCounts(xDatas.size(), 5);
            // Schedules the redraw for the next animation frame.
            chart.postInvalidateOnAnimation();
        }
    }

    /**
     * Trader view: one cumulative line over a bar series of period profit. updateCheckBoxState
     * runs first so that box labels and visibility match trader mode before the data is shown. The
     * empty-input rules and the xDatas precondition are the same as for the line load.
     */
    public void setBarChartData(List<Entry> allProfitEntries, List<BarEntry> selfProfitEntries,
                         List<String> xDatas, SparseArray<Double> allProfitDetailDatas, SparseArray<Double> selfProfitDetailDatas) {
        if ((allProfitEntries == null || allProfitEntries.size() == 0) &&
                (selfProfitEntries == null || selfProfitEntries.size() == 0) &&
                (xDatas == null || xDatas.size() == 0)) {
            setNoDataState();
        } else {
            updateCheckBoxState();
            tvNoData.setVisibility(GONE);
            CombinedData combinedData = new CombinedData();

            int[] color = new int[]{ResUtils.getColor(R.color.followtraders_color_ff8d00)};
            String[] keyNames = new String[]{ResUtils.getString(R.string.followtraders_all_profit)};
            // Only one line set and one bar set are built here, so lineDataSet2 and lineDataSet3
            // are not reassigned.
            lineData = TradeScoreFragment.createLineData(keyNames, color, false, allProfitEntries);
            barData = TradeScoreFragment.createBarData(selfProfitEntries);
            combinedData.setData(lineData);
            combinedData.setData(barData);

            if (lineData != null && lineData.getDataSets() != null && lineData.getDataSets().size() > 0) {
                lineDataSet1 = (LineDataSet) this.lineData.getDataSets().get(0);
            }

            if (barData != null && barData.getDataSets() != null && barData.getDataSets().size() > 0) {
                barDataSet = (BarDataSet) this.barData.getDataSets().get(0);
            }

            chart.getXAxis().setAxisMaximum(combinedData.getXMax() + 0.5f);
            chart.getXAxis().setValueFormatter((value, axis) -> {
                int index = Math.abs(Math.round(value));
                if (index < 0) {
                    return "";
                }

                String xValue;
                if (xDatas.size() > index) {
                    xValue = xDatas.get(index);
                } else {
                    xValue = xDatas.get(xDatas.size() - 1);
                }

                long m = System.currentTimeMillis();
                if (xValue != null) {
                    m = Long.parseLong(xValue) * 1000;
                }

                // Day mode labels slots by day; any other dateMode labels them by year and month.
                if (dateMode == TYPE_DAY) {
                    return new DateTime(m).toString("yy/MM/dd");
                } else {
                    return new DateTime(m).toString("yyyy/MM");
                }
            });

            chart.setOnMarkerViewSetText(new MultipleMarkView.OnSetTextListener() {
                @org.jetbrains.annotations.NotNull
                @Override
                public CharSequence onSetLeftText(@Nullable Entry e, @Nullable Highlight highlight) {
                    // Rejects a null entry or an x at or past the end of xDatas before the list is
                    // read.
                    if (e == null || xDatas == null || xDatas.size() <= (int) e.getX()) {
                        return "";
                    }
                    int index = Math.abs((int) e.getX());
                    if (index > xDatas.size()) {
                        return "";
                    }
                    String xValue;
                    xValue = xDatas.get(index);

                    AbstractDateTime nowLocalDate = new DateTime(Long.parseLong(xValue) * 1000L);

                    int year = nowLocalDate.getYear();
                    int month = nowLocalDate.getMonthOfYear();
                    String nowDay = "";
                    if (nowLocalDate.getMonthOfYear() >= 10) {
                        nowDay = nowDay + month;
                    } else {
                        nowDay = nowDay + "0" + nowLocalDate.getMonthOfYear();
                    }
                    int day = nowLocalDate.getDayOfMonth();

                    // Month mode shows the year, a line break, then "/MM"; day mode shows the
                    // year, a line break, then the padded month, a slash and the unpadded day.
                    if (dateMode == TYPE_MONTH) {
                        return year + "\n" + "/" + nowDay;
                    } else {
                        return year + "\n" + nowDay + "/" + day;
                    }
                }

                @org.jetbrains.annotations.NotNull
                @Override
                public CharSequence onSetRightText(@Nullable Entry e, @Nullable Highlight highlight) {
                    if (e == null) {
                        return "";
                    }

                    int index = Math.abs((int) e.getX());

                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    if (cbAllProfit.isChecked() &&
                            allProfitDetailDatas != null &&
                            allProfitDetailDatas.size() > index) {
                        spannableStringBuilder.append(ResUtils.getString(R.string.followtraders_all_profit));
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.white_80)), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // The sign comes from the plotted entry's y while the amount comes from
                        // the detail array, so allProfitEntries must have an element at this
                        // index.
                        if (allProfitEntries.get(index).getY() >= 0) {
                            spannableStringBuilder.append(" $").append(DoubleUtil.format2DecimalAndSetComma(allProfitDetailDatas.get(index)));
                        } else {
                            spannableStringBuilder.append(" -$").append(DoubleUtil.format2DecimalAndSetComma(Math.abs(allProfitDetailDatas.get(index))));
                        }
                    }

                    if (cbDayProfit.isChecked() &&
                            selfProfitDetailDatas != null &&
                            selfProfitDetailDatas.size() > index) {
                        if (spannableStringBuilder.length() > 0) {
                            spannableStringBuilder.append("\n");
                        }
                        int length = spannableStringBuilder.length();

                        // The label wording for the bar series follows dateMode: day profit or
                        // month profit.
                        if (dateMode == TYPE_DAY) {
                            spannableStringBuilder.append(ResUtils.getString(R.string.followtraders_day_profit));
                        } else {
                            spannableStringBuilder.append(ResUtils.getString(R.string.followtraders_month_profit));
                        }
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.white_80)), length, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (selfProfitDetailDatas.get(index) >= 0) {
                            spannableStringBuilder.append(" $").append(DoubleUtil.format2DecimalAndSetComma(selfProfitDetailDatas.get(index)));
                        } else {
                            spannableStringBuilder.append(" -$").append(DoubleUtil.format2DecimalAndSetComma(Math.abs(selfProfitDetailDatas.get(index))));
                        }
                    }
                    return spannableStringBuilder;
                }
            }, R.layout.widget_multi_markview);

            ((BarLineChartNewTouchListener) chart.getOnTouchListener()).setShowHighLightListener(xIndex -> {
                //若为所有的收益是0点击时不呈现选中状态
                BarData barData = combinedData.getBarData();
                // Gate checked before a tap shows a highlight. With the cumulative line hidden, a
                // slot where any bar data set has a 0 entry is not highlighted, since a
                // zero-height bar gives nothing to mark. getEntryForIndex assumes each bar set has
                // an entry at xIndex.
                boolean allProfitIsChecked = cbAllProfit.isChecked();
                if (!allProfitIsChecked) {
                    int size = barData.getDataSets().size();
                    for (int i = 0; i < size; i++) {
                        IBarDataSet barDataSet = barData.getDataSets().get(i);
                        BarEntry barEntry = barDataSet.getEntryForIndex(xIndex);
                        if (barEntry.getY() == 0) {
                            return false;
                        }
                    }
                }
                return true;
            });

            // Restores the x labels that setNoDataState turns off.
            chart.getXAxis().setDrawLabels(true);

            chart.getAxisLeft().setValueFormatter((value, axis) -> {
                if (value >= 0) {
                    return "$" + ((int) Math.ceil(value));
                } else {
                    return "-$" + ((int) Math.ceil(Math.abs(value)));
                }
            });

            chart.setData(combinedData);

            // Must follow setData, because the bounds are read from the chart's current data.
            setMaxMin();

            invalidateWithLabelCounts(xDatas.size(), 5);
            chart.postInvalidateOnAnimation();
        }
    }

    /**
     * Trader mode draws markers while either box is checked; bars are highlightable when the day
     * box is checked, and the line only when the all box is checked and the day box is not, so
     * taps resolve to bars when both are shown. Non-trader mode makes all three lines
     * highlightable while any box is checked. Unchecking every box clears the highlight.
     */
    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isTrader()) {
            chart.setDrawMarkers((cbAllProfit.isChecked() || cbDayProfit.isChecked()));
            if (!cbAllProfit.isChecked() && !cbDayProfit.isChecked()) {
                chart.highlightValue(null, true);
            }
            if (barDataSet != null) {
                barDataSet.setHighlightEnabled(cbDayProfit.isChecked());
            }
            if (lineDataSet1 != null) {
                lineDataSet1.setHighlightEnabled(cbAllProfit.isChecked() && !cbDayProfit.isChecked());
            }
        } else {
            chart.setDrawMarkers((cbAllProfit.isChecked() || cbDayProfit.isChecked() || cbFollowProfit.isChecked()));
            if (!cbAllProfit.isChecked() && !cbDayProfit.isChecked() && !cbFollowProfit.isChecked()) {
                chart.highlightValue(null, true);
            }
            if (lineDataSet1 != null) {
                lineDataSet1.setHighlightEnabled(cbAllProfit.isChecked() || cbDayProfit.isChecked() || cbFollowProfit.isChecked());
            }
            if (lineDataSet2 != null) {
                lineDataSet2.setHighlightEnabled(cbAllProfit.isChecked() || cbDayProfit.isChecked() || cbFollowProfit.isChecked());
            }
            if (lineDataSet3 != null) {
                lineDataSet3.setHighlightEnabled(cbAllProfit.isChecked() || cbDayProfit.isChecked() || cbFollowProfit.isChecked());
            }
        }

        LineDataSet baseDataSet = null;
        int id = buttonView.getId();
        // Picks the line set tied to the changed box; the final else covers the follow box.
        if (id == R.id.barchart_cb_allprofit) {
            baseDataSet = lineDataSet1;
            // When a trader hides the cumulative line while a zero-height bar is highlighted, the
            // highlight is cleared, matching the tap gate in setBarChartData.
            if (isTrader() && !isChecked) {
                Highlight highlight = chart.getOnTouchListener().getLastHighlighted();
                if (highlight != null && barDataSet != null) {
                    int index = (int) highlight.getX();
                    if (barDataSet.getEntryCount() > index
                            && barDataSet.getEntryForIndex(index) != null
                            && barDataSet.getEntryForIndex(index).getY() == 0) {
                        chart.highlightValue(null, true);
                    }
                }
            }
        } else if (id == R.id.barchart_cb_day_profit) {
            // In trader mode the day box controls the bar series rather than a line.
            if (isTrader()) {
                if (barDataSet != null) {
                    barDataSet.setVisible(isChecked);
                }
            } else {
                baseDataSet = lineDataSet2;
            }
        } else {
            baseDataSet = lineDataSet3;
        }

        // Hides or shows the line together with its highlight circle, so a hidden series leaves no
        // circle behind.
        if (baseDataSet != null) {
            baseDataSet.setVisible(isChecked);
            baseDataSet.setHighlightCircleEnabled(isChecked);
        }

        // Redraws so that the visibility and highlight changes show at once.
        chart.invalidate();
        // Reports the click to the analytics helper after the chart has been updated.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Clears the current highlight, which hides the marker, without notifying the selection
     * listener.
     */
    public void setDismissMarkView() {
        chart.highlightValue(null);
    }

    public void setListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnChartValueSelectedListener(ChartValueSelectedImpl chartValueSelected) {
        this.chartValueSelectedListener = chartValueSelected;
    }

    /**
     * The flag is read by setMaxMin and onCheckedChanged when they run, and the box labels are
     * updated at once, so it should be set before data is loaded.
     */
    public void setTrader(boolean trader) {
        isTrader = trader;
        updateCheckBoxState();
    }

    public interface OnItemClickListener {
        void onReloadProfit(int isTrader, int range);
    }
}
