// Stand-in for MPAndroidChart's IScatterDataSet (library not served).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.Entry;

public interface IScatterDataSet extends ILineScatterCandleRadarDataSet<Entry> {
    float getScatterShapeSize();

    float getScatterShapeHoleRadius();

    int getScatterShapeHoleColor();

    /**
     * The library's interface has getShapeRenderer returning an IShapeRenderer instead.
     */
    ScatterChart.ScatterShape getScatterShape();
}
