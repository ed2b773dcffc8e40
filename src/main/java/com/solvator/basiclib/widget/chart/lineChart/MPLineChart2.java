/*
 * Wraps an MPAndroidChart LineChart in a LinearLayout and styles it as a bare sparkline, with no
 * legend, no grid, no axis lines or labels, and no zoom or drag. Every constructor ends in
 * initLineChart, which fills the lineChart field that setData then writes into. setData turns a
 * list of doubles into entries whose x is the list index. It builds one smoothed orange dataset
 * filled with a drawable and attaches a MyMarkerView that shares the x label list. For empty data
 * it can put in five zero points labelled with recent days from getDateBefore.
 */
package com.solvator.basiclib.widget.chart.lineChart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solvator.basiclib.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MPLineChart2 extends LinearLayout {

    private LineChart lineChart;
    private Context mContext;

    public MPLineChart2(Context context) {
        this(context, null);
    }

    public MPLineChart2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MPLineChart2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initLineChart(context);
    }

    /**
     * Returns the day that lies the given number of days before now, formatted as month/day.
     * Setting DATE below 1 works because Calendar is lenient by default: day 2 minus 4 gives -2,
     * which becomes a day near the end of the previous month.
     */
    public static String getDateBefore(int days) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DATE, c.get(Calendar.DATE) - days);
        SimpleDateFormat format = new SimpleDateFormat("MM/dd");
        return format.format(c.getTime());
    }

    private void initLineChart(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout's views to this LinearLayout and
        // returns this, so the chart is looked up inside it.
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.view_mp_line_chart2, this);
        lineChart = (LineChart) linearLayout.findViewById(R.id.mp_line_chart);
        lineChart.setPinchZoom(false);

        lineChart.setDoubleTapToZoomEnabled(false);

        lineChart.setGridBackgroundColor(getResources().getColor(R.color.transparent));

        lineChart.setDragEnabled(false);

        lineChart.setDescription(null);

        lineChart.setDrawMarkerViews(false);

        ComponentBase mLegend = lineChart.getLegend();
        XAxis xAxis = lineChart.getXAxis();
        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();

        mLegend.setEnabled(false);//设置 不显示图例

        //设置X轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//设置 是否画这条线

        //设置Y轴的左侧
        leftAxis.setDrawGridLines(false);//设置不显示x线
        leftAxis.setDrawZeroLine(false);// 不显示Y轴线（就是Y轴）
        leftAxis.setTextColor(getResources().getColor(R.color.third_text_color));//字体颜色
        leftAxis.setGridColor(getResources().getColor(R.color.line_trader));//线颜色
        leftAxis.setDrawAxisLine(false);
        // The left axis still sets the value range but draws neither its line nor its labels, so
        // the text and grid colors above only show if those are turned back on.
        leftAxis.setDrawLabels(false);
        //设置Y轴的右侧
        rightAxis.setDrawGridLines(false);//设置不显示y线
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(false);
        xAxis.setTextColor(getResources().getColor(R.color.third_text_color));//字体颜色
        rightAxis.setEnabled(false);//设置 不显示Y轴的y

    }

    public void setData(List<Double> dataValue, List<String> xValue) {
        setData(dataValue, xValue, true);
    }

    /**
     * xValue is cast to ArrayList, so it must be one; placeholder labels are appended to the
     * caller's own list.
     */
    public void setData(List<Double> dataValue, List<String> xValue, boolean resetEmpty) {

        List<String> xValueTmp = ((ArrayList) xValue);
        ArrayList<Entry> values = new ArrayList<Entry>();

        // size is 0 for null input, so the loop below adds nothing. With empty input and
        // resetEmpty false, the dataset has no entries at all.
        int size = dataValue == null ? 0 : dataValue.size();
        if ((dataValue == null || dataValue.size() == 0) && resetEmpty) {
            if (resetEmpty) {
                // Placeholder points (today back to four days ago). Entry takes x first, so these
                // have x 0 to 4 and all have y 0.
                for (int i = 0; i < 5; i++) {
                    values.add(new Entry(i, 0f));
                    // Labels are added in the same order as the points, so index 0 is today and
                    // index 4 is four days back, which matches how MyMarkerView looks them up by
                    // x.
                    xValueTmp.add(getDateBefore(i));
                }
            }
        }
        // min follows the lowest value but never goes above 0: for 3, -2, 5 it ends at -2, and for
        // 3, 5 it stays 0.
        float min = 0;
        for (int i = 0; i < size; i++) {

            float val = dataValue.get(i).floatValue();

            if (val < min){
                min = val;
            }

            // x is the list index, which MyMarkerView relies on to map a highlighted point back to
            // its label.
            values.add(new Entry(i, val));

        }


        MyMarkerView mv = new MyMarkerView(mContext, xValueTmp);
        lineChart.setMarkerView(mv);


        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(values, "DataSet 1");

        set1.enableDashedHighlightLine(10f, 5f, 0f);//点击后的高亮线的显示样式

        set1.setColor(getResources().getColor(R.color.color_f59149));//设置折线的颜色

        set1.setFillColor(getResources().getColor(R.color.color_f59149));//设置面积内渐变的颜色

        set1.setCircleColor(getResources().getColor(R.color.color_f59149));//设置拐点的颜色

        set1.setCircleColorHole(Color.WHITE);//设置拐点的空心圆中的颜色

        set1.setLineWidth(1f);             // 设置 折线的宽度
        set1.setCircleRadius(3f);          // 设置 拐点的圆圈半径
        set1.setDrawCircleHole(false);      // 设置不画拐点的空心圆
        set1.setValueTextSize(9f);         // 设置拐点的值的字体大小

        // 折线是平滑还是棱角分明的
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        set1.setDrawCircles(false);
        set1.setDrawValues(false);          // 设置不画拐点的值

        // 设置高亮
        set1.setHighLightColor(getResources().getColor(R.color.color_f59149));    //设置高亮线的颜色
        set1.setDrawHighlightIndicators(false);
        set1.setDrawHorizontalHighlightIndicator(false);//默认设置了一个 十字架
        set1.setDrawVerticalHighlightIndicator(false);//默认设置了一个 十字架
        set1.setHighlightLineWidth(1f);
        set1.setHighlightEnabled(false);//设置  是否 触发高亮效果，默认是打开的
        //设置折线内的渐变
        set1.setDrawFilled(true);  //设置是否显示线下面的面积

        // A min of 0 (no negative values, or no data) becomes -1 before it reaches
        // CustomFillFormatter, so 3, -2, 5 passes -2 and 3, 5 passes -1.
        if (min == 0){
            min = -1f;
        }
        set1.setFillFormatter(new CustomFillFormatter(min));
        set1.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_fade_orange));


        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets

        LineData data = new LineData(dataSets);

        // set data
        lineChart.setData(data);

        // A 1 ms animation along x, so the new data shows almost at once.
        lineChart.animateX(1);

    }

    /**
     * The listener goes on both this layout and the inner LineChart, so a click on either one
     * reaches the same listener.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        super.setOnClickListener(l);
        lineChart.setOnClickListener(l);
    }
}
