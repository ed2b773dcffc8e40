/*
 * A CombinedChart subclass that adds no behaviour: its three constructors only forward to the
 * library's matching constructors, so it can be created in code or inflated from layout XML, with
 * or without a default style.
 */
package com.solvator.widget.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;

/** The combined chart the app's chart views build on. */
public class FMCustomCombinedChart extends CombinedChart {

    public FMCustomCombinedChart(Context context) {
        super(context);
    }

    public FMCustomCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FMCustomCombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
