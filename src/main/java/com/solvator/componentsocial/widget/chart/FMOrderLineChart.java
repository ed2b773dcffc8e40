/*
 * A LineChart subclass set up at construction for a single right-axis series, with no zoom, a
 * custom marker view and a vertical highlight line. showLineData builds one data set from the
 * given entries and colour and sets it on the chart. setMarkViewText forwards the marker's text
 * callback. While a point is highlighted, drawMarkers asks the parent not to intercept touches, so
 * dragging along the line keeps the highlight instead of scrolling the page.
 */
package com.solvator.componentsocial.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.componentsocial.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class FMOrderLineChart extends LineChart {
    /**
     * Colour of the highlight line. showLineData copies it into the data set, so setMarketColor
     * only affects series shown after it.
     */
    private int marketColor = Color.parseColor("#454454");

    private SocialMarkView markView;

    public FMOrderLineChart(Context context) {
        this(context, null);
    }

    /**
     * Called from the three-argument constructor after super, so every instance has its marker and
     * axis settings before any data arrives.
     */
    private void initChart(Context context) {
        getDescription().setEnabled(false);

        setTouchEnabled(true);
        setDragDecelerationFrictionCoef(0.9f);
        setDragEnabled(true);
        // With scaling off the chart is never zoomed, so a drag moves the highlight
        // (setHighlightPerDragEnabled) rather than panning.
        setScaleEnabled(false);
        setDrawGridBackground(false);

        setHighlightPerDragEnabled(true);

        setPinchZoom(false);
        setDoubleTapToZoomEnabled(false);

        Legend l = getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(11f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        XAxis xl = getXAxis();
        xl.setTextSize(10f);
        xl.setTextColor(ResUtils.getColor(R.color.color_B8B8B8));
        xl.setAxisLineColor(ResUtils.getColor(R.color.color_f3f3f3));
        xl.setAxisLineWidth(1f);
        xl.setDrawGridLines(true);
        xl.setGridColor(ResUtils.getColor(R.color.color_f3f3f3));
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis rightAxis = getAxisRight();
        rightAxis.setTextSize(10f);
        rightAxis.setTextColor(ResUtils.getColor(R.color.color_B8B8B8));
        rightAxis.setGridColor(ResUtils.getColor(R.color.color_f3f3f3));
        rightAxis.setAxisLineColor(ResUtils.getColor(R.color.color_f3f3f3));
        rightAxis.setGridLineWidth(1f);
        rightAxis.setDrawZeroLine(true);
        rightAxis.setZeroLineColor(ResUtils.getColor(R.color.color_f3f3f3));
        rightAxis.setZeroLineWidth(1f);
        rightAxis.setDrawGridLines(true);


        // The left axis is hidden; showLineData binds the series to the right axis to match.
        YAxis leftAxis = getAxisLeft();
        leftAxis.setEnabled(false);

        // Kept in a field so setMarkViewText can attach its listener later.
        markView = new SocialMarkView(context, R.layout.widget_social_markview);
        markView.setChartView(this);
        setMarker(markView);
    }

    public void showLineData(int color, ArrayList<Entry> values) {
        // Forces at most 4 evenly spaced labels. Example: 10 entries give 4 labels, 3 entries give
        // 3, and an empty list gives a count of 0.
        getXAxis().setLabelCount(values.size() > 4 ? 4 : values.size(), true);
        getXAxis().setDrawLabelsAtEntries(true);
        getXAxis().setKeepEdgeLabelsInside(true);

        List<ILineDataSet> dataSets = new ArrayList<>();

        LineDataSet dataSet = new LineDataSet(values, null);
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        dataSet.setColor(color);
        dataSet.setLineWidth(2f);
        dataSet.setCircleRadius(3f);

        dataSet.setFillAlpha(65);
        dataSet.setFillColor(color);
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawCircles(false);
        dataSet.setMode(LineDataSet.Mode.LINEAR);

        dataSet.setDrawValues(false);

        dataSet.setAutoLabelColor(true);
        dataSet.setDrawPosition(Highlight.DrawPosition.RIGHT);
        dataSet.enableDashedHighlightLine(10f, 0f, 0f);
        dataSet.setDrawCircles(false);         // 是否绘制点
        dataSet.setDrawCircleHole(false);      // 是否绘制空心点
        dataSet.setHighLightColor(marketColor);

        // This call turns both highlight lines off. The next two calls then re-enable only the
        // vertical one, so this order must stay.
        dataSet.setDrawHighlightIndicators(false);//是否启动标线
        dataSet.setDrawHorizontalHighlightIndicator(false);//是否启用这条线
        dataSet.setDrawVerticalHighlightIndicator(true);//是否启用这条线
        dataSet.setHighlightLineWidth(1f);
        dataSet.setHighlightEnabled(true);
        dataSets.add(dataSet);

        LineData data = new LineData(dataSets);

        data.setValueTextSize(9f);
        setData(data);
    }

    @Override
    protected void drawMarkers(Canvas c) {
        // mIndicesToHighlight holds the chart's current highlight; when it is non-empty the user
        // is scrubbing, so the parent is told not to take the gesture.
        if (isDrawMarkersEnabled()) {
            if (mIndicesToHighlight != null && mIndicesToHighlight.length > 0) {
                requestDisallowInterceptTouchEvent(true);
            }
        }

        super.drawMarkers(c);
    }

    public int getMarketColor() {
        return marketColor;
    }

    /**
     * Does nothing when markView is null; initChart sets it during construction.
     */
    public void setMarkViewText(SocialMarkView.OnSetTextListener listener) {
        if (markView != null) {
            markView.setListener(listener);
        }
    }

    public void setMarketColor(int marketColor) {
        this.marketColor = marketColor;
    }

    public FMOrderLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FMOrderLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initChart(context);
    }
}
