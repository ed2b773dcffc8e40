/*
 * Returns the same fill level for every data set, ignoring both arguments, so each line's area is
 * filled to this one y value; for example, 0 fills to the zero line whatever the axis minimum is.
 */
package com.solvator.basiclib.widget.chart.lineChart;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** fills a line's area down to a fixed y */
public class CustomFillFormatter implements IFillFormatter {

    private final float fillPosition;

    public CustomFillFormatter(float fillPosition) {
        this.fillPosition = fillPosition;
    }

    @Override
    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        return fillPosition;
    }
}
