/*
 * Compound view that inflates a layout holding an MPLineChart and a more-report text view. It
 * feeds the chart two series built from MPLineChartViewModel items: profit values under one string
 * resource label and equity values under another. Both are plotted against the items' time strings
 * as cubic Bézier lines, with the legend aligned right. setData keeps the items in its own list,
 * which getmMPLineChartViewModels returns directly. With no items it plots five zero points dated
 * over the last five days.
 */
package com.solvator.basiclib.widget.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.MPLineChartViewModel;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.widget.chart.lineChart.MPLineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FivePointMPLineChart extends LinearLayout {
    private MPLineChart mpLineChart;
    private TextView mMoreReport;

    private String label_netValue;
    private String label_totalProfit;

    /**
     * Cleared and refilled on every setData call; the getter returns this same list object, so
     * callers see later refills.
     */
    private ArrayList<MPLineChartViewModel> mMPLineChartViewModels;

    public FivePointMPLineChart(Context context) {
        this(context, null);
    }

    public FivePointMPLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FivePointMPLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_five_point_chart_mp, this);
        mpLineChart = (MPLineChart) view.findViewById(R.id.mp_line_chart_2);
        mMoreReport = (TextView) view.findViewById(R.id.more_report);

        label_netValue = context.getString(R.string.jingzhi);
        label_totalProfit = context.getString(R.string.zsy);
        mMPLineChartViewModels = new ArrayList<>();
    }

    public ArrayList<MPLineChartViewModel> getmMPLineChartViewModels() {
        return mMPLineChartViewModels;
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Asking parents not to intercept on every touch keeps scrolling containers from taking
        // drags meant for the chart.
        requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    public void setData(List<MPLineChartViewModel> list) {
        mMPLineChartViewModels.clear();

        if (list == null || list.size() == 0) {
            // no data: show five zero points for the last five days
            List<String> addList1 = new ArrayList<>();
            List<Double> addList2 = new ArrayList<>();
            List<Double> addList3 = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                // i from 0 to 4 gives lessDays from 4 down to 0, so the oldest date comes first
                // and the last point is today.
                addList1.add(getDateBefore(5 - i - 1));
                addList2.add(0d);
                addList3.add(0d);

                mMPLineChartViewModels.add(new MPLineChartViewModel(addList2.get(i),
                        addList2.get(i), 0d, addList1.get(i)));
                // Called on every pass with the lists built so far; the fifth pass hands the chart
                // all five points.
                mpLineChart.setData(addList2, addList1, label_totalProfit, addList3, label_netValue,
                        Legend.LegendHorizontalAlignment.RIGHT, LineDataSet.Mode.CUBIC_BEZIER);
            }
        } else {
            mMPLineChartViewModels.addAll(list);
            List<String> Xlist = new ArrayList<>();
            List<Double> Ylist = new ArrayList<>();
            List<Double> Y2list = new ArrayList<>();

            for (MPLineChartViewModel mpLineChartViewModel : list) {
                Xlist.add(mpLineChartViewModel.time);
                Ylist.add(mpLineChartViewModel.profit);
                Y2list.add(mpLineChartViewModel.equity);
            }

            // Y labels become "$" followed by DoubleUtil.format2Decimal of the value; the
            // placeholder branch sets no formatter.
            mpLineChart.setYAxisValueFormatter(new MPLineChart.SimpleYAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return "$" + DoubleUtil.format2Decimal((double) value);
                }
            });

            mpLineChart.setData(Ylist, Xlist, label_totalProfit, Y2list, label_netValue,
                    Legend.LegendHorizontalAlignment.RIGHT, LineDataSet.Mode.CUBIC_BEZIER);
        }
    }

    public static String getDateBefore(int lessDays) {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar is lenient by default, so a day below 1 rolls back into the previous month. On
        // the 2nd, lessDays 3 sets day -1, which lands on the second-to-last day of the previous
        // month.
        calendar.set(Calendar.DAY_OF_MONTH, day - lessDays);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd");
        return simpleDateFormat.format(calendar.getTime());
    }

    public void setMoreReportClickListener(boolean show, OnClickListener l) {
        // Passing false leaves the visibility and any earlier listener as they were; it does not
        // hide the view.
        if (show) {
            mMoreReport.setVisibility(View.VISIBLE);
            mMoreReport.setOnClickListener(l);
        }
    }
}
