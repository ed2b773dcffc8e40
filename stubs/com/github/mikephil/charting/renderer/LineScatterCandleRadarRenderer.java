// Stand-in for MPAndroidChart's LineScatterCandleRadarRenderer (library not served).
package com.github.mikephil.charting.renderer;

import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Unlike MPAndroidChart's class, this stub has no drawHighlightLines; only the path that method
 * reuses is kept.
 */
public abstract class LineScatterCandleRadarRenderer extends BarLineScatterCandleBubbleRenderer {
    private final Path mHighlightLinePath = new Path();

    public LineScatterCandleRadarRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    protected Path getHighlightLinePath() {
        return mHighlightLinePath;
    }
}
