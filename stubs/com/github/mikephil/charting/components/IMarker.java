// Stand-in for MPAndroidChart's IMarker (library not served), with the fork's marker positions.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {
    MPPointF getOffset();

    MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);

    /** Where a marker is placed relative to the highlighted point. */
    enum MarkerPosition {
        TOP, BOTTOM, RIGHT, HIGHTLIGH
    }
}
