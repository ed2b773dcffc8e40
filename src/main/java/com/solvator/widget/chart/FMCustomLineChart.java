/*
 * A LineChart subclass that adds no behaviour: its three constructors only forward to the
 * library's matching constructors, so it can be created in code or inflated from layout XML, with
 * or without a style.
 */
package com.solvator.widget.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

/** The line chart the app's list items draw. */
public class FMCustomLineChart extends LineChart {

    public FMCustomLineChart(Context context) {
        super(context);
    }

    public FMCustomLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FMCustomLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
