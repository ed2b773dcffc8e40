// Stand-in for MPAndroidChart's ICandleDataSet (library not served).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.CandleEntry;

/**
 * Lacks the library's neutral-colour and paint-style getters.
 */
public interface ICandleDataSet extends ILineScatterCandleRadarDataSet<CandleEntry> {
    float getBarSpace();

    boolean getShowCandleBar();

    float getShadowWidth();

    int getShadowColor();

    int getIncreasingColor();

    int getDecreasingColor();
}
