/*
 * Wraps MPAndroidChart's LineChart with entry points for one, two or three series. Each packs its
 * labels and value lists into parallel lists and hands them to showLines, which builds one data
 * set per series, installs an x formatter over the given labels and replaces the chart data.
 * setData and setDataTwoLine take the same two series in different argument orders, and
 * setDataWithAvoidXAixClip sets the legend form before calling setData.
 */
package com.solvator.basiclib.widget.chart.lineChart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A line chart of one or more labelled series over the same x labels; point i of each series is
 * drawn at x = i and labelled with the i-th x label.
 */
public class MPLineChart extends LineChart {

    /** formats the left axis values */
    public abstract static class SimpleYAxisValueFormatter implements IAxisValueFormatter {
    }

    /**
     * Series colors by index, repeating after three, so a fourth series would take the first color
     * again.
     */
    private static final int[] LINE_COLORS = {0xFFF59149, 0xFF69A3FF, 0xFFEB4E5C};

    public MPLineChart(Context context) {
        super(context);
    }

    public MPLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MPLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Affects only the left axis.
     */
    public void setYAxisValueFormatter(SimpleYAxisValueFormatter formatter) {
        getAxisLeft().setValueFormatter(formatter);
    }

    /**
     * An overload of the library's setData(LineData), which showLines still calls to apply the
     * result.
     */
    public void setData(List<Double> values1, List<String> xLabels, String label1, List<Double> values2, String label2,
                        Legend.LegendHorizontalAlignment alignment, LineDataSet.Mode mode) {
        // Labels and series are kept in matching order, since showLines pairs label s with series
        // s.
        List<String> labels = new ArrayList<>();
        labels.add(label1);
        labels.add(label2);
        List<List<Double>> series = new ArrayList<>();
        series.add(values1);
        series.add(values2);
        showLines(xLabels, labels, series, alignment, mode);
    }

    public void setDataThreeLine(List<String> xLabels, String label1, List<Double> values1, String label2, List<Double> values2,
                                 String label3, List<Double> values3, Legend.LegendHorizontalAlignment alignment, LineDataSet.Mode mode) {
        List<String> labels = new ArrayList<>();
        labels.add(label1);
        labels.add(label2);
        labels.add(label3);
        List<List<Double>> series = new ArrayList<>();
        series.add(values1);
        series.add(values2);
        series.add(values3);
        showLines(xLabels, labels, series, alignment, mode);
    }

    public void setDataOneLine(List<String> xLabels, String label1, List<Double> values1,
                               Legend.LegendHorizontalAlignment alignment, LineDataSet.Mode mode) {
        List<String> labels = new ArrayList<>();
        labels.add(label1);
        List<List<Double>> series = new ArrayList<>();
        series.add(values1);
        showLines(xLabels, labels, series, alignment, mode);
    }

    public void setDataTwoLine(List<String> xLabels, String label1, List<Double> values1, String label2, List<Double> values2,
                               Legend.LegendHorizontalAlignment alignment, LineDataSet.Mode mode) {
        // Same as setData, with the x labels first.
        setData(values1, xLabels, label1, values2, label2, alignment, mode);
    }

    private void showLines(final List<String> xLabels, List<String> labels, List<List<Double>> series,
                           Legend.LegendHorizontalAlignment alignment, LineDataSet.Mode mode) {
        List<ILineDataSet> dataSets = new ArrayList<>();
        // labels must be at least as long as series, since label s names series s.
        for (int s = 0; s < series.size(); s++) {
            List<Entry> entries = new ArrayList<>();
            List<Double> values = series.get(s);
            // A null series still yields an empty data set with its label and color, so later
            // series keep their color indexes.
            if (values != null) {
                for (int i = 0; i < values.size(); i++) {
                    // Point i sits at x = i and a null value is drawn as 0, not a gap: [1.5, null,
                    // 3] gives (0, 1.5), (1, 0), (2, 3).
                    entries.add(new Entry(i, values.get(i) == null ? 0f : values.get(i).floatValue()));
                }
            }
            LineDataSet set = new LineDataSet(entries, labels.get(s));
            set.setColor(LINE_COLORS[s % LINE_COLORS.length]);
            set.setMode(mode);
            set.setDrawCircles(false);
            set.setDrawValues(false);
            dataSets.add(set);
        }
        // A new formatter is installed on each call and captures this call's labels, so it matches
        // the latest data.
        getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Axis values can fall between points: 1.4 rounds to label 1 and 1.6 to label 2,
                // while -1 or a value past the last label shows as empty.
                int index = Math.round(value);
                return xLabels != null && index >= 0 && index < xLabels.size() ? xLabels.get(index) : "";
            }
        });
        getLegend().setHorizontalAlignment(alignment);
        // The library's setData replaces any earlier data, and invalidate redraws.
        setData(new LineData(dataSets));
        invalidate();
    }

    /** two lines as setData draws them, with the given legend form */
    public void setDataWithAvoidXAixClip(List<Double> values1, List<String> xLabels, String label1, List<Double> values2, String label2,
                                         Legend.LegendHorizontalAlignment alignment, LineDataSet.Mode mode, Legend.LegendForm form) {
        // Only the legend form differs from setData, and it stays set for later calls.
        getLegend().setForm(form);
        setData(values1, xLabels, label1, values2, label2, alignment, mode);
    }
}
