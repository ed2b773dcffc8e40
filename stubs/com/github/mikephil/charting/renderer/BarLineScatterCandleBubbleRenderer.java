// Stand-in for MPAndroidChart's BarLineScatterCandleBubbleRenderer (library not served): the visible index range of a
// data set (XBounds).
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Keeps only XBounds, computed as in MPAndroidChart: the entry indices at the lowest and highest
 * visible x, with range = (max - min) × x phase clamped to 0..1, e.g. 2..12 at phase 0.5 gives 5.
 */
public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {
    protected XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    protected class XBounds {
        public int min;
        public int max;
        public int range;

        /** The first and last entry index of the set inside the visible x range. */
        public void set(BarLineScatterCandleBubbleDataProvider chart, IBarLineScatterCandleBubbleDataSet<? extends Entry> dataSet) {
            float phaseX = Math.max(0.f, Math.min(1.f, mAnimator.getPhaseX()));
            float low = chart.getLowestVisibleX();
            float high = chart.getHighestVisibleX();
            Entry entryFrom = dataSet.getEntryForXValue(low, Float.NaN, DataSet.Rounding.DOWN);
            Entry entryTo = dataSet.getEntryForXValue(high, Float.NaN, DataSet.Rounding.UP);
            min = entryFrom == null ? 0 : indexOf(dataSet, entryFrom);
            max = entryTo == null ? 0 : indexOf(dataSet, entryTo);
            range = (int) ((max - min) * phaseX);
        }

        @SuppressWarnings("unchecked")
        private int indexOf(IBarLineScatterCandleBubbleDataSet<? extends Entry> dataSet, Entry e) {
            return ((IBarLineScatterCandleBubbleDataSet<Entry>) dataSet).getEntryIndex(e);
        }
    }
}
