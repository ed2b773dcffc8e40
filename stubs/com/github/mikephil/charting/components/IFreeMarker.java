// Stand-in for the chart library fork's IFreeMarker (library not served): a user-drawn marker (text, slash, vertical or
// horizontal line) anchored at chart values.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;

public interface IFreeMarker {
    int getId();

    void setId(int id);

    FreeMarkerType getType();

    int getColor();

    boolean isEditEnable();

    void setEditEnable(boolean editEnable);

    MPPointF getLeftPoint();

    void setLeftPoint(MPPointF point);

    MPPointF getRightPoint();

    void setRightPoint(MPPointF point);

    String getLeftXLabel();

    void setLeftXLabel(String label);

    String getRightXLabel();

    void setRightXLabel(String label);

    /** Whether the pixel point touches the marker. */
    boolean isInBound(float posX, float posY, Transformer transformer);

    boolean isInLeftBound(float posX, float posY, Transformer transformer);

    boolean isInRightBound(float posX, float posY, Transformer transformer);

    void drawContent(Canvas canvas, Transformer transformer);

    /** A tap at the value point; true when the tap toggles the marker's edit state. */
    boolean onClick(float accurateX, float accurateY, Transformer transformer);

    enum FreeMarkerType {
        Text(0), Slash(1), Vertical(2), Horizontal(3);

        private final int type;

        FreeMarkerType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    enum PointType {
        Left, Right
    }
}
