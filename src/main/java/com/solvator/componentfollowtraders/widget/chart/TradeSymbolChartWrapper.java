/*
 * A bar chart widget that shows per-symbol long and short values for one selected month, as profit
 * or as order counts, with a marker showing the total, long and short figures for a touched bar.
 * The host calls loadSymbolData with parallel lists indexed by label position. Each list becomes a
 * two-part stacked bar: the long part first in green, then the short part in red. The long and
 * short check boxes zero out a side and redraw from the stored lists. Changing the mode in the
 * bottom-sheet dialog or the month in the year-month picker resets state and asks
 * OnItemClickListener.onReloadSymbol to fetch new data.
 */
package com.solvator.componentfollowtraders.widget.chart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.qqtheme.framework.picker.DatePicker;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.model.newmodel.response.GetOverviewOfAccountResponse;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart;
import com.solvator.basiclib.widget.chart.MultipleMarkView;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.viewModel.TraderBottomSheetViewModel;
import com.solvator.componentfollowtraders.widget.TraderBottomSheetDialog;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.BarLineChartNewTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

public class TradeSymbolChartWrapper extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    private TextView noDataView;//暂无数据界面
    private CheckBox longCheckBox;
    private CheckBox shortCheckBox;
    private DatePicker datePicker;
    private TextView monthText;
    TextView typeText;
    CustomFollowProfitBarChart chart;
    private ChartValueSelectedImpl valueSelectedListener;
    private Context context;
    OnItemClickListener itemClickListener;
    public static final int MODE_ORDER = 0;
    public static final int MODE_PROFIT = 1;
    /**
     * Starts in profit mode. Setting this chooses the marker strings, the number formats on the Y
     * axis and in the marker, and whether setMaxMin pads below the lowest value.
     */
    int dataMode = MODE_PROFIT;
    /**
     * Despite the name, this holds epoch seconds (milliseconds divided by 1000) for midnight on
     * the first day of the selected month. It is passed unchanged to onReloadSymbol.
     */
    long selectedTimeMillis = 0L;
    private List<Double> profitList = new ArrayList<>();
    private List<Double> longList = new ArrayList<>();
    private List<Double> shortList = new ArrayList<>();
    private List<String> labels = new ArrayList<>();
    /**
     * Makes setMaxMin compute the Y range only once after each reset, so later check-box toggles
     * redraw bars without rescaling the axis.
     */
    private boolean needsAxisRange = true;
    private GetOverviewOfAccountResponse overviewResponse = null;
    /**
     * Used as the earliest pickable year and month until an overview response supplies a start
     * derived from its week count.
     */
    private int defaultYear = 2010;
    private int defaultMonth = 1;

    /**
     * Called with the current dataMode and selectedTimeMillis whenever the mode or the month
     * actually changes, after local data has been cleared.
     */
    public interface OnItemClickListener {
        void onReloadSymbol(int type, long selectedTimeMillis);
    }

    public TradeSymbolChartWrapper(Context context) {
        this(context,null);
    }

    public TradeSymbolChartWrapper(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The order matters: inflation must come first so initView can find child views, initView must
     * set chart before initChart configures it, and initListener needs both the chart's touch
     * listener and the check boxes in place.
     */
    public TradeSymbolChartWrapper(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.followtraders_chart_symbol,this);
        initView(context);
        initChart();
        initListener();
    }

    /**
     * Wraps the entries in a single stacked data set whose colour lists line up with the stack
     * order. Index 0 is long and index 1 is short, so normalColors[0] and highlightColors[0]
     * colour the long part.
     */
    private void fillSymbolProfitData(List<BarEntry> values, List<Integer> normalColors,
                                      List<Integer> highlightColors, IAxisValueFormatter formatter) {
        BarDataSet set;

        set = new BarDataSet(values, null);
        set.setDrawIcons(false);
        set.setColors(normalColors);
        set.setHighLightColors(highlightColors);
        // When both sides are hidden, every bar is all zeros, so highlighting and the vertical
        // highlight line are turned off along with the marker.
        boolean isHighlightEnable = longCheckBox.isChecked() || shortCheckBox.isChecked();
        set.setHighlightEnabled(isHighlightEnable);
        set.setStackLabels(null);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setBarBorderWidth(0.5f);
        set.setBarBorderColor(Color.WHITE);
        set.setHighlightLineEnabled(isHighlightEnable);
        set.setHighlightLineWidth(2f);
        set.setHighLightColor(ResUtils.getColor(R.color.color_ff7241));
        set.setOverflowCoordinateLineBottomDy(8);
        XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(formatter);

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        BarData data = new BarData(dataSets);
        data.setDrawValues(false);
        // Narrows bars for small sets: 1–2 entries give width 0.1, 3–6 give 0.3, and 7 or more
        // give 0.41 of an x unit.
        if(values.size() <= 2){
            data.setBarWidth(0.1f);
        }else if(values.size() < 7) {
            data.setBarWidth(0.3f);
        }else{
            data.setBarWidth(0.41f);
        }
        chart.setData(data);
        // This must run after setData, because setMaxMin reads the Y extremes from
        // chart.getData().
        setMaxMin();
    }
    /**
     * Returns the year and month of the day that lies 7*(weeks+1) days before now. For weeks = 3,
     * that means going back 28 days. A null response or a negative weeks value falls back to
     * defaultYear/defaultMonth.
     */
    private Pair<Integer,Integer> getStartYearMonth() {
        int defaultStartYear = defaultYear;
        int defaultStartMonth = defaultMonth;
        if (overviewResponse != null) {
            int weeks = overviewResponse.getWeeks();
            if (weeks >= 0){
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_YEAR, -7*(weeks+1));
                DateTime dateTime = new DateTime(calendar.getTimeInMillis());
                defaultStartYear = dateTime.year().get();
                defaultStartMonth = dateTime.monthOfYear().get();
            }
        }
        return new Pair<>(defaultStartYear, defaultStartMonth);
    }

    /**
     * Sets fixed chart styling once: no zoom, no legend or description, the X axis at the bottom
     * without grid lines, and a left axis with six forced labels, grid lines and a zero line. The
     * right axis is disabled.
     */
    private void initChart() {
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setHighlightPerDragEnabled(true);
        // 禁止缩放
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        XAxis xAxis = chart.getXAxis();
        // Converts 10sp to pixels and then back to dp, because the axis text-size setter takes a
        // dp value.
        xAxis.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10)));
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7));
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ResUtils.getColor(R.color.color_bcbcbc));
        xAxis.setLabelRotationAngle(0);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setLabelCount(6, true);
        leftAxis.setDrawLabelsAboveGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor(ResUtils.getColor(R.color.color_f7f7f7));
        leftAxis.setTextColor(ResUtils.getColor(R.color.color_bcbcbc));
        leftAxis.setGridLineWidth(1f);
        // The spacing is zero because setMaxMin sets explicit minimum and maximum values, which
        // already include the padding.
        leftAxis.setSpaceTop(0f);
        leftAxis.setSpaceBottom(0f);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(ResUtils.getColor(R.color.color_f7f7f7));
        leftAxis.setZeroLineWidth(1f);
        leftAxis.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10)));
        leftAxis.setXOffset(11);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        setMarker();
    }

    private void initListener() {
        longCheckBox.setOnCheckedChangeListener(this);
        shortCheckBox.setOnCheckedChangeListener(this);

        // Builds the two mode options on every click and marks one as selected by comparing its
        // title with typeText's current text.
        typeText.setOnClickListener(view -> {
            List<TraderBottomSheetViewModel> data = new ArrayList<>();
            data.add(new TraderBottomSheetViewModel(MODE_PROFIT,
                    ResUtils.getString2(R.string.followtraders_symbol_good),
                    TextUtils.equals(typeText.getText(),
                            ResUtils.getString2(R.string.followtraders_symbol_good))));
            data.add(new TraderBottomSheetViewModel(MODE_ORDER,
                    ResUtils.getString2(R.string.followtraders_symbol_active),
                    TextUtils.equals(typeText.getText(),
                            ResUtils.getString2(R.string.followtraders_symbol_active))));

            TraderBottomSheetDialog dialog = new TraderBottomSheetDialog(context,
                    data, R.layout.widget_trader_change_dialog);
            dialog.setOnItemClickListener(new TraderBottomSheetDialog.OnItemClickListener() {
                @Override
                public void onItemClick(@NotNull TraderBottomSheetViewModel viewModel) {
                    // Tapping the option that is already selected does nothing and leaves the
                    // dialog open. Only a real change resets the data and triggers a reload.
                    if (!viewModel.isSelect()) {
                        typeText.setText(viewModel.getTitle());
                        for (TraderBottomSheetViewModel model : data) {
                            model.setSelect(false);
                        }
                        viewModel.setSelect(true);
                        dataMode = viewModel.getType();

                        // This is reset before the reload request, so stale lists are cleared and
                        // the next loadSymbolData recomputes the Y range for the new mode.
                        reset();

                        chart.highlightValue(null, true);

                        if (itemClickListener != null) {
                            itemClickListener.onReloadSymbol(dataMode, selectedTimeMillis);
                        }
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        });

        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                int selectedStartYear = Integer.parseInt(year);
                int selectedStartMonth = Integer.parseInt(month);
                monthText.setText(selectedStartYear + "/" + selectedStartMonth);
                // The month text is written unpadded, for example month 3 shows as "3". The time
                // is built in the default time zone at day 1, 00:00, and divided to seconds to
                // match selectedTimeMillis.
                long selectedTime = new DateTime(selectedStartYear, selectedStartMonth, 1, 0, 0).getMillis() / 1000;
                // Picking the same month again only rewrites the label. No reset or reload
                // happens.
                if (selectedTime != selectedTimeMillis) {
                    selectedTimeMillis = selectedTime;

                    reset();

                    chart.highlightValue(null, true);

                    if (itemClickListener != null) {
                        itemClickListener.onReloadSymbol(dataMode, selectedTimeMillis);
                    }
                }
            }
        });
        monthText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                datePicker.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // This assumes the chart's touch listener is a BarLineChartNewTouchListener. Its callback
        // decides, per touched x index, whether a highlight is drawn.
        BarLineChartNewTouchListener onChartGestureListener = (BarLineChartNewTouchListener) chart.getOnTouchListener();
        // Allows a highlight only when a checked side has a non-zero value at that index. For
        // example, with only long checked and longList[2] = 0, touching bar 2 shows nothing.
        onChartGestureListener.setShowHighLightListener(index -> {
            boolean showHighLight = false;
            if(longCheckBox.isChecked()
                    && longList != null
                    && index < longList.size()
                    && longList.get(index) != 0){
                showHighLight = true;
            }
            if(shortCheckBox.isChecked()
                    && shortList != null
                    && index < shortList.size()
                    && shortList.get(index) != 0){
                showHighLight = true;
            }
            return showHighLight;
        });
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                // This forwards every selection to the external listener with this wrapper as the
                // argument. Clearing a selection is ignored.
                if (valueSelectedListener != null) {
                    valueSelectedListener.onValueSelected(TradeSymbolChartWrapper.this);
                }

            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * This must run before initChart and initListener, since both use the views and the picker
     * assigned here.
     */
    private void initView(Context context){
        noDataView = findViewById(R.id.tv_no_data);

        longCheckBox = findViewById(R.id.barchart_cb_long);

        shortCheckBox = findViewById(R.id.barchart_cb_short);

        chart = findViewById(R.id.chartSelectedLayout);

        monthText = findViewById(R.id.symbol_month);
        typeText = findViewById(R.id.symbol_type);

        // 只选年月
        datePicker = new DatePicker((Activity)this.context, 1);
        datePicker.setTopLineColor(0xFF000000);
        datePicker.setCancelTextColor(0xFF000000);
        datePicker.setSubmitTextColor(0xFF000000);
        datePicker.setTitleTextColor(0xFF000000);
        datePicker.setLabel("","","");
        datePicker.setTextColor(0xFF000000);
        datePicker.setDividerColor(0xFF000000);
        DateTime now = DateTime.now();
        int defaultYear = now.year().get();
        int defaultMonth = now.monthOfYear().get();

        // The locals shadow the defaultYear/defaultMonth fields. The current month becomes the
        // initial selection, while the fields (2010/1) give only the start of the picker range.
        selectedTimeMillis = new DateTime(defaultYear, defaultMonth, 1, 0, 0).getMillis() / 1000;

        monthText.setText(defaultYear + "/" + defaultMonth);

        datePicker.setRangeStart(this.defaultYear,this.defaultMonth);
        datePicker.setRangeEnd(defaultYear,defaultMonth);
        datePicker.setSelectedItem(defaultYear,defaultMonth);
    }

    /**
     * Shows at most pageCount bars at once. For example, with 10 labels and a page of 6, six bars
     * are visible and the rest are reached by scrolling, while 4 labels show all 4.
     */
    private void invalidateWithLabelCounts(int labelCount, int pageCount) {
        AxisBase xAxis = chart.getXAxis();
        if (labelCount > pageCount) {
            xAxis.setCenterAxisLabels(false);
            xAxis.setLabelCount(pageCount);
            chart.setVisibleXRange(pageCount, pageCount);
        } else {
            xAxis.setCenterAxisLabels(false);
            xAxis.setLabelCount(labelCount);
            chart.setVisibleXRange(labelCount, labelCount);
        }
        chart.notifyDataSetChanged();
    }

    /**
     * Restores both sides to checked and clears the stored data. Because setChecked fires
     * onCheckedChanged when a box was unchecked, one redraw can run on the old lists before they
     * are cleared. The cleared lists are the same instances last passed to loadSymbolData.
     */
    final void reset() {
        longCheckBox.setChecked(true);
        shortCheckBox.setChecked(true);

        needsAxisRange = true;
        profitList.clear();
        longList.clear();
        shortList.clear();
        labels.clear();
    }

    private void setMarker() {
        // Supplies the marker's two texts: the x label on the left, and the total/long/short lines
        // on the right, all read from the stored lists at the entry's x index.
        chart.setMarkViewText(new MultipleMarkView.OnSetTextListener() {
            @NotNull
            @Override
            public CharSequence onSetLeftText(@Nullable Entry e, @Nullable Highlight highlight) {
                // The x value is cast to an int index. An entry beyond the stored labels gives an
                // empty left text instead of an exception.
                if (e != null && labels.size() > ((int) e.getX())) {
                    int index = (int) e.getX();
                    return labels.get(index);
                }
                return "";
            }

            @NotNull
            @Override
            public CharSequence onSetRightText(@Nullable Entry e, @Nullable Highlight highlight) {
                if (e == null) {
                    return "";
                }

                // With both sides hidden, the marker's right text is empty, which matches the
                // disabled highlighting.
                if (!longCheckBox.isChecked() && !shortCheckBox.isChecked()) {
                    return "";
                }

                // Each line is a coloured description followed by a space and the value. Lines are
                // joined with newlines only after the first line actually written.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                int index = (int) e.getX();

                String orderDescStr = ResUtils.getString2(
                        dataMode == MODE_ORDER ? R.string.orders : R.string.shouyi);
                String longDescStr = ResUtils.getString2(
                        dataMode == MODE_ORDER ? R.string.followtraders_order_long : R.string.followtraders_profit_long);
                String shortDescStr = ResUtils.getString2(
                        dataMode == MODE_ORDER ? R.string.followtraders_order_short : R.string.followtraders_profit_short);

                // The total line comes first. Order mode shows values as truncated integers.
                // Profit mode shows "$" or "-$" plus two decimals with grouping, choosing the sign
                // from the full value.
                if(profitList != null && profitList.size()>index){
                    String profitStr = dataMode == MODE_ORDER ?
                            profitList.get(index).intValue()+"" :
                            (profitList.get(index).doubleValue() >= 0 ?
                                    (" $" + DoubleUtil.format2DecimalAndSetComma(profitList.get(index))) :
                                    (" -$" + DoubleUtil.format2DecimalAndSetComma(Math.abs(profitList.get(index)))));
                    builder.append(orderDescStr);
                    builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.white_80)),0,builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(" ").append(profitStr);
                }
                if (longCheckBox.isChecked() && longList != null && longList.size() > index) {
                    String longProfitStr = dataMode == MODE_ORDER ?
                            longList.get(index).intValue()+"" :
                            (longList.get(index).doubleValue() >= 0 ?
                                    (" $" + DoubleUtil.format2DecimalAndSetComma(longList.get(index))) :
                                    (" -$" + DoubleUtil.format2DecimalAndSetComma(Math.abs(longList.get(index)))));
                    if(builder.length()>0){
                        builder.append("\n");
                    }
                    // This records where this line's description starts, so the white_80 span
                    // covers only the description and not the earlier lines or the value.
                    int len = builder.length();
                    builder.append(longDescStr);
                    builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.white_80)),len,builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(" ").append(longProfitStr);
                }
                if (shortCheckBox.isChecked() && shortList != null && shortList.size() > index) {
                    String shortProfitStr = dataMode == MODE_ORDER ?
                            shortList.get(index).intValue()+"" :
                            (shortList.get(index).doubleValue() >= 0 ?
                                    (" $" + DoubleUtil.format2DecimalAndSetComma(shortList.get(index))) :
                                    (" -$" + DoubleUtil.format2DecimalAndSetComma(Math.abs(shortList.get(index)))));
                    if(builder.length()>0){
                        builder.append("\n");
                    }
                    int len = builder.length();
                    builder.append(shortDescStr);
                    builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.white_80)),len,builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(" ").append(shortProfitStr);
                }

                return builder;
            }
        });
    }

    /**
     * Computes a six-label Y range once per reset. Profit mode, with yMax 500 and yMin -100, gives
     * a gap of 600, a bottom of -160, a top of 500+240 = 740 and a step of ceil(900/5) = 180, so
     * the axis runs from -160 to 740. Order mode keeps the bottom at 0.
     */
    private void setMaxMin() {
        if (needsAxisRange) {
            BarData data = chart.getData();
            // 计算Y轴最大值最小值
            double leftMax = data.getYMax() < 0 ? 0 : data.getYMax();
            // The range is clamped to include 0, so an all-positive or all-negative data set still
            // shows the zero line.
            double leftMin = data.getYMin() > 0 ? 0 : data.getYMin();
            double leftGap = Math.abs(leftMax - leftMin);

            // "按单量"时不设置下限
            double bottom = 1 == dataMode ? leftMin - leftGap * 0.1f : 0;
            // 最大值很大且范围相对较小时按最大值的绝对值添加边距
            leftMax += (Math.abs(leftMax) >= 1000000 && leftGap < Math.abs(leftMax) * 0.3) ? Math.abs(leftMax) * 0.3 : leftGap * 0.4f;

            // Five steps separate the six forced labels. The step is rounded up to a whole number
            // and is at least 1, so the axis labels stay integers.
            double leftStep = Math.ceil(Math.abs(leftMax - bottom) / (6 - 1));
            if(leftStep < 1){
                leftStep = 1;
            }
            // The top is rebuilt as the floored bottom plus five steps, so the maximum falls
            // exactly on the sixth label rather than at the padded leftMax.
            float axisBottom = (float) Math.floor(bottom);
            float top = axisBottom;
            for (int j = 0; j < 5; j++) {
                top = top == 0 ? 0 : top;
                top = (float) (top + leftStep);
            }
            chart.getAxisLeft().setAxisMaximum(top);
            chart.getAxisLeft().setAxisMinimum(axisBottom);
            needsAxisRange = false;
        }
    }

    /**
     * This replaces the chart with empty data on a fixed 0–100 axis whose labels all read "- -",
     * and hides the X labels. loadSymbolData re-enables the X labels and restores the real Y
     * formatter the next time data arrives.
     */
    private void setNoDataState() {
        BarData data = new BarData();
        chart.getXAxis().setDrawLabels(false);
        chart.getAxisLeft().setLabelCount(6, true);
        chart.getAxisLeft().setAxisMaximum(100f);
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisLeft().setValueFormatter((value, base) -> "- -");
        chart.setData(data);
        chart.invalidate();
        //设置暂无数据
        noDataView.setVisibility(View.VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Hiding both sides removes any current highlight and notifies the selection listener,
        // since the marker would have nothing left to show.
        if (!longCheckBox.isChecked() && !shortCheckBox.isChecked()) {
            chart.highlightValue(null, true);
        }

        // This redraws from the stored lists in the current mode. The lists are passed back into
        // loadSymbolData, so they are re-stored as the same instances.
        loadSymbolData(longList, shortList,  profitList, labels, dataMode);

        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Unlike the other clearing calls here, this uses the one-argument form, which does not pass
     * true to notify the selection listener.
     */
    public void setDismissMarkView() {
        chart.highlightValue(null);
    }

    public void setListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnChartValueSelectedListener(ChartValueSelectedImpl listener) {
        valueSelectedListener = listener;
    }

    /**
     * This narrows the picker's range to start at the month derived from the response's week count
     * and end at the current month, and preselects the current month. It does not change
     * selectedTimeMillis or the month text.
     */
    public void setOverViewOfAccountResponse(GetOverviewOfAccountResponse responseData) {
        overviewResponse = responseData;
        Pair<Integer,Integer> pair = getStartYearMonth();
        int otherYear = pair.first;
        int otherMonth = pair.second;
        DateTime now = DateTime.now();
        int nowYear = now.year().get();
        int nowMonth = now.monthOfYear().get();

        datePicker.setRangeStart(otherYear,otherMonth);
        datePicker.setRangeEnd(nowYear,nowMonth);
        datePicker.setSelectedItem(nowYear,nowMonth);
    }

    /**
     * Stores the lists and rebuilds the chart. The loop runs over the passed labels' size and
     * reads the stored long and short lists at each index, so those lists must be at least as long
     * as labels.
     */
    public void loadSymbolData(List<Double> longList, List<Double> shortList,
                               List<Double> profitList, List<String> labels, int dataMode) {
        this.dataMode = dataMode;
        // No data is shown only when long, short and profit are all null or empty. In that case
        // the stored lists and the mode's formatter are left as they were, apart from dataMode.
        if (((longList == null || longList.size() == 0) && (shortList == null || shortList.size() == 0)) &&
                (profitList == null || profitList.size() == 0)) {
            setNoDataState();
            return;
        } else {
            // A null argument keeps the previously stored list rather than clearing it.
            if (longList != null) {
                this.longList = longList;
            }
            if (shortList != null) {
                this.shortList = shortList;
            }
            if (profitList != null) {
                this.profitList = profitList;
            }
            if (labels != null) {
                this.labels = labels;
            }

            noDataView.setVisibility(View.GONE);
        }
        List<Integer> normalColors = new ArrayList<>();
        List<Integer> highlightColors = new ArrayList<>();
        // This reads the last touched x index so that a highlight can be dropped if its visible
        // part becomes zero after a toggle.
        Highlight h = chart.getOnTouchListener().getLastHighlighted();
        int index = -1;
        if(h != null){
            index = (int)h.getX();
        }

        List<BarEntry> symbolPFData = new ArrayList<>();
        boolean highlightEnable = false;
        for (int i = 0; i < labels.size(); i++) {
            // An unchecked side is set to 0 instead of being removed, so each entry keeps its x
            // position and its two-part stack lines up with the two colours.
            if (longCheckBox.isChecked() && shortCheckBox.isChecked()) {
                float[] bars = new float[2];
                bars[0] = this.longList.get(i).floatValue();
                bars[1] = this.shortList.get(i).floatValue();
                symbolPFData.add(new BarEntry(i, bars));
            } else if(longCheckBox.isChecked()){
                float[] bars = new float[2];
                bars[0] = this.longList.get(i).floatValue();
                bars[1] = 0;
                symbolPFData.add(new BarEntry(i, bars));
                // With only long visible, a highlighted bar whose long value is 0 would point at
                // nothing, so the highlight is cleared and the listener notified.
                if(index == i && this.longList.get(i) == 0){
                    chart.highlightValue(null,true);
                }
            } else if(shortCheckBox.isChecked()){
                float[] bars = new float[2];
                bars[0] = 0;
                bars[1] = this.shortList.get(i).floatValue();
                symbolPFData.add(new BarEntry(i, bars));
                if(index == i && this.shortList.get(i) == 0){
                    chart.highlightValue(null,true);
                }
            } else {
                // With both boxes unchecked, zero-height entries are still added, so the X labels
                // and bar slots remain.
                float[] bars = new float[2];
                bars[0] = 0;
                bars[1] = 0;
                symbolPFData.add(new BarEntry(i, bars));
            }
        }
        highlightEnable = longCheckBox.isChecked() || shortCheckBox.isChecked();

        // The colour lists are added in stack order: green first for the long part at index 0,
        // then red for the short part at index 1.
        normalColors.add(ResUtils.getColor(R.color.color_37B992));
        highlightColors.add(ResUtils.getColor(R.color.color_12946e));

        normalColors.add(ResUtils.getColor(R.color.color_F6655B));
        highlightColors.add(ResUtils.getColor(R.color.color_c7443b));


        // X values are rounded to the nearest label index. Positions outside the label list, such
        // as -1 or labels.size(), get empty text.
        IAxisValueFormatter formatterLabel = (value, axis) -> {
            int index1 = Math.round(value);
            if (index1 < 0 || index1 >= labels.size()) {
                return "";
            }
            return labels.get(index1);
        };

        chart.getXAxis().setDrawLabels(true);
        // Profit labels truncate toward zero and add the sign in front of "$", so 150.7 shows
        // "$150" and -20.3 shows "-$20". Order labels round up, so 2.1 shows "3".
        chart.getAxisLeft().setValueFormatter((value, base) -> {
                    if (dataMode == MODE_PROFIT) {
                        return value >= 0 ? ("$" + (int) Math.abs(value)) : ("-$" + (int) Math.abs(value));
                    } else {
                        return "" + (int) Math.ceil(value);
                    }
                }
        );

        // Markers are drawn only when at least one side is visible, which matches the highlight
        // setting in fillSymbolProfitData.
        chart.setDrawMarkers(highlightEnable);
        fillSymbolProfitData(symbolPFData, normalColors, highlightColors, formatterLabel);

        // This must follow fillSymbolProfitData, because setting the visible range and calling
        // notifyDataSetChanged act on the data just set.
        invalidateWithLabelCounts(labels.size(), 6);

        chart.postInvalidateOnAnimation();
    }
}
