// Stand-in for MPAndroidChart's CombinedDataProvider (library not served).
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.CombinedData;

public interface CombinedDataProvider extends LineDataProvider, BarDataProvider, ScatterDataProvider {
    CombinedData getCombinedData();
}
