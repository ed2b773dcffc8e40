/*
 * Draws a MACD or RSI indicator panel in a combined chart, choosing the mode through lineType.
 * beforDraw rebuilds every entry list from kChartList by carrying running values forward bar by
 * bar in the last* fields. reallyDraw wraps those lists in chart data and draws them. refreshLast
 * changes only the newest bar or appends one, reusing the saved previous-bar values so the whole
 * series is not recomputed. The entry lists are the same List objects that the data sets built in
 * setupSettingParameter wrap, so clearing, appending or editing them changes what is drawn once
 * the sets are notified.
 */
package com.solvator.basiclib.widget.chart.kchart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.HistoryResponseHelper;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.chart.RealPriceMarkerView;
import com.solvator.basiclib.widget.chart.markerView.DrawTextMarker;
import com.solvator.basiclib.widget.chart.markerView.TimeMarkerView;
import com.solvator.widget.chart.FMCustomCombinedChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.IFreeMarker;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.ITouchToBeMarker;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.LineFreeMarker;
import com.github.mikephil.charting.components.SlashFreeMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class KLineChartMacdAndRsi extends KBaseChart {

    /**
     * Top line: the short-minus-long difference in MACD mode, RSI values in RSI mode; it is the
     * only set with highlighting enabled.
     */
    private LineDataSet lineDataSetTop;
    /**
     * Bottom line holding the value returned by getDEA; it is placed in lineData only while the
     * mode is MACD.
     */
    private LineDataSet lineDataSetBot;
    private BarDataSet barDataSet;
    private LineData lineData;
    private BarData barData;
    private TextView indexTop;
    private boolean isChangeDataSet;
    /**
     * Backing lists shared with the data sets, so each entry's x equals its index in kChartList.
     */
    private List<Entry> lineEntriesTop = new ArrayList<>();
    private List<Entry> lineEntriesBot = new ArrayList<>();

    private ArrayList<BarEntry> lastEntries = new ArrayList<>();
    /**
     * One bar color per bar, chosen by the sign of that bar's lastMACD value and passed to
     * barDataSet.
     */
    private List<Integer> colors = new ArrayList<>();

    private RealPriceMarkerView realPriceMarkerView;
    private TimeMarkerView timeMarkerView;

    /**
     * Periods passed to getDEA, getEMA and getRSI; the MACD label drawn in reallyDraw shows the
     * same 12, 26 and 9.
     */
    private final static int EDADAY = 9;
    private final static int EMASHORT = 12;
    private final static int EMALONG = 26;
    private final static int RSIDAY = 14;

    public KLineChartMacdAndRsi(Context context) {
        this(context, null);
    }

    public KLineChartMacdAndRsi(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * combinedChart must be looked up before setupSettingParameter runs, because every step there
     * dereferences it; a new panel starts in MACD mode.
     */
    public KLineChartMacdAndRsi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lineType = KBaseChart.KLineType.MACD;
        LayoutInflater.from(mContext).inflate(R.layout.view_k_bar_chart, this);

        combinedChart = (FMCustomCombinedChart) findViewById(R.id.combined_chart);
        indexTop = (TextView) findViewById(R.id.index_top);
        setupSettingParameter();
        this.registerKAndroidChart(true);
    }


    /**
     * Edits the entry in place, so the change reaches the data set through the shared list without
     * adding an entry.
     */
    private void resetLastEntry(Entry sColumnLineEntry, float buyPrice) {
        sColumnLineEntry.setY(buyPrice);
    }


    protected void setupSettingParameter() {

        // The anonymous formatter reads the digit field on each call, so a later change to digit
        // takes effect without reinstalling it.
        yAxisValueFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return StringUtils.getStringByDigits(value, digit);
            }
        };
        combinedChart.setDescription(null);
        combinedChart.setLogEnabled(false);
        combinedChart.getLegend().setEnabled(false);
        combinedChart.setDrawMarkerViews(true);
        combinedChart.setScaleYEnabled(true);
        combinedChart.setClickable(false);
        combinedChart.setExtraTopOffset(0);
        combinedChart.setNoDataText("");
        combinedChart.setNoDataText("");
        combinedChart.setAutoScaleMinMaxEnabled(true);
        combinedChart.setDrawMarkerViews(true);
        combinedChart.setDragOffsetX(20);
        combinedChart.setDoubleTapToZoomEnabled(false);
        combinedChart.setPinchZoom(false);
        combinedChart.setDragYEnabled(false);

        combinedChart.setHighlightPerTapEnabled(false);
        // Highlights follow dragging only; taps do not select a point.
        combinedChart.setHighlightPerDragEnabled(true);

        // Bars are drawn before lines, so the MACD lines stay visible on top of the histogram.
        combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });

        // Builds a fresh free marker of the current markerType on each request and ties it to the
        // right axis, the axis every data set here uses.
        combinedChart.setTouchToBeMarkerListener(new ITouchToBeMarker() {
            @Override
            public YAxis.AxisDependency getAxisDependency() {
                return YAxis.AxisDependency.RIGHT;
            }

            @Override
            public IFreeMarker getMarker() {
                IFreeMarker freeMarker = null;
                if (markerType == IFreeMarker.FreeMarkerType.Text) {
                    freeMarker = new DrawTextMarker(mContext, combinedChart, markerLineColor, mMarkerText);
                } else if (markerType == IFreeMarker.FreeMarkerType.Slash) {
                    freeMarker = new SlashFreeMarker(markerLineColor);
                } else if (markerType == IFreeMarker.FreeMarkerType.Vertical) {
                    freeMarker = new LineFreeMarker(combinedChart, IFreeMarker.FreeMarkerType.Vertical, markerLineColor);
                } else if (markerType == IFreeMarker.FreeMarkerType.Horizontal) {
                    freeMarker = new LineFreeMarker(combinedChart, IFreeMarker.FreeMarkerType.Horizontal, markerLineColor);
                }
                freeMarker.setId(graphId);
                return freeMarker;
            }
        });
        combinedChart.setIsDrawOther(false);

        // The right axis carries all values; a forced label count of 2 draws one label at each
        // end, and the zero line marks where MACD changes sign.
        rightAxis = combinedChart.getAxisRight();
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setDrawGridLines(false);
        rightAxis.setZeroLineWidth(1);
        rightAxis.setDrawZeroLine(true);
        rightAxis.setZeroLineColor(candleGridColor);
        rightAxis.setGridColor(candleGridColor);
        rightAxis.setDrawLabels(true);
        rightAxis.setMinWidth(60f);
        rightAxis.setMaxWidth(60f);
        rightAxis.setLabelCount(2, true);
        rightAxis.setDrawTopYLabelEntry(true);
        rightAxis.setDrawLimitLinesBehindData(false);
        rightAxis.setSpaceBottom(10);

        rightAxis.setValueFormatter(yAxisValueFormatter);
        rightAxis.setAxisLineWidth(1f);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setGridLineWidth(1f);
        rightAxis.enableGridDashedLine(5, 3, 0);

        // The left axis is configured but disabled, so it shows no labels or line.
        leftAxis = combinedChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGridColor(candleGridColor);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setMinWidth(60f);
        leftAxis.setMaxWidth(60f);
        leftAxis.setEnabled(false);
        rightAxis.enableGridDashedLine(5, 3, 0);

        xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(candleGridColor);
        xAxis.setGridLineWidth(1f);
        xAxis.setAxisLineWidth(1f);
        xAxis.setValueFormatter(xAxisValueFormatter);
        xAxis.setDrawFirstLabel(false);
        xAxis.setDrawLastLabel(false);
        xAxis.enableGridDashedLine(5, 3, 0);
        xAxis.setDrawGridLinesBehindData(true);

        // Only the top line goes in at first; beforDraw adds the bottom line in MACD mode.
        lineData = new LineData();

        lineDataSetTop = new LineDataSet(lineEntriesTop, "line-data5");
        lineDataSetTop.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineData.addDataSet(lineDataSetTop);

        lineDataSetBot = new LineDataSet(lineEntriesBot, "line-data20");
        lineDataSetBot.setAxisDependency(YAxis.AxisDependency.RIGHT);

        barData = new BarData();
        barData.setBarWidth(0.55f);
        barDataSet = new BarDataSet(lastEntries, "Bar");
        barData.addDataSet(barDataSet);
        barDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        barDataSet.setBarBorderWidth(0);
        barDataSet.setDrawValues(false);
        barDataSet.setHighLightAlpha(255);

        // Highlighting is turned off on the bars and the bottom line, leaving the top line as the
        // only set that shows the dashed highlight.
        barData.setHighlightEnabled(false);
        barDataSet.setHighlightEnabled(false);

        lineDataSetTop.setDrawHorizontalHighlightIndicator(true);//水平线
        lineDataSetTop.setHighLightColor(candleGridColor);
        lineDataSetTop.setHighlightEnabled(true);
        lineDataSetTop.setHighLightColor(getResources().getColor(R.color.color_585858));
        lineData.setHighlightEnabled(true);
        lineDataSetTop.setHighlightLineWidth(1f);
        lineDataSetTop.enableDashedHighlightLine(10, 5, 0);

        barDataSet.setHighlightEnabled(false);
        barData.setHighlightEnabled(false);
        lineDataSetBot.setHighlightEnabled(false);

        setLineDataSetAttr(lineDataSetTop, getResources().getColor(R.color.color_ccd25400));
        setLineDataSetAttr(lineDataSetBot, getResources().getColor(R.color.color_8d44ad));
    }

    /**
     * Shared line styling; beforDraw calls it again to recolor the top line for the current mode.
     */
    private void setLineDataSetAttr(LineDataSet lineDataSet, int color) {
        lineDataSet.setColor(color);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleColor(Color.rgb(240, 238, 70));
        lineDataSet.setCircleRadius(5f);
        lineDataSet.setFillColor(Color.rgb(240, 238, 70));
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawValues(false);

    }

    /**
     * Each lastX holds the value at the newest processed bar and each lastX2 holds the value one
     * bar earlier, so refreshLast can recompute the newest bar from its predecessor after that bar
     * is replaced.
     */
    private double lastEMAShort;
    private double lastEMALong;
    private double lastDEA;
    private double lastMACD;
    private double lastEMAShort2;
    private double lastEMALong2;
    private double lastDEA2;
    private double lastMACD2;

    @Override
    protected void beforDraw() {

        // A null or empty list leaves the previous entries, colors and running values unchanged.
        if (kChartList != null && kChartList.size() > 0) {
            ///去掉历史回调中重复的数据
            HistoryResponseHelper.INSTANCE.distinctByKLineData(kChartList);
            lastEntries.clear();
            xAxisValue.clear();
            lineEntriesTop.clear();
            lineEntriesBot.clear();
            int totalCount = kChartList.size();
            // Zeroing the running values makes index 0 start from 0 as its predecessor value.
            lastEMAShort = 0;
            lastEMALong = 0;
            lastDEA = 0;
            lastMACD = 0;
            lastEMAShort2 = 0;
            lastEMALong2 = 0;
            lastDEA2 = 0;
            lastMACD2 = 0;
            colors.clear();
            for (int i = 0; i < totalCount; i++) {
                SymnbolKLineModel kLineModel = kChartList.get(i);
                // getTimeRang is parsed as seconds and multiplied by 1000 for Date; a non-numeric
                // value makes Long.valueOf throw.
                xAxisValue.add(DateUtils.formatDateTime(new Date(Long.valueOf(kLineModel.getTimeRang()).longValue() * 1000L)));
                chartXValue.add(kLineModel.getTimeRang());
                // The current values move into the *2 fields first, so the new bar is computed
                // from the previous bar's values.
                lastEMAShort2 = lastEMAShort;
                lastEMALong2 = lastEMALong;
                lastDEA2 = lastDEA;
                lastMACD2 = lastMACD;
                lastEMAShort = getEMA(i,EMASHORT,lastEMAShort2);
                lastEMALong = getEMA(i,EMALONG,lastEMALong2);
                // The difference between the two running values is passed to getDEA. For example,
                // lastEMAShort 10.5 and lastEMALong 10.2 pass 0.3.
                lastDEA = getDEA(i,EDADAY,lastEMAShort - lastEMALong,lastDEA2);
                lastMACD = getMACD(lastEMAShort - lastEMALong,lastDEA);
                // Colors are added in both modes, and a value of exactly 0 gets the increase
                // color.
                if (lastMACD >=0) {
                    colors.add(candleIncreaseColor);
                }
                else{
                    colors.add(candleDecreaseColor);
                }
                if(lineType == KLineType.MACD) {
                    lastEntries.add(new BarEntry(i, (float) lastMACD));
                    lineEntriesBot.add(new Entry(i, (float)lastDEA));
                    lineEntriesTop.add(new Entry(i, (float)(lastEMAShort - lastEMALong)));
                }
                else{
                    // Indices 0 to 13 get a placeholder entry with y 0 and data false, so each
                    // index keeps one entry and x stays aligned with kChartList.
                    if(i >=RSIDAY) {
                        lineEntriesTop.add(new Entry(i, (float) (getRSI(i,RSIDAY))));
                    }
                    else{
                        lineEntriesTop.add(new Entry(i, 0f,false));
                    }
                }
            }
            // The contains check keeps the bottom line from being added twice when beforDraw runs
            // again.
            if(lineType == KLineType.MACD) {
                setLineDataSetAttr(lineDataSetTop, getResources().getColor(R.color.color_ccd25400));
                if (!lineData.getDataSets().contains(lineDataSetBot)) {
                    lineData.addDataSet(lineDataSetBot);
                }
            }else{
                setLineDataSetAttr(lineDataSetTop, getResources().getColor(R.color.color_e8bd10));
            }
            barDataSet.setColors(colors);
        }
    }

    /**
     * In MACD mode this clears the fixed 0 to 100 range and the 70/30 limit lines that setLineType
     * sets for RSI, so the axis can auto-scale again.
     */
    public void initData(List<SymnbolKLineModel> kChartList, String from, String to,long t) {
        if (lineType == KLineType.MACD){
            rightAxis.setDrawZeroLine(true);
            rightAxis.setZeroLineWidth(1);
            rightAxis.resetAxisMaximum();
            rightAxis.resetAxisMinimum();
            leftAxis.resetAxisMaximum();
            leftAxis.resetAxisMinimum();
            rightAxis.removeAllLimitLines();

        }
        super.initData(kChartList, from, to);
    }

    /**
     * Data sets are notified first because their entry lists were changed in place and their min
     * and max must be recalculated.
     */
    @Override
    protected synchronized void reallyDraw() {

        barDataSet.notifyDataSetChanged();
        lineDataSetTop.notifyDataSetChanged();
        lineDataSetBot.notifyDataSetChanged();
        // The combined data is built only once, so whether the bars are included depends on
        // lineType at the first draw.
        if (data == null) {
            data = new CombinedData();
            if(lineType == KLineType.MACD) {
                data.setData(barData);
            }
            data.setData(lineData);
        }
        combinedChart.setXAxisValue(chartXValue);
        if( lineType == KLineType.MACD)
            indexTop.setText("MACD(12,26,9)");
        else
            indexTop.setText("RSI(14,70,30)");

        // Markers are created on first draw only; timeMarkerView keeps the xAxisValue list, which
        // refreshLast later changes in place.
        if (realPriceMarkerView == null){
            realPriceMarkerView = new RealPriceMarkerView(getContext(), getResources().getColor(R.color.color_585858),getResources().getColor(R.color.color_585858), digit);
            realPriceMarkerView.setPosition(IMarker.MarkerPosition.RIGHT);
            combinedChart.setMarker(realPriceMarkerView);
        }
        if(timeMarkerView == null) {
            timeMarkerView = new TimeMarkerView(getContext(), xAxisValue,kChartList);
            timeMarkerView.setPosition(IMarker.MarkerPosition.BOTTOM);
            combinedChart.setVerticalMarker(timeMarkerView);
        }
        timeMarkerView.setTimeRange(timeRange);

        lineData.notifyDataChanged();
        data.notifyDataChanged();
        // Adds 0.25 x-units past the last index. For example, with 100 bars getXMax is 99 and the
        // axis maximum becomes 99.25.
        xAxis.setAxisMaximum(data.getXMax() + 0.25f);
        // The second argument is true only when the chart has no data yet.
        combinedChart.setData(data, combinedChart.getData() == null ? true : false);
        resetDefaultMaxXCount();
        // The pending scroll target is used once and then reset to -1, so later redraws do not
        // jump back to it.
        if(toXIndex > 0){

            stopDeceleration();
            moveViewTox(false,toXIndex,-20f,0);
            toXIndex = -1;
        }
        combinedChart.invalidate();
    }

    @Override
    protected void afterDraw() {
    }

    /**
     * Without addNewData, the last bar is replaced and recomputed from the *2 predecessor values.
     * With addNewData, the current last bar is recomputed first, then a new bar is appended whose
     * predecessors are those just-computed values. For example, with 50 bars a replacement
     * recomputes index 49 from the values saved for index 48.
     */
    @Override
    public void refreshLast(SymnbolKLineModel kLineData, boolean addNewData,List<SymnbolKLineModel> mKLineDatas) {
        // Returns early on an empty list, so there is always a last bar to edit.
        if (kChartList.size()<1)
            return;
        if(!addNewData) {
            kChartList.remove(kChartList.size() - 1);
            kChartList.add(kLineData);
            xAxisValue.remove(xAxisValue.size() - 1);
            xAxisValue.add(DateUtils.formatDateTime(new Date(Long.valueOf(kLineData.getTimeRang()).longValue() * 1000L)));
        }

        int index = kChartList.size() - 1;
        lastEMAShort = getEMA( index,EMASHORT,lastEMAShort2);
        lastEMALong = getEMA( index,EMALONG,lastEMALong2);
        lastDEA = getDEA(index,EDADAY,lastEMAShort - lastEMALong,lastDEA2);
        lastMACD = getMACD(lastEMAShort - lastEMALong,lastDEA);
        // The last color is swapped instead of appended, so colors stays at one per bar.
        colors.remove(colors.size() - 1);
        if (lastMACD >= 0 )
        {
            colors.add(candleIncreaseColor);
        }
        else
        {
            colors.add(candleDecreaseColor);
        }
        if(lineType == KLineType.MACD) {
            // Updates the three existing MACD entries in place; these lists are filled by
            // beforDraw only in MACD mode.
            resetLastEntry(lastEntries.get(lastEntries.size() - 1),(float)lastMACD);
            resetLastEntry(lineEntriesBot.get(lineEntriesBot.size() - 1),(float)lastDEA);
            resetLastEntry(lineEntriesTop.get(lineEntriesTop.size() - 1),(float)(lastEMAShort - lastEMALong));
        }else{
            // Below index 14 the placeholder entry is left unchanged.
            if(index >=RSIDAY)
                resetLastEntry(lineEntriesTop.get(lineEntriesTop.size() - 1),(float)(getRSI(index,RSIDAY)));
        }

        if(addNewData){
            kChartList.add(kLineData);
            xAxisValue.add(DateUtils.formatDateTime(new Date(Long.valueOf(kLineData.getTimeRang()).longValue() * 1000L)));
            int totalCount = kChartList.size();
            // The finalized values of the previous last bar become the predecessors for the
            // appended bar.
            lastEMAShort2 = lastEMAShort;
            lastEMALong2 = lastEMALong;
            lastDEA2 = lastDEA;
            lastMACD2 = lastMACD;
            lastEMAShort = getEMA(kChartList.size() - 1,EMASHORT,lastEMAShort);
            lastEMALong = getEMA(kChartList.size() - 1,EMALONG,lastEMALong);
            lastDEA = getDEA(kChartList.size() - 1,EDADAY,lastEMAShort - lastEMALong,lastDEA);
            lastMACD = getMACD(lastEMAShort - lastEMALong,lastDEA);
            if (lastMACD >= 0 )
            {
                colors.add(candleIncreaseColor);
            }
            else
            {
                colors.add(candleDecreaseColor);
            }
            if(lineType == KLineType.MACD) {
                // x is totalCount - 1, the index of the appended bar, so it stays aligned with
                // kChartList.
                lastEntries.add(new BarEntry(totalCount-1, (float) lastMACD));
                lineEntriesBot.add(new Entry(totalCount-1, (float)lastDEA));
                lineEntriesTop.add(new Entry(totalCount-1, (float)(lastEMAShort - lastEMALong)));
            }
            else{
                if(totalCount - 1 >=RSIDAY) {
                    lineEntriesTop.add(new Entry(totalCount - 1, (float) (getRSI(totalCount-1,RSIDAY))));
                }
                else{
                    lineEntriesTop.add(new Entry(totalCount - 1, 0f,false));
                }
            }
        }
    }

    public void setTopTextPadding(int left,int top,int right,int bottom){
        indexTop.setPadding(left,top,right,bottom);
    }


    /**
     * MACD labels get one more decimal than the price digit (4 becomes 5), and RSI always uses 2.
     */
    @Override
    public void setDigit(int digit) {
        super.setDigit(digit);

        if (this.lineType == KLineType.RSI){
            this.digit = 2;
        } else {
            this.digit = digit + 1;
        }
        if (realPriceMarkerView != null) {
            realPriceMarkerView.setDigital(this.digit);
        }
        if (this.lineType == KLineType.RSI){
            yAxisValueFormatter = new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String str =  StringUtils.getStringByDigits(value, KLineChartMacdAndRsi.this.digit);
                    // The label whose value equals rightAxis.mEntries[0] gets leading spaces. Every other
                    // label is returned unchanged.
                    if(rightAxis.mEntries[0] == value) {
                        return  " " + str;
                    }
                    return str;
                }
            };
        } else {
            yAxisValueFormatter = new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return StringUtils.getStringByDigits(value, KLineChartMacdAndRsi.this.digit);
                }
            };
        }
        // A new formatter object was created, so it must be set on the axis again.
        rightAxis.setValueFormatter(yAxisValueFormatter);
        combinedChart.invalidate();
    }

    /**
     * RSI mode fixes both axes to 0 to 100, drops the bottom line and draws 70/30 limit lines;
     * existing limit lines are removed first so repeated calls do not stack them.
     */
    public void setLineType(KLineType lineType) {
        this.lineType = lineType;
        if(lineType == KLineType.RSI)
        {
            rightAxis.setAxisMaximum(100f);
            rightAxis.setAxisMinimum(0f);
            leftAxis.setAxisMaximum(100f);
            leftAxis.setAxisMinimum(0f);
            rightAxis.setDrawZeroLine(false);

            lineData.removeDataSet(lineDataSetBot);

            yAxisValueFormatter = new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String str =  StringUtils.getStringByDigits(value, digit);
                    // mEntries[0] is the axis's first computed label entry; only that label gets
                    // the leading spaces.
                    if(rightAxis.mEntries[0] == value) {
                        return  "   " + str;
                    }
                    return str;
                }
            };
            rightAxis.setValueFormatter(yAxisValueFormatter);
            rightAxis.setLabelCount(2,true);
            rightAxis.removeAllLimitLines();
            setLimitLines();
        }else{
            if( !lineData.getDataSets().contains(lineDataSetBot)){
                lineData.removeDataSet(lineDataSetBot);
            }
        }
    }
    /**
     * Adds dashed guide lines at 70 and 30 on the right axis, with labels that match their values.
     */
    private void setLimitLines(){
        LimitLine ll1 = new LimitLine(70f, "70.00");
        ll1.setLineWidth(1f);
        ll1.enableDashedLine(5f, 3f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT);
        ll1.setTextSize(10f);
        ll1.setTextStyle(Paint.Style.FILL);
        ll1.setLineColor(candleGridColor);
        rightAxis.addLimitLine(ll1);
        LimitLine ll2 = new LimitLine(30f, "30.00");
        ll2.setLineWidth(1f);
        ll2.enableDashedLine(5f, 3f, 0f);
        ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT);
        ll2.setTextSize(10f);
        ll2.setTextStyle(Paint.Style.FILL);
        ll2.setLineColor(candleGridColor);
        rightAxis.addLimitLine(ll2);
    }

    @Override
    public Chart getChart() {
        return combinedChart;
    }

    /**
     * Gesture callbacks go straight to the inner chart, not to this wrapper view.
     */
    @Override
    public void setOnChartGestureListener(OnChartGestureListener gestureListener) {
        combinedChart.setOnChartGestureListener(gestureListener);
    }
}
