/*
 * Hosts a combined bar-and-line profit chart with three series checkboxes and two picker labels,
 * all inflated from one layout. The isTrader flag picks the mode: setProfitData draws one
 * cumulative line plus per-period bars with day or month dates, while setMultiProfitData draws
 * three lines with day dates. Both pickers open a bottom-sheet dialog, store rangeType or
 * timeType, and ask OnItemClickListener.onReloadProfit for fresh data, which the caller then
 * pushes back through a setter. Checkbox toggles act on the data sets cached by the last setter
 * call, and the axis formatters and marker text read the timeType field each time they are drawn.
 */
package com.solvator.componentfollowtraders.widget.chart;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
import com.solvator.componentfollowtraders.viewModel.TraderBottomSheetViewModel;
import com.solvator.componentfollowtraders.widget.TraderBottomSheetDialog;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.BarLineChartNewTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

/**
 * Implements the checked-change callback itself, so all three checkboxes share onCheckedChanged,
 * which branches on the view id.
 */
public class TradeProfitChartWrapper extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {
        /**
         * Custom combined chart found in the inflated layout; initChart styles it once and each
         * data setter replaces its data.
         */
        private FMCustomCombinedMarkerChart chart;
        /**
         * In trader mode the follow box is hidden and the day box labels the bar series; otherwise
         * the three boxes map to the three lines.
         */
        private CheckBox  allProfitCheckBox, dayProfitCheckBox, followProfitCheckBox;
        private TextView  profitTimeTypeText, profitMonthText, noDataText;
        /**
         * Rebuilt on every setProfitData or setMultiProfitData call.
         */
        private LineData  lineData;
        private BarData   barData;
        /**
         * Cached from the most recent setter call so onCheckedChanged can change visibility and
         * highlighting without rebuilding data. They are only overwritten, never cleared, so a set
         * from an earlier call can stay referenced.
         */
        private BarDataSet barDataSet;
        private LineDataSet allProfitDataSet, selfProfitDataSet, followProfitDataSet;
        /**
         * Defaults to false, so the widget runs in the three-line mode until setTrader(true) is
         * called.
         */
        private boolean isTrader;
        private Context context;
        /**
         * These values equal the positions of the entries in the time-type dialog, whose models
         * are built with index i, so a selected model's type can be stored straight into timeType.
         */
        public static final int TIME_TYPE_DAY = 0;
        public static final int TIME_TYPE_MONTH =1;

        /**
         * Starts as month; updateProfitViews forces day whenever the widget is not in trader mode.
         */
        private int timeType = TIME_TYPE_MONTH;
        /**
         * Index into the four range labels built in initView; 2 matches the label shown first
         * (monthType[2]), and it is kept so a time-type change can reload with the same range.
         */
        private int rangeType = 2;
        /**
         * Order matters: setMultiProfitData pairs checkbox i with line data set i (0 all, 1
         * day/self, 2 follow).
         */
        private List<CheckBox> checkBoxes;

        private OnItemClickListener itemClickListener;
        /**
         * Told when the user selects a chart value; see initListener.
         */
        private ChartValueSelectedImpl chartValueSelectedListener;

        public boolean isTrader() {
                return isTrader;
        }

        /**
         * Both shorter constructors chain to the three-argument one, which does all setup.
         */
        public TradeProfitChartWrapper(Context context) {
                this(context, null);
        }

        public TradeProfitChartWrapper(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
                this(context, attrs, 0);
        }

        /**
         * initView must run before initChart and initListener because it assigns the chart and
         * checkbox fields they use.
         */
        public TradeProfitChartWrapper(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
                super(context, attrs, defStyleAttr);

                // Inflates with this as the root so the findViewById calls in initView find the
                // layout's children.
                LayoutInflater.from(context).inflate(R.layout.followtraders_chart_profit, this);

                initView(context);
                initChart();
                initListener();
        }

        /**
         * One-time styling of the chart and axes; the data setters later add formatters and axis
         * ranges.
         */
        private void initChart() {
                chart.getDescription().setEnabled(false);
                chart.setBackgroundColor(Color.WHITE);
                chart.setDrawGridBackground(false);
                chart.setDrawBarShadow(false);
                chart.setHighlightFullBarEnabled(false);
        
                // Bars are drawn first so the lines are painted over them.
                CombinedChart.DrawOrder[] orders = {
                                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
                };
                chart.setDrawOrder(orders);
        
                Legend legend = chart.getLegend();
                legend.setEnabled(false);
        
                chart.setScaleEnabled(false);
                chart.setPinchZoom(false);
                chart.setOverflowCoordinateLine(true);
                XAxis xAxis = chart.getXAxis();
                // The sp value is turned into pixels and then into dp, because the axis text size
                // is given in dp; this keeps the 10sp size tied to the user's font scale.
                xAxis.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)));
                xAxis.setDrawGridLines(false);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        
                // Together with the maximum of xMax + 0.5 set by the data setters, this leaves
                // half a slot on each side; for x indexes 0..11 the axis spans -0.5..11.5, so the
                // first and last bars are not cut off.
                xAxis.setAxisMinimum(-0.5f);
                xAxis.setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7));
                xAxis.setAxisLineWidth(1);
                xAxis.setDrawAxisLine(false);
                xAxis.setTextColor(ResUtils.getColor(R.color.color_bcbcbc));
                xAxis.setAvoidFirstLastClipping(true);
        
                // The left axis is the only visible value axis. Its top and bottom spacing is zero
                // because setMaxMin sets explicit minimum and maximum values.
                YAxis left = chart.getAxisLeft();
                left.setDrawGridLines(true);
                left.setLabelCount(6);
                left.setDrawLabelsAboveGridLines(true);
                left.setDrawAxisLine(false);
                left.setGridColor(ResUtils.getColor(R.color.color_f7f7f7));
                left.setTextColor(ResUtils.getColor(R.color.color_bcbcbc));
                left.setGridLineWidth(1f);
                left.setDrawZeroLine(true);
                left.setZeroLineColor(ResUtils.getColor(R.color.color_f7f7f7));
                left.setZeroLineWidth(1f);
                left.setXOffset(11f);
                left.setSpaceTop(0);
                left.setSpaceBottom(0);
                left.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)));
        
                YAxis right = chart.getAxisRight();
                right.setEnabled(false);
        }

        /**
         * Routes all three checkboxes to onCheckedChanged and forwards chart selections to the
         * external listener.
         */
        private void initListener() {
                allProfitCheckBox.setOnCheckedChangeListener(this);
                dayProfitCheckBox.setOnCheckedChangeListener(this);
                followProfitCheckBox.setOnCheckedChangeListener(this);

                chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                        @Override
                        public void onValueSelected(Entry e, Highlight h) {
                                // Only this wrapper is passed on, not the entry or highlight;
                                // nothing happens if no listener is set.
                                if(chartValueSelectedListener != null)
                                        chartValueSelectedListener.onValueSelected(TradeProfitChartWrapper.this);
                        }

                        // Deselection is ignored.
                        @Override
                        public void onNothingSelected() {

                        }
                });

        }

        /**
         * Finds the child views and wires the two pickers. Each picker rebuilds its dialog models
         * on every click and marks as selected the label equal to the text currently shown.
         */
        private void initView(Context context) {
                this.context = context;
                noDataText = findViewById(R.id.tv_no_data);
                allProfitCheckBox = findViewById(R.id.barchart_cb_allprofit);
                dayProfitCheckBox = findViewById(R.id.barchart_cb_day_profit);
                followProfitCheckBox = findViewById(R.id.barchart_cb_followprofit);
                chart = findViewById(R.id.chartSelectedLayout);
                profitMonthText = findViewById(R.id.profit_month);
                profitTimeTypeText = findViewById(R.id.profit_time_type);
                // Filled in the same order the fields are declared; see the note on the checkBoxes
                // field.
                checkBoxes = new ArrayList<>();
                checkBoxes.add(allProfitCheckBox);
                checkBoxes.add(dayProfitCheckBox);
                checkBoxes.add(followProfitCheckBox);

                // Four range labels. A label's position becomes the rangeType passed to
                // onReloadProfit.
                final String[] monthType = {ResUtils.getString(R.string.followtraders_recent_one_mon)
                                , ResUtils.getString(R.string.followtraders_recent_two_mon),
                                ResUtils.getString(R.string.followtraders_recent_one_year), ResUtils.getString(R.string.all)};


                // This local array shadows the timeType field inside this method, so the lambdas
                // below use this.timeType for the int field and plain timeType for these labels.
                final String[] timeType = {ResUtils.getString(R.string.sun), ResUtils.getString(R.string.month)};

                profitMonthText.setText(monthType[2]);
                // The current selection is taken from the displayed text, not from rangeType, so
                // the text set at the end of the handler is what marks the choice next time.
                profitMonthText.setOnClickListener((v) -> {
                        List<TraderBottomSheetViewModel> list = new ArrayList<>();
                        for (int i = 0; i < monthType.length; i++) {
                                list.add(new TraderBottomSheetViewModel(i, monthType[i], TextUtils.equals(profitMonthText.getText(), monthType[i])));
                        }

                        final TraderBottomSheetDialog dialog = new TraderBottomSheetDialog(this.context, list, R.layout.widget_trader_change_dialog);
                        dialog.setOnItemClickListener((selectedModel) -> {
                                // Picking the entry that is already selected leaves everything
                                // unchanged and keeps the dialog open.
                                if (selectedModel.isSelect()) {
                                        return;
                                }
                                // Clears any marker before the reload so it does not point at an
                                // index from the old data.
                                chart.highlightValue(null,true);
                                for (TraderBottomSheetViewModel model : list) {
                                        model.setSelect(false);
                                }

                                selectedModel.setSelect(true);
                                final int type = selectedModel.getType();
                                // Stored so a later time-type change reloads with this range.
                                rangeType = type;
                                if (itemClickListener != null) {
                                        itemClickListener.onReloadProfit(type, this.timeType);
                                }
                                // Turns every series back on. CompoundButton only calls
                                // onCheckedChanged for boxes whose state actually changes, and
                                // that restores the visibility and highlighting of the cached data
                                // sets.
                                allProfitCheckBox.setChecked(true);
                                dayProfitCheckBox.setChecked(true);
                                followProfitCheckBox.setChecked(true);
                                // Clears again once the reload request and the checkbox callbacks
                                // have run, so no highlight survives them.
                                chart.highlightValue(null,true);
                                // Updates the label that the next dialog opening compares against.
                                profitMonthText.setText(selectedModel.getTitle());
                                dialog.dismiss();
                        });
                        dialog.show();
                });

                // Same flow as the range picker, but it stores the time type and reloads with the
                // stored rangeType.
                profitTimeTypeText.setOnClickListener((v) -> {
                        final List<TraderBottomSheetViewModel> list = new ArrayList<>();

                        // timeType here is the local label array, not the int field.
                        for (int i = 0; i < timeType.length; i++) {
                                list.add(new TraderBottomSheetViewModel(i, timeType[i], TextUtils.equals(profitTimeTypeText.getText(), timeType[i])));
                        }

                        TraderBottomSheetDialog dialog = new TraderBottomSheetDialog(this.context, list, R.layout.widget_trader_change_dialog);
                        dialog.setOnItemClickListener((selectedModel) -> {
                                if (selectedModel.isSelect()) {
                                        return;
                                }
                                chart.highlightValue(null,true);
                                for (TraderBottomSheetViewModel model : list) {
                                        model.setSelect(false);
                                }

                                selectedModel.setSelect(true);
                                final int type = selectedModel.getType();
                                // The field is set before the reload so the listener gets it, and
                                // so the x-axis and marker formatters, which read it on every
                                // draw, switch format at once.
                                this.timeType = type;
                                if (this.itemClickListener != null) {

                                        itemClickListener.onReloadProfit(this.rangeType, this.timeType);
                                }

                                allProfitCheckBox.setChecked(true);
                                dayProfitCheckBox.setChecked(true);
                                followProfitCheckBox.setChecked(true);
                                chart.highlightValue(null,true);
                                profitTimeTypeText.setText(selectedModel.getTitle());
                                dialog.dismiss();
                        });

                        dialog.show();
                });
        }

        /**
         * Recomputes marker drawing and per-series highlighting from all three boxes, then shows
         * or hides the series tied to the toggled box and redraws. The annotation and the last
         * call hand the click to the SensorsData analytics helper.
         */
        @Override
        @SensorsDataInstrumented
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Trader mode ignores the follow box, which is hidden there; markers show while
                // the line or the bars are on.
                if (isTrader()) {
                        chart.setDrawMarkers(allProfitCheckBox.isChecked() || dayProfitCheckBox.isChecked());
                        if (!allProfitCheckBox.isChecked() && !dayProfitCheckBox.isChecked()) {
                                chart.highlightValue(null,true);
                        }

                        // Bars can be highlighted only while the day box is on.
                        if (barDataSet != null)
                                barDataSet.setHighlightEnabled(dayProfitCheckBox.isChecked());
                        // The line takes highlights only when it is shown alone; with both boxes
                        // on, highlighting comes from the bars.
                        if (allProfitDataSet != null)
                                allProfitDataSet.setHighlightEnabled(allProfitCheckBox.isChecked() && !dayProfitCheckBox.isChecked());
                }
                else {
                        // In the three-line mode every line can be highlighted while at least one
                        // box is on, and none when all are off.
                        chart.setDrawMarkers(allProfitCheckBox.isChecked() || dayProfitCheckBox.isChecked() || followProfitCheckBox.isChecked());
                        if (!allProfitCheckBox.isChecked() && !dayProfitCheckBox.isChecked()
                                        && !followProfitCheckBox.isChecked()) {
                                chart.highlightValue(null,true);
                        }


                        if (allProfitDataSet != null)
                                allProfitDataSet.setHighlightEnabled(allProfitCheckBox.isChecked() || dayProfitCheckBox.isChecked() || followProfitCheckBox.isChecked());
                        if (selfProfitDataSet != null)
                                selfProfitDataSet.setHighlightEnabled(allProfitCheckBox.isChecked() || dayProfitCheckBox.isChecked() || followProfitCheckBox.isChecked());
                        if (followProfitDataSet != null)
                                followProfitDataSet.setHighlightEnabled(allProfitCheckBox.isChecked() || dayProfitCheckBox.isChecked() || followProfitCheckBox.isChecked());
                }
                
                // Stays null when the toggled box maps to the bar set, so the line visibility step
                // below is skipped.
                LineDataSet lineDataSet = null;
                int id = buttonView.getId();
                if (id == R.id.barchart_cb_allprofit) {
                        lineDataSet = allProfitDataSet;
                        if (isTrader()) {

                                // When the line is hidden in trader mode, a highlight sitting on a
                                // zero bar would be left with nothing visible, so it is cleared.
                                // For example, a last highlight at x = 3 whose bar entry 3 has y =
                                // 0 is removed; the entry-count check keeps x inside the bar set.
                                if (!isChecked) {
                                        Highlight highlight = chart.getOnTouchListener().getLastHighlighted();

                                        if (highlight != null && barDataSet != null) {
                                                int x = (int) highlight.getX();
                                                if (barDataSet.getEntryCount() > x && barDataSet.getEntryForIndex(x) != null && barDataSet.getEntryForIndex(x).getY() == 0) {
                                                        chart.highlightValue(null,true);
                                                }
                                        }

                                }
                        }
                } else if (id == R.id.barchart_cb_day_profit) {
                        // In trader mode the day box drives the bar set rather than a line.
                        if (isTrader()) {
                                if (barDataSet != null)
                                        barDataSet.setVisible(isChecked);
                        } else {
                                lineDataSet = selfProfitDataSet;
                        }
                } else {
                        // Reached for the follow box, including in trader mode when the pickers
                        // re-check it; a null set is skipped below.
                        lineDataSet = followProfitDataSet;
                }

                // The highlight circle follows visibility so a hidden line shows no highlight dot.
                if (lineDataSet != null) {
                        lineDataSet.setVisible(isChecked);
                        lineDataSet.setHighlightCircleEnabled(isChecked);
                }

                // Redraws at once so the change shows without new data.
                chart.invalidate();
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        }

        /**
         * Trader-mode data: type1List is the line, type2List the bars, timeList holds epoch
         * seconds as strings indexed by x, and the two SparseArrays give the raw amounts shown in
         * the marker, looked up by x index.
         */
        public void setProfitData(List<Entry> type1List, List<BarEntry> type2List,
                                  List<String> timeList, SparseArray<Double> type1Sparse, SparseArray<Double> type2Sparse) {
                // The no-data state is shown only when the line, bar and time lists are all null
                // or empty.
                if ((type1List == null || type1List.size() == 0)
                                && (type2List == null || type2List.size() == 0) && (timeList == null ||
                                timeList.size() == 0)) {
                        setNoDataState();
                } else {
                        // Refreshes the labels of the picker and the day box for the current
                        // timeType before drawing.
                        updateProfitViews();
                        noDataText.setVisibility(GONE);


                        final CombinedData data = new CombinedData();


                        // One name and one colour are passed for the single line series.
                        lineData = TradeScoreFragment.createLineData(new String[]{ResUtils.getString(R.string.followtraders_all_profit)}, new int[]{ResUtils.getColor(R.color.followtraders_color_ff8d00)}, false, type1List);
                        barData = TradeScoreFragment.createBarData(type2List);

                        // The CombinedData keeps both the line and the bar data, so one chart
                        // draws both.
                        data.setData(lineData);
                        data.setData(barData);

                        // Caches the first set of each kind for onCheckedChanged.
                        if (lineData != null && lineData.getDataSets() != null && lineData.getDataSets().size() > 0) {
                                allProfitDataSet = (LineDataSet)
                                                lineData.getDataSets().get(0);
                        }

                        if (barData != null && barData.getDataSets() != null && barData.getDataSets().size() > 0) {
                                barDataSet = (BarDataSet)
                                                barData.getDataSets().get(0);
                        }


                        // Pairs with the -0.5 axis minimum to keep half a slot of padding after
                        // the last entry.
                        chart.getXAxis().setAxisMaximum(data.getXMax() + 0.5F);
                        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                                @Override
                                public String getFormattedValue(float value, AxisBase axis) {
                                        // Rounds the axis value to the nearest x index. An index
                                        // past the end falls back to the last timestamp, so for 12
                                        // timestamps a value of 11.6 rounds to 12 and shows the
                                        // date of index 11.
                                        int index = Math.abs(Math.round(value));
                                        if(index < 0)
                                                return "";
                                        String timeStampStr = "";
                                        if (timeList.size() > index)
                                                timeStampStr = timeList.get(index);
                                        else
                                                timeStampStr = timeList.get(timeList.size() - 1);

                                        // Timestamps are seconds and are multiplied by 1000 for
                                        // milliseconds; a null entry falls back to the current
                                        // time.
                                        long timeStamp = System.currentTimeMillis();
                                        if (timeStampStr != null) {
                                                timeStamp = Long.parseLong(timeStampStr) * 1000;
                                        }
                                        String timeString = "";

                                        // The field is read on each call: "yy/MM/dd" for day,
                                        // "yyyy/MM" for month.
                                        if (timeType == TIME_TYPE_DAY)
                                                timeString = new DateTime(timeStamp).toString("yy/MM/dd");
                                        else
                                                timeString = new DateTime(timeStamp).toString("yyyy/MM");

                                        return timeString;
                                }
                        });

                        // The marker shows a date on the left and the amounts of the checked
                        // series on the right, using the widget_multi_markview layout.
                        chart.setOnMarkerViewSetText(new MultipleMarkView.OnSetTextListener() {
                                @NotNull
                                @Override
                                public CharSequence onSetLeftText(@Nullable Entry e, @Nullable Highlight highlight) {
                                        // The entry's x, truncated to int, must be below the
                                        // timestamp count before it is used as an index.
                                        if (e != null && timeList != null &&
                                                        timeList.size() > (int) e.getX()) {
                                                int index = Math.abs((int) e.getX());
                                                if (timeList != null && index <= timeList.size()) {
                                                        String timeStamp = timeList.get(index);
                                                        long time = Long.parseLong(timeStamp);
                                                        time = time * 1000;
                                                        DateTime dataTime = new DateTime(time);

                                                        // The month is padded to two digits but the day is
                                                        // not; for the fifth of March the day form is year,
                                                        // a line break, then "03/5".
                                                        int year = dataTime.getYear();
                                                        String month = "";
                                                        if (dataTime.getMonthOfYear() >= 10) {
                                                                month = dataTime.getMonthOfYear() + "";
                                                        } else {
                                                                month = "0" + dataTime.getMonthOfYear();
                                                        }
                                                        int day = dataTime.getDayOfMonth();

                                                        if (timeType == TIME_TYPE_MONTH) {
                                                                return year + "\n/" + month;
                                                        } else { //day
                                                                return year + "\n" + month + "/" + day;
                                                        }
                                                } else
                                                        return "";
                                        }
                                        return "";
                                }

                                @NotNull
                                @Override
                                public CharSequence onSetRightText(@Nullable Entry e, @Nullable Highlight h) {
                                        // Builds one line per checked series, giving only the
                                        // label a white_80 colour span, then appends the signed
                                        // amount.
                                        if (e == null)
                                                return "";
                                        int index = Math.abs((int) e.getX());
                                        SpannableStringBuilder builder = new SpannableStringBuilder();
                                        if (allProfitCheckBox.isChecked()) {
                                                // Presence is tested with size(), while get() looks
                                                // up by key, so the arrays are expected to be keyed
                                                // 0..n-1 by x index.
                                                if (type1Sparse != null && type1Sparse.size() > index) {
                                                        builder.append(ResUtils.getString(R.string.followtraders_all_profit));
                                                        builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.white_80)), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                        // The sign is taken from the line entry's y, while
                                                        // the printed amount comes from the sparse value; a
                                                        // negative value such as -1234.5 prints " -$"
                                                        // followed by the formatted 1234.5.
                                                        if (type1List.get(index).getY() >= 0)
                                                                builder.append(" $").append(DoubleUtil.format2DecimalAndSetComma(type1Sparse.get(index)));
                                                        else
                                                                builder.append(" -$").append(DoubleUtil.format2DecimalAndSetComma(Math.abs(type1Sparse
                                                                                .get(index))));
                                                }
                                        }

                                        if (dayProfitCheckBox.isChecked()) {
                                                if (type2Sparse != null && type2Sparse.size() > index) {
                                                        if (builder.length() > 0)
                                                                builder.append("\n");

                                                        // Remembers where this label starts so the span
                                                        // colours only the label and not the earlier line.
                                                        int align = builder.length();
                                                        if(timeType == TIME_TYPE_DAY)
                                                                builder.append(ResUtils.getString(R.string.followtraders_day_profit));
                                                        else
                                                                builder.append(ResUtils.getString(R.string.followtraders_month_profit));
                                                        builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.white_80)), align, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                        // The sign for this line comes from the sparse value
                                                        // itself.
                                                        if(type2Sparse.get(index) >= 0)
                                                                builder.append(" $").append(DoubleUtil.format2DecimalAndSetComma(type2Sparse.get(index)));
                                                        else
                                                                builder.append(" -$").append(DoubleUtil.format2DecimalAndSetComma(Math.abs(type2Sparse.get(index))));
                                                }
                                        }
                                        return builder;
                                }
                        }, R.layout.widget_multi_markview);



                        ((BarLineChartNewTouchListener) chart.getOnTouchListener()).setShowHighLightListener(index -> {
                                // Answers the touch listener for an x index: while the line is
                                // off, any bar data set whose entry at that index is zero gets
                                // false. This matches the zero-bar clearing in onCheckedChanged.
                                ChartData chartData = data.getBarData();
                                if(!allProfitCheckBox.isChecked())
                                for (int i = 0; i < chartData.getDataSets().size(); i++) {
                                        if (((IBarDataSet) chartData.getDataSets().get(i))
                                                        .getEntryForIndex(index).getY() == 0f)
                                                return false;
                                }
                                return true;
                        });
                        // Turns labels back on because setNoDataState turns them off.
                        chart.getXAxis().setDrawLabels(true);
                        // Rounds up with ceil and puts the minus sign before the dollar sign: 12.3
                        // shows "$13" and -12.3 shows "-$13".
                        chart.getAxisLeft().setValueFormatter((value, axis) -> {
                                if (value >= 0f)
                                        return "$" + (int) Math.ceil(value);
                                else
                                        return "-$" + (int) Math.ceil(Math.abs(value));
                        });
                        // set data
                        chart.setData(data);

                        // Must run after setData because it reads the y range from
                        // chart.getData().
                        setMaxMin();

                        // Fits every timestamp slot on screen, with at most five labels before
                        // falling back to three.
                        invalidateWithLabelCounts(timeList.size(), 5);
                        // Schedules a redraw on the next animation frame.
                        chart.postInvalidateOnAnimation();
                }


        }

        /**
         * 跟随者
         */
        public void setMultiProfitData(List<Entry> type1List, List<Entry> type2List, List<Entry> type3List, List<String> timeList, SparseArray<Double> type1Sparse
                        , SparseArray<Double> type2Sparse, SparseArray<Double> type3Sparse) {
                // Three-line data for the non-trader mode. Unlike setProfitData it does not call
                // updateProfitViews, so setTrader(false) is what sets the labels and the day time
                // type.
                if ((type1List == null || type1List.size() == 0)
                                && (type2List == null || type2List.size() == 0)
                                &&(type3List == null || type3List.size() == 0)
                                &&(timeList == null ||
                                timeList.size() == 0)) {
                        setNoDataState();
                } else {
                        noDataText.setVisibility(GONE);

                        final CombinedData data = new CombinedData();

                        // The colours, names and lists are in the same order: all, self and
                        // follow.
                        int[] colors = {ResUtils.getColor(R.color.followtraders_color_ff8d00)
                                        , ResUtils.getColor(R.color.followtraders_color_0d71e2), ResUtils.getColor(R.color.followtraders_color_e0d9cf)};
                        lineData = TradeScoreFragment.createLineData(new String[]{ResUtils.getString(R.string.followtraders_all_profit),
                                        ResUtils.getString(R.string.followtraders_self_profit), ResUtils.getString(R.string.follow_profit)}, colors, true, type1List, type2List, type3List);
                        // Copies each checkbox state onto the matching new data set, so series the
                        // user hid stay hidden after a reload; this needs at least three data
                        // sets.
                        for (int i = 0; i < checkBoxes.size(); i++) {
                                lineData.getDataSets().get(i).setVisible(checkBoxes.get(i)
                                                .isChecked());
                        }
                        data.setData(lineData);


                        // Caches each line by position for onCheckedChanged.
                        if (lineData != null && lineData.getDataSets() != null) {
                                if (lineData.getDataSets().size() > 0)
                                        allProfitDataSet = (LineDataSet) lineData.getDataSets().get(0);
                                if (lineData.getDataSets().size() > 1)
                                        selfProfitDataSet = (LineDataSet) lineData.getDataSets().get(1);
                                if (lineData.getDataSets().size() > 2)
                                        followProfitDataSet = (LineDataSet) lineData.getDataSets().get(2);
                        }

                        chart.getXAxis().setAxisMaximum(data.getXMax() + 0.5F);
                        // Same index and fallback rules as the trader formatter, but always uses
                        // the day format whatever timeType holds.
                        chart.getXAxis().setValueFormatter((value, axis) -> {
                                int index = Math.abs(Math.round(value));
                                if(index < 0)
                                        return "";
                                String timeStampStr = "";
                                if (timeList.size() > index)
                                        timeStampStr = timeList.get(index);
                                else
                                        timeStampStr = timeList.get(timeList.size() - 1);

                                long timeStamp = System.currentTimeMillis();
                                if (timeStampStr != null) {
                                        timeStamp = Long.parseLong(timeStampStr) * 1000;
                                }
                                String timeString = "";

                                timeString = new DateTime(timeStamp).toString("yy/MM/dd");
                                return timeString;
                        });

                        chart.setOnMarkerViewSetText(new MultipleMarkView.OnSetTextListener() {
                                @NotNull
                                @Override
                                public CharSequence onSetLeftText(@Nullable Entry e, @Nullable Highlight highlight) {
                                        // Always uses the day form: year, a line break, then the
                                        // zero-padded month, "/" and the unpadded day.
                                        if (e != null && timeList != null &&
                                                        timeList.size() > (int) e.getX()) {
                                                int index = Math.abs((int) e.getX());
                                                String timeStamp = timeList.get(index);
                                                long time = Long.parseLong(timeStamp);
                                                time = time * 1000;
                                                DateTime dataTime = new DateTime(time);

                                                int year = dataTime.getYear();
                                                String month = "";
                                                if (dataTime.getMonthOfYear() >= 10) {
                                                        month = dataTime.getMonthOfYear() + "";
                                                } else {
                                                        month = "0" + dataTime.getMonthOfYear();
                                                }
                                                int day = dataTime.getDayOfMonth();
                                                return year + "\n" + month + "/" + day;
                                        }
                                        return "";
                                }

                                @NotNull
                                @Override
                                public CharSequence onSetRightText(@Nullable Entry e, @Nullable Highlight highlight) {
                                        // Same layout as the trader marker, with a third line for
                                        // the follow series; every sign comes from its sparse
                                        // value.
                                        if (e == null)
                                                return "";
                                        int index = Math.abs((int) e.getX());
                                        SpannableStringBuilder builder = new SpannableStringBuilder();
                                        if (allProfitCheckBox.isChecked()) {
                                                // Same size-based presence test as in setProfitData,
                                                // so keys are expected to run 0..n-1.
                                                if (type1Sparse != null && type1Sparse.size() > index) {
                                                        builder.append(ResUtils.getString(R.string.followtraders_all_profit));
                                                        builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.white_80)), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                        if (type1Sparse.get(index) >= 0) {
                                                                builder.append(" $").append(DoubleUtil.format2DecimalAndSetComma(type1Sparse.get(index)));
                                                        } else {
                                                                builder.append(" -$").append(DoubleUtil.format2DecimalAndSetComma(Math.abs(type1Sparse.get(index))));
                                                        }
                                                }
                                        }

                                        if (dayProfitCheckBox.isChecked()) {
                                                if (type2Sparse != null && type2Sparse.size() > index) {
                                                        if (builder.length() > 0)
                                                                builder.append("\n");
                                                        int align = builder.length();
                                                        builder.append(ResUtils.getString(R.string.followtraders_self_profit));
                                                        builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.white_80)), align, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                        if(type2Sparse.get(index) >= 0)
                                                                builder.append(" $").append(DoubleUtil.format2DecimalAndSetComma(type2Sparse.get(index)));
                                                        else
                                                                builder.append(" -$").append(DoubleUtil.format2DecimalAndSetComma(Math.abs(type2Sparse.get(index))));
                                                }
                                        }

                                        // The third line appears only while the follow box is
                                        // checked.
                                        if (followProfitCheckBox.isChecked()) {
                                                if (type3Sparse != null && type3Sparse.size() > index) {
                                                        if (builder.length() > 0)
                                                                builder.append("\n");
                                                        int align = builder.length();
                                                        builder.append(ResUtils.getString(R.string.follow_profit));
                                                        builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.white_80)), align, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                                        if(type3Sparse.get(index) >= 0)
                                                                builder.append(" $").append(DoubleUtil.format2DecimalAndSetComma(type3Sparse.get(index)));
                                                        else
                                                                builder.append(" -$").append(DoubleUtil.format2DecimalAndSetComma(Math.abs(type3Sparse.get(index))));
                                                }
                                        }
                                        return builder;
                                }
                        }, R.layout.widget_multi_markview);
                        // Same ceil-based dollar labels as the trader mode.
                        chart.getAxisLeft().setValueFormatter((value, axis) -> {
                                if (value >= 0f)
                                        return "$" + (int) Math.ceil(value);
                                else
                                        return "-$" + (int) Math.ceil(Math.abs(value));
                        });

                        // set data
                        chart.getXAxis().setDrawLabels(true);
                        // setMaxMin reads the y range from the chart, so setData must come first.
                        chart.setData(data);
                        setMaxMin();
                        invalidateWithLabelCounts(timeList.size(), 5);
                        chart.postInvalidateOnAnimation();
                }
        }


        /**
         * Above max_label_count entries, forces three labels; otherwise one label per entry. With
         * 12 timestamps and a maximum of 5 this gives 3 labels, and with 4 it gives 4. The visible
         * range is set to the entry count either way, and notifyDataSetChanged recomputes the
         * chart from the new settings.
         */
        private void invalidateWithLabelCounts(int input_label_count, int max_label_count) {
                XAxis xAxis = chart.getXAxis();
                if (input_label_count > max_label_count) {
                        xAxis.setLabelCount(3, true);
                        xAxis.setDrawLabelsAtEntries(true);
                } else {
                        xAxis.setLabelCount(input_label_count, true);
                        xAxis.setDrawLabelsAtEntries(true);
                }

                chart.setVisibleXRange(input_label_count, input_label_count);
                chart.notifyDataSetChanged();
        }


        /**
         * 更新
         */
        private void updateProfitViews() {
                // Trader mode shows the time-type picker, hides the follow box and labels the day
                // box for the current time type.
                if (isTrader()) {
                        profitTimeTypeText.setVisibility(VISIBLE);
                        followProfitCheckBox.setVisibility(GONE);
                        if (timeType == TIME_TYPE_DAY)
                                dayProfitCheckBox.setText(ResUtils.getString(R.string.followtraders_day_profit));
                        else
                                dayProfitCheckBox.setText(ResUtils.getString(R.string.followtraders_month_profit));
                        dayProfitCheckBox.setButtonDrawable(R.drawable.selector_profit_current);
                } else {
                        // Without the picker there is no way to choose month, so the mode is fixed
                        // to day below.
                        profitTimeTypeText.setVisibility(GONE);
                        this.timeType = TIME_TYPE_DAY; //默认是日内，不显示精英者的时候
                        followProfitCheckBox.setVisibility(VISIBLE);
                        dayProfitCheckBox.setText(ResUtils.getString(R.string.followtraders_self_profit));
                        dayProfitCheckBox.setButtonDrawable(R.drawable.selector_profit_self);
                }
        }

        /**
         * Sets the left axis range from the data. Trader mode stretches it to include zero. The
         * bottom is padded by 10% of the span and the top by 40%, the step is the padded span over
         * 5, rounded up and at least 1, and the maximum is the floored minimum plus 5 steps. For
         * min 0 and max 100, 0.1f widens to just over 0.1, so the bottom is just under -10 and
         * floors to -11. The top is just over 140, the step is ceil(30.0…) = 31 and the maximum is
         * -11 + 5×31 = 144.
         */
        private void setMaxMin() {
                CombinedData mCombinedData = chart.getData();

                double maxY = mCombinedData.getYMax();
                double minY = mCombinedData.getYMin();

                if(isTrader()){
                        if(minY >0)
                                minY = 0;
                        if(maxY < 0)
                                maxY = 0;
                }

                double yrange = Math.abs(maxY - minY);
                double pt = 0.1f;
                double bottom = minY - yrange * pt;
                double maxY1 = 0.4f;

                double top;
                // Example: max 2,000,000 and min 1,900,000 give a span of 100,000, below 600,000,
                // so the top becomes 2,600,000 rather than 2,040,000. In trader mode with a zero
                // minimum the span equals max and this branch is not taken.
                if (Math.abs(maxY) >= 1000000 && yrange <  Math.abs(maxY) * 0.3)//当累计收益是百万级别时候
                        top = maxY + (Math.abs(maxY) * 0.3);
                else
                        top = maxY + yrange * maxY1; //多算一级的目的在于y轴的label可以显示大于传进的maxY值


                double range = Math.abs(Math.ceil(Math.abs(top - bottom) / (6 - 1)));


                if (range < 1)
                        range = 1;
                float axisMin = (float) Math.floor(bottom);
                float axisMax = axisMin;//根据range动态计算最大值,目的是让y轴Label的间隔相同

                final int labelCount = 5;
                for (int i = 0; i < labelCount; i++) {
                        if (axisMax == 0f) {
                                axisMax = 0f; //纠正-0的情况
                        }
                        axisMax += range;
                }
                chart.getAxisLeft().setAxisMaximum(axisMax); //y轴最大值
                chart.getAxisLeft().setAxisMinimum(axisMin);//y轴最小值

        }

        /**
         * Shows an empty chart with a fixed 0..100 axis whose labels are all "- -", hides the x
         * labels and shows the no-data text. The next successful data call puts the labels and
         * formatter back.
         */
        private void setNoDataState() {
                final CombinedData data = new CombinedData();
                chart.getXAxis().setDrawLabels(false);
                chart.getAxisLeft().setAxisMaximum(100);
                chart.getAxisLeft().setAxisMinimum(0f);
                chart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {
                                return "- -";
                        }
                });
                chart.setData(data);
                chart.invalidate();
                noDataText.setVisibility(VISIBLE);
        }

        /**
         * Clears the marker; unlike the two-argument calls above, the single-argument form does
         * not notify the selection listener.
         */
        public void setDismissMarkView() {
                chart.highlightValue(null);
        }

        /**
         * Receives reload requests from both pickers.
         */
        public void setListener(OnItemClickListener listener) {
                this.itemClickListener = listener;
        }

        public void setOnChartValueSelectedListener(ChartValueSelectedImpl chartValueSelectedListener){
                this.chartValueSelectedListener = chartValueSelectedListener;
        }

        /**
         * Switches the checkbox and picker labels at once. onCheckedChanged and setMaxMin read the
         * mode each time they run.
         */
        public void setTrader(boolean trader) {
                isTrader = trader;

                updateProfitViews();
        }

        /**
         * rangeType is the position in the four range labels, and timeType is TIME_TYPE_DAY or
         * TIME_TYPE_MONTH.
         */
        public interface OnItemClickListener {
                void onReloadProfit(int rangeType, int timeType);
        }
}
