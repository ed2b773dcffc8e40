/*
 * Wraps a combined chart with four toggle CheckBoxes, a no-data label and a period selector, and
 * draws two line series plus two rows of triangle markers built from deposit and withdraw records.
 * setChartData builds the data in a fixed order: the line sets come first, setMaxMin derives the
 * left-axis range from them, and setupScatterData then places markers against that range. The
 * resulting data sets are kept in fields so that onCheckedChanged, shouldShowHighlight and
 * getMarkerTopOffset can later toggle visibility, highlighting and the chart's top offset.
 * Choosing a period in the bottom sheet resets all four boxes and reports the chosen index through
 * OnItemClickListener so the caller can reload data.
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
import com.solvator.basiclib.net.model.newmodel.response.DayAccountBalanceAndEquityResponse;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.widget.chart.FMCustomCombinedMarkerChart;
import com.solvator.basiclib.widget.chart.MultipleMarkView;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.viewModel.TraderBottomSheetViewModel;
import com.solvator.componentfollowtraders.widget.TraderBottomSheetDialog;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.BarLineChartNewTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.FMYAxisRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

/**
 * 余额图表
 */
public class TradeBalanceChartWrapper extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    /**
     * Kept so the click listener built in initView can construct the bottom sheet dialog with it.
     */
    private Context context;

    /**
     * Receives the chosen period index; while null, a selection only updates the label.
     */
    private OnItemClickListener itemClickListener;

    /**
     * These four sets are replaced on each non-empty setChartData and stay null until the first
     * one. The checkbox handler, the highlight gate and the marker offset all read them, and each
     * copes with null.
     */
    private LineDataSet jinzhiLineDataSet;
    private LineDataSet yeLineDataSet;
    private ScatterDataSet chujinScatterDataSet;
    private ScatterDataSet rujinScatterDataSet;
    private FMCustomCombinedMarkerChart chart;
    private TextView noDataText;

    /**
     * Each box controls the visibility of one data set; the two line boxes together also decide
     * whether highlights are limited to marker positions.
     */
    private CheckBox jinzhiCheckBox, yeCheckBox, rujinCheckBox, chujinCheckBox;

    /**
     * Called after every chart selection, once the rujin-based highlight offset has been applied.
     */
    private ChartValueSelectedImpl valueSelectedListener;
    //净值线与净值、净值线与入金点的高度差
    private int markerTopOffset;

    /**
     * Shows the current period title. This text is the only record of the current choice, because
     * the dialog marks its selected item by comparing titles with it.
     */
    private TextView profitMonthText;

    public TradeBalanceChartWrapper(Context context) {
        this(context, null);
    }

    public TradeBalanceChartWrapper(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: the layout must be inflated before initView looks up its children, and
     * initChart and initListener both use the chart that initView finds.
     */
    public TradeBalanceChartWrapper(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.followtraders_chart_balance, this);
        initView(context);
        initChart();
        initListener();
    }


    /**
     * 是否添加入金时显示的净值的线与净值点及入金点的高度差
     */
    private int getMarkerTopOffset() {
        // The result is stored in the field as well as returned. A null or empty rujin set, as
        // before the first load, gives 0.
        if (rujinCheckBox.isChecked() && rujinScatterDataSet != null && rujinScatterDataSet.getValues().size() > 0) {
            markerTopOffset = 10;
        } else {
            markerTopOffset = 0;
        }
        return markerTopOffset;
    }

    /**
     * Called once from the constructor. It sets only static styling; the axis range and formatters
     * are replaced per load in setChartData and setNoDataState.
     */
    private void initChart() {
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        //修改渲染绘制顺序
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE,
                CombinedChart.DrawOrder.SCATTER});
        // The replacement left-axis renderer is built on the chart's own viewport handler and left
        // transformer, so its labels map to the same coordinates as the data.
        chart.setRendererLeftYAxis(new FMYAxisRenderer(chart.getViewPortHandler(), chart.getAxisLeft(),
                chart.getTransformer(YAxis.AxisDependency.LEFT)));

        //图例
        Legend l = chart.getLegend();
        l.setEnabled(false);

        // Scaling and pinch zoom are off, so the visible x range is always the full range set in
        // setChartData.
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        // Works with the per-set OverflowCoordinateLineTopDy and BottomDy values set in
        // setupLineData and in the selection listener.
        chart.setOverflowCoordinateLine(true);

        XAxis xAxis = chart.getXAxis();
        // The axis converts this value from dp to pixels, so a 10sp size is first turned into the
        // matching dp value. At density 2 and font scale 1, 10sp becomes 20px, which becomes 10dp
        // and is drawn at 20px again.
        xAxis.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)));
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Together with the maximum of xMax + 0.5 set in setChartData, this leaves half a slot
        // before the first entry so it does not sit on the chart edge.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7));
        xAxis.setAxisLineWidth(1);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ResUtils.getColor(R.color.color_bcbcbc));
        xAxis.setAvoidFirstLastClipping(true);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        // Six labels match setMaxMin, which builds the range from five equal steps and so yields
        // six grid values.
        leftAxis.setLabelCount(6);
        leftAxis.setDrawLabelsAboveGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor(ResUtils.getColor(R.color.color_f7f7f7));
        leftAxis.setTextColor(ResUtils.getColor(R.color.color_bcbcbc));
        leftAxis.setGridLineWidth(1);
        // Zero top and bottom space keeps the min and max computed by setMaxMin as the exact axis
        // bounds.
        leftAxis.setSpaceTop(0f);
        leftAxis.setSpaceBottom(0f);
        leftAxis.setXOffset(11);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(ResUtils.getColor(R.color.color_f7f7f7));
        leftAxis.setZeroLineWidth(1);
        leftAxis.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)));

        YAxis rightAxis = chart.getAxisRight();
        // Every line set depends on the LEFT axis, so the right axis is never needed.
        rightAxis.setEnabled(false);
    }

    private void initListener() {
        jinzhiCheckBox.setOnCheckedChangeListener(this);
        yeCheckBox.setOnCheckedChangeListener(this);
        rujinCheckBox.setOnCheckedChangeListener(this);
        chujinCheckBox.setOnCheckedChangeListener(this);
        ((BarLineChartNewTouchListener) chart.getOnTouchListener()).setShowHighLightListener(new BarLineChartNewTouchListener.ShowHighLightListener() {
            @Override
            public boolean showHighLight(int x) {
                return shouldShowHighlight(x);
            }
        });
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Each pass overwrites the offset, so only the last pass counts: a match sets 0
                // and breaks, otherwise the last point leaves -10. With rujin points at x=2 and
                // x=5, selecting x=5 ends at 0 and x=3 ends at -10. An empty set leaves the offset
                // unchanged.
                if (rujinScatterDataSet != null) {
                    for (Entry entry : rujinScatterDataSet.getValues()) {
                        //入金点的x
                        if (entry.getX() == h.getX()) {
                            if (jinzhiLineDataSet != null)
                                jinzhiLineDataSet.setOverflowCoordinateLineTopDy(0);
                            if (yeLineDataSet != null)
                                yeLineDataSet.setOverflowCoordinateLineTopDy(0);
                            break;
                        } else {
                            if (jinzhiLineDataSet != null)
                                jinzhiLineDataSet.setOverflowCoordinateLineTopDy(-10);
                            if (yeLineDataSet != null)
                                yeLineDataSet.setOverflowCoordinateLineTopDy(-10);
                        }
                    }
                }

                if (valueSelectedListener != null) {
                    valueSelectedListener.onValueSelected(TradeBalanceChartWrapper.this);
                }

            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    private void initView(Context context) {
        this.context = context;
        noDataText = findViewById(R.id.tv_no_data);

        jinzhiCheckBox = findViewById(R.id.chart_cb_jinzhi);
        yeCheckBox = findViewById(R.id.chart_cb_ye);
        rujinCheckBox = findViewById(R.id.chart_cb_rujin);
        chujinCheckBox = findViewById(R.id.chart_cb_chujin);
        chart = findViewById(R.id.chartSelectedLayout);

        profitMonthText = findViewById(R.id.profit_month);

        // The array position becomes each dialog model's type and is the value passed to
        // onReloadBalance, so the order fixes indexes 0 to 3.
        String[] profitMonthArr = new String[]{
                ResUtils.getString2(R.string.followtraders_recent_one_mon),
                ResUtils.getString2(R.string.followtraders_recent_two_mon),
                ResUtils.getString2(R.string.followtraders_recent_one_year),
                ResUtils.getString2(R.string.all),
        };

        // The third entry is the initial label, so it is marked selected the first time the dialog
        // opens.
        profitMonthText.setText(profitMonthArr[2]);
        profitMonthText.setOnClickListener(v -> {
            // The models are rebuilt on every click; the selected flag comes from a text match
            // with the current label.
            List<TraderBottomSheetViewModel> sortLists = new ArrayList<>();
            for (int i = 0; i < profitMonthArr.length; i++) {
                sortLists.add(new TraderBottomSheetViewModel(i, profitMonthArr[i], TextUtils.equals(profitMonthText.getText(), profitMonthArr[i])));
            }
            TraderBottomSheetDialog dialog = new TraderBottomSheetDialog(this.context, sortLists, R.layout.widget_trader_change_dialog);
            //点击某项之后，设置选中并回调
            dialog.setOnItemClickListener(model -> {
                // Tapping the item that is already selected does nothing and leaves the dialog
                // open.
                if (!model.isSelect()) {
                    for (TraderBottomSheetViewModel selectedModel : sortLists) {
                        selectedModel.setSelect(false);
                    }
                    model.setSelect(true);
                    if (itemClickListener != null) {
                        itemClickListener.onReloadBalance(model.getType());
                    }
                    // setChecked fires onCheckedChanged only for boxes whose state actually
                    // changes, so every previously hidden set becomes visible again.
                    jinzhiCheckBox.setChecked(true);
                    yeCheckBox.setChecked(true);
                    chujinCheckBox.setChecked(true);
                    rujinCheckBox.setChecked(true);
                    //切换其它界面后关闭十字ma显示的弹窗
                    chart.highlightValue(null, true);
                    // The label is updated after the reload callback, so code run inside
                    // onReloadBalance still sees the previous title.
                    profitMonthText.setText(model.getTitle());
                    dialog.dismiss();
                }
            });
            dialog.show();
        });
    }

    /**
     * When there are more points than labelCount, three evenly forced labels are shown; otherwise
     * there is one label per point. With 30 timestamps and a limit of 5 this gives 3 labels, and
     * with 4 timestamps it gives 4.
     */
    private void invalidateWithLabelCounts(int dataSetCount, int labelCount) {
        XAxis xAxis = chart.getXAxis();
        if (dataSetCount > labelCount) {
            xAxis.setDrawLabelsAtEntries(true);
            xAxis.setLabelCount(3, true);
        } else {
            xAxis.setLabelCount(dataSetCount, true);
            xAxis.setDrawLabelsAtEntries(true);
        }
        // Recomputes the chart's derived values so the new label settings take effect.
        chart.notifyDataSetChanged();
    }

    /**
     * If either line box is checked, any x may be highlighted. Otherwise only an x with a visible
     * chujin or rujin point qualifies. With only rujin checked and a point at x=4, x=4 returns
     * true and x=5 returns false.
     */
    private boolean shouldShowHighlight(int x) {
        if (!(jinzhiCheckBox.isChecked() || yeCheckBox.isChecked())) {
            if (chujinCheckBox.isChecked() && chujinScatterDataSet != null) {
                for (Entry entry : chujinScatterDataSet.getValues()) {
                    if (entry.getX() == x) {
                        return true;
                    }
                }
            }
            if (rujinCheckBox.isChecked() && rujinScatterDataSet != null) {
                for (Entry entry : rujinScatterDataSet.getValues()) {
                    if (entry.getX() == x) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds one LineDataSet per label, pairing labels[i] with rawVals[i] and colors[i]. It then
     * adds the LineData to the shared CombinedData.
     */
    private void setupLineData(CombinedData data, int[] colors, String[] labels, List<Entry>... rawVals) {
        List<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            LineDataSet set;
            // A label with no matching list gets an empty data set.
            if (rawVals.length > i) {
                set = new LineDataSet(rawVals[i], labels[i]);
            } else {
                set = new LineDataSet(new ArrayList<>(), labels[i]);
            }
            set.setAxisDependency(YAxis.AxisDependency.LEFT);
            set.setColor(colors[i]);
            set.setLineWidth(2f);
            set.setCircleRadius(3f);
            set.setFillColor(colors[i]);
            set.setDrawCircleHole(false);
            set.setDrawCircles(false);
            set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set.setDrawValues(false);
            set.setDrawPosition(Highlight.DrawPosition.ALL);
            set.enableDashedHighlightLine(10f, 0f, 0f);
            // A single entry cannot form a line segment, so circles are drawn only in that case to
            // keep the point visible.
            if (rawVals[i].size() == 1) {
                set.setDrawCircles(true);
            } else {
                set.setDrawCircles(false);
            }
            // The white outer circle of radius 4 with a hole of radius 3 in the series color
            // leaves a 1dp white ring around a colored dot.
            set.setDrawCircleHole(true);
            set.setCircleColors(new int[]{Color.WHITE});
            set.setCircleRadius(4f);
            set.setCircleHoleRadius(3f);
            set.setCircleColorHole(colors[i]);
            set.setHighLightColor(ResUtils.getColor(R.color.color_ff7241));
            //设置是否显示顶部和左右边的高亮线
            set.setDrawHighlightIndicators(false);
            set.setDrawHorizontalHighlightIndicator(false);
            set.setDrawVerticalHighlightIndicator(true);
            set.setHighlightLineWidth(2);

            //是否显示Marker圆点
            set.setHighlightCircleEnabled(true);

            set.setAutoLabelColor(true);
            set.setOverflowCoordinateLineBottomDy(8);
            dataSets.add(set);
        }

        LineData lineData = new LineData(dataSets);
        lineData.setValueTextSize(9f);
        data.setData(lineData);
    }

    /**
     * Must run after setMaxMin and after the chart has been measured, because marker y values come
     * from the current left-axis bounds and the measured height. Every entry's data must be a
     * DepositAndWithdrawListBean.
     */
    private void setupScatterData(CombinedData data, float vaMin, List<Entry> addAndCutEntries) {
        List<Entry> outEntries = new ArrayList<>();
        List<Entry> inEntries = new ArrayList<>();

        double gap = chart.getAxisLeft().getAxisMaximum() - chart.getAxisLeft().getAxisMinimum();
        double measuredHeight = chart.getMeasuredHeight();

        // Rujin markers sit 15 pixels' worth of value below the axis top. With an axis from 0 to
        // 500 and a 300px height, one pixel is worth about 1.667, so y becomes 500 - 25 = 475.
        double rujin = (chart.getAxisLeft().getAxisMaximum() - (gap / measuredHeight) * 15);

        for (Entry chartData : addAndCutEntries) {
            // This changes the y of the caller's entries; the drawn markers are new Entry objects.
            chartData.setY(vaMin);
            DayAccountBalanceAndEquityResponse.DepositAndWithdrawListBean depositAndWithdrawListBean = (DayAccountBalanceAndEquityResponse.DepositAndWithdrawListBean) chartData.getData();

            if (depositAndWithdrawListBean.getWithdraw() > 0) {
                // Chujin markers are pinned to the axis minimum. A record with both a withdraw and
                // a deposit above zero produces both markers at the same x.
                outEntries.add(new Entry(chartData.getX(), chart.getAxisLeft().getAxisMinimum()));
            }

            if (depositAndWithdrawListBean.getDeposit() > 0) {
                inEntries.add(new Entry(chartData.getX(), (float) rujin));
            }
        }

        ScatterDataSet outScatterDataSet = new ScatterDataSet(outEntries, null);
        outScatterDataSet.setColors(ResUtils.getColor(R.color.color_F6655B));
        outScatterDataSet.setScatterShape(ScatterChart.ScatterShape.TRIANGLE);
        outScatterDataSet.setScatterShapeSize(30);
        outScatterDataSet.setDrawValues(false);
        outScatterDataSet.setForm(Legend.LegendForm.TRIANGLE);
        outScatterDataSet.setAutoLabelColor(true);
        // Highlighting is turned off for markers, so touches highlight line entries only.
        outScatterDataSet.setHighlightEnabled(false);

        ScatterDataSet inScatterDataSet = new ScatterDataSet(inEntries, null);
        inScatterDataSet.setColors(ResUtils.getColor(R.color.color_37B992));
        inScatterDataSet.setScatterShape(ScatterChart.ScatterShape.TRIANGLE_DOWN);
        inScatterDataSet.setScatterShapeSize(30);
        inScatterDataSet.setDrawValues(false);
        inScatterDataSet.setForm(Legend.LegendForm.TRIANGLE);
        inScatterDataSet.setAutoLabelColor(true);
        inScatterDataSet.setHighlightEnabled(false);

        // Out markers go first and in markers second; setChartData relies on index 0 being chujin
        // and index 1 being rujin.
        ScatterData scatterData = new ScatterData(outScatterDataSet, inScatterDataSet);
        data.setData(scatterData);
    }

    /**
     * Only line data exists when this runs, so the markers do not affect the range. Example: max
     * 1000 and min 200 give a difference of 800, max 1320 and min 120. The step is ceil(1200 / 5)
     * = 240, and the axis runs from 120 to 120 + 5 * 240 = 1320.
     */
    private void setMaxMin(CombinedData data) {
        double maxVal = data.getYMax();
        double minVal = data.getYMin();
        double difValue = Math.abs(maxVal - minVal);

        // When the values are in the millions and close together, the top gets 30% of the max
        // instead. With max 2,000,000 and min 1,900,000 the difference of 100,000 is under
        // 600,000, so max becomes 2,600,000.
        if ((Math.abs(maxVal) >= 1000000) && difValue < Math.abs(maxVal) * 0.3) {
            maxVal += Math.abs(maxVal) * 0.3;
        } else {
            maxVal += 0.4f * difValue;
        }
        minVal -= 0.1f * difValue;
        double steps = Math.abs(Math.ceil(Math.abs(maxVal - minVal) / ((double) (6 - 1))));

        // if the steps are below 1, set to minimum allowed value of 1
        if (steps < 1) {
            // Flat data gives a zero step; with max = min = 5, the step becomes 1 and the axis
            // spans 5 to 10.
            steps = 1;
        }

        float min = (float) Math.floor(minVal);
        float max = min;
        for (int i = 0; i < 5; i++) {
            // Float == treats 0f and -0f as equal, so any zero running value is replaced by
            // positive zero before the step is added.
            if (max == -0f) {
                max = 0f;
            }
            max += steps;
        }
        chart.getAxisLeft().setAxisMaximum(max);
        chart.getAxisLeft().setAxisMinimum(min);
    }

    /**
     * Shows placeholder axes from 0 to 100 labelled "- -" over an empty CombinedData. The hidden x
     * labels and the placeholder formatter stay until setChartData sets them again.
     */
    private void setNoDataState() {
        CombinedData data = new CombinedData();

        chart.getXAxis().setDrawLabels(false);
        chart.getAxisLeft().setAxisMaximum(100);
        chart.getAxisLeft().setAxisMinimum(0);
        chart.getAxisLeft().setValueFormatter((value, axis) -> "- -");

        chart.setData(data);
        chart.invalidate();

        noDataText.setVisibility(VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With both lines hidden, a highlight left at an x with no visible marker is cleared,
        // since shouldShowHighlight would no longer allow it.
        if (!jinzhiCheckBox.isChecked() && !yeCheckBox.isChecked()) {
            Highlight highlight = chart.getOnTouchListener().getLastHighlighted();
            //当前高亮点的位置
            if (highlight != null && !shouldShowHighlight((int) highlight.getX())) {
                chart.highlightValue(null, true);
            }
        }
        //四项都未选中时，清除高亮
        if (!jinzhiCheckBox.isChecked() && !yeCheckBox.isChecked() && !rujinCheckBox.isChecked() && !chujinCheckBox.isChecked()) {
            chart.highlightValue(null, true);
        }

        LineDataSet jinzhi = null, ye = null;
        ScatterDataSet chujin = null, rujin = null;
        int id = buttonView.getId();
        // Only the set behind the toggled box changes; any id other than the first three is
        // treated as the rujin box.
        if (id == R.id.chart_cb_jinzhi) {
            jinzhi = jinzhiLineDataSet;
        } else if (id == R.id.chart_cb_ye) {
            ye = yeLineDataSet;
        } else if (id == R.id.chart_cb_chujin) {
            chujin = chujinScatterDataSet;
        } else {
            rujin = rujinScatterDataSet;
        }

        if (jinzhi != null) {
            jinzhi.setVisible(isChecked);
            jinzhi.setHighlightCircleEnabled(isChecked);
        }
        if (ye != null) {
            ye.setVisible(isChecked);
            ye.setHighlightCircleEnabled(isChecked);
        }
        if (chujin != null) {
            chujin.setVisible(isChecked);
        }
        if (rujin != null) {
            rujin.setVisible(isChecked);
        }
        //四项中只要有一项选中，就需要显示Marker
        chart.setDrawMarkers((jinzhiCheckBox.isChecked() || yeCheckBox.isChecked() || rujinCheckBox.isChecked() || chujinCheckBox.isChecked()));
        if (jinzhiLineDataSet != null)
            jinzhiLineDataSet.setHighlightEnabled((jinzhiCheckBox.isChecked() || yeCheckBox.isChecked() || rujinCheckBox.isChecked() || chujinCheckBox.isChecked()));
        if (yeLineDataSet != null)
            yeLineDataSet.setHighlightEnabled((jinzhiCheckBox.isChecked() || yeCheckBox.isChecked() || rujinCheckBox.isChecked() || chujinCheckBox.isChecked()));

        // Toggling rujin can change whether the extra top space is needed, so the offset is
        // recomputed before the redraw.
        chart.setTopOffset(getMarkerTopOffset());
        //重绘
        chart.invalidate();
        // Reports the toggle to the analytics SDK as a view click.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Entries are indexed by x, and timestamps hold seconds at the matching indexes. The two
     * SparseArrays supply the amounts shown in the marker text by the same index. Only when all
     * four lists are null or empty does the no-data state appear.
     */
    public void setChartData(List<Entry> jingzhiList, List<Entry> yeList, List<Entry> withdrawsAndDeposits,
                             List<String> timestamps, SparseArray<Double> jingzhiRealValueList, SparseArray<Double> yeRealValueList) {
        if ((jingzhiList == null || jingzhiList.size() == 0) && (yeList == null || yeList.size() == 0)
                && (withdrawsAndDeposits == null || withdrawsAndDeposits.size() == 0)
                && (timestamps == null || timestamps.size() == 0)
        ) {
            setNoDataState();
            return;
        }
        noDataText.setVisibility(GONE);

        CombinedData data = new CombinedData();
        String[] lineLabels = new String[]{ResUtils.getString2(R.string.jingzhi), ResUtils.getString2(R.string.yue)};
        int[] colors = new int[]{ResUtils.getColor(R.color.followtraders_color_0d71e2), ResUtils.getColor(R.color.followtraders_color_ff8d00)};
        // Index 0 becomes the jinzhi set and index 1 the ye set, in the same order as lineLabels.
        setupLineData(data, colors, lineLabels, jingzhiList, yeList);
        setMaxMin(data);
        // Runs after setMaxMin, so the markers are placed against the final axis range.
        setupScatterData(data, data.getLineData().getYMin(), withdrawsAndDeposits);

        if (data.getLineData() != null) {
            if (data.getLineData().getDataSets() != null) {
                if (data.getLineData().getDataSets().size() > 0)
                    jinzhiLineDataSet = (LineDataSet) data.getLineData().getDataSets().get(0);
                if (data.getLineData().getDataSets().size() > 1)
                    yeLineDataSet = (LineDataSet) data.getLineData().getDataSets().get(1);
            }
        }

        if (data.getScatterData() != null) {
            if (data.getScatterData().getDataSets() != null) {
                if (data.getLineData().getDataSets().size() > 0)
                    chujinScatterDataSet = (ScatterDataSet) data.getScatterData().getDataSets().get(0);
                if (data.getLineData().getDataSets().size() > 1)
                    rujinScatterDataSet = (ScatterDataSet) data.getScatterData().getDataSets().get(1);
            }
        }

        // The axis value is rounded to an index, so 2.6 maps to 3 and the -0.5 edge rounds to 0.
        // An index past the end uses the last timestamp, and a null timestamp falls back to the
        // current time.
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = Math.abs(Math.round(value));
                if (index < 0) {
                    return "";
                }
                String timestamp;
                if (timestamps.size() > index) {
                    timestamp = timestamps.get(index);
                } else {
                    timestamp = timestamps.get(timestamps.size() - 1);
                }

                long time = System.currentTimeMillis();
                if (timestamp != null) {
                    // Timestamps are in seconds, so they are multiplied by 1000 for the
                    // millisecond DateTime.
                    time = 1000 * Long.parseLong(timestamp);
                }
                return new DateTime(time).toString("yy/MM/dd");
            }
        });

        // The left marker text is the year on one line and month/day on the next. The month is
        // padded to two digits but the day is not, so the third month's seventh day gives 03/7.
        chart.setOnMarkerViewSetText(new MultipleMarkView.OnSetTextListener() {
            @NotNull
            @Override
            public CharSequence onSetLeftText(@Nullable Entry e, @Nullable Highlight highlight) {
                String timestamp = "";
                // An x beyond the timestamp list gives empty text.
                if (e != null && timestamps != null && timestamps.size() > (int) e.getX()) {
                    int index = (int) e.getX();
                    index = Math.abs(index);
                    timestamp = timestamps.get(index);
                    DateTime dateTime = new DateTime(Long.parseLong(timestamp) * 1000);
                    String year = dateTime.getYear() + "";
                    String md = (dateTime.getMonthOfYear() >= 10 ? dateTime.getMonthOfYear() + "" : "0" + dateTime.getMonthOfYear()) + "/" + dateTime.getDayOfMonth();
                    return year + "\n" + md;
                } else {
                    return "";
                }
            }

            @NotNull
            @Override
            public CharSequence onSetRightText(@Nullable Entry e, @Nullable Highlight highlight) {
                if (e == null) {
                    return "";
                }
                int x = (int) e.getX();
                int index = Math.abs(x);
                int length;
                SpannableStringBuilder str = new SpannableStringBuilder();
                if (jinzhiCheckBox.isChecked() && jingzhiRealValueList != null && jingzhiRealValueList.size() > index) {
                    str.append(lineLabels[0]);
                    str.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.white_80)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Double value = jingzhiRealValueList.get(index);
                    if (value >= 0) {
                        str.append(" $").append(DoubleUtil.format2DecimalAndSetComma(value));
                    } else {
                        str.append(" -$").append(DoubleUtil.format2DecimalAndSetComma(Math.abs(value)));
                    }
                }
                if (yeCheckBox.isChecked() && yeRealValueList != null && yeRealValueList.size() > index) {
                    if (str.length() > 0) {
                        str.append("\n");
                    }
                    length = str.length();
                    str.append(lineLabels[1]);
                    str.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.white_80)), length, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Double value = yeRealValueList.get(index);
                    if (value >= 0) {
                        str.append(" $").append(DoubleUtil.format2DecimalAndSetComma(value));
                    } else {
                        str.append(" -$").append(DoubleUtil.format2DecimalAndSetComma(Math.abs(value)));
                    }
                }
                // Every record at exactly this x is used; a record with both amounts adds a chujin
                // row and a rujin row, each shown only while its box is checked.
                for (Entry cd : withdrawsAndDeposits) {
                    if (cd.getX() == x) {
                        DayAccountBalanceAndEquityResponse.DepositAndWithdrawListBean depositAndWithdrawListBean = (DayAccountBalanceAndEquityResponse.DepositAndWithdrawListBean) cd.getData();
                        if (chujinCheckBox.isChecked() && depositAndWithdrawListBean.getWithdraw() > 0) {
                            if (str.length() > 0) {
                                str.append("\n");
                            }
                            length = str.length();
                            str.append(ResUtils.getString2(R.string.cj));
                            str.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.white_80)), length, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.append(" $").append(DoubleUtil.format2DecimalAndSetComma(depositAndWithdrawListBean.getWithdraw()));
                        }
                        if (rujinCheckBox.isChecked() && depositAndWithdrawListBean.getDeposit() > 0) {
                            if (str.length() > 0) {
                                str.append("\n");
                            }
                            length = str.length();
                            str.append(ResUtils.getString2(R.string.rj));
                            str.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.white_80)), length, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.append(" $").append(DoubleUtil.format2DecimalAndSetComma(depositAndWithdrawListBean.getDeposit()));
                        }
                    }
                }
                return str;
            }
        }, R.layout.widget_multi_markview);
        // Computed after the rujin set has been captured above, so the offset reflects the new
        // data.
        chart.setTopOffset(getMarkerTopOffset());
        chart.getXAxis().setDrawLabels(true);
        // Y labels are whole dollars, with the sign moved before the $, as in the marker text.
        chart.getAxisLeft().setValueFormatter((value, axis) -> {
            if (value >= 0) {
                return "$" + DoubleUtil.formatNormal(Math.abs(value), 0);
            } else {
                return "-$" + DoubleUtil.formatNormal(Math.abs(value), 0);
            }
        });
        //修正画图时数据x向左偏移
        chart.getXAxis().setAxisMaximum(data.getXMax() + 0.5f);
        chart.setData(data);
        chart.getAxisLeft().setLabelCount(6);
        // The label threshold is based on the number of timestamps, not the number of line
        // entries.
        invalidateWithLabelCounts(timestamps.size(), 5);
        // Schedules the redraw for the next animation frame.
        chart.postInvalidateOnAnimation();
    }

    public void setDismissMarkView() {
        // Unlike the reset in the period dialog, this clears the highlight without invoking the
        // selection listener.
        chart.highlightValue(null);
    }

    public void setListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnChartValueSelectedListener(ChartValueSelectedImpl valueSelectedListener) {
        this.valueSelectedListener = valueSelectedListener;
    }

    /**
     * The position is the period index, 0 to 3, in the order of the title array built in initView.
     */
    public interface OnItemClickListener {
        void onReloadBalance(int position);
    }
}
