// Stand-in for the chart library fork's LimitLineMarkerView (library not served): a layout drawn at a limit line.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

public abstract class LimitLineMarkerView extends RelativeLayout {
    public LimitLineMarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(getContext()).inflate(layoutResource, this);
    }

    /** Horizontal offset of the marker from the drawing position. */
    public abstract int getXOffset(float xPos);

    /** Vertical offset of the marker from the drawing position. */
    public abstract int getYOffset(float yPos);

    /** Fills the marker for the given limit line; measure and layout happen here. */
    public abstract void refreshContent(LimitLine limitLine);

    public void draw(Canvas canvas, float posX, float posY) {
        posX += getXOffset(posX);
        posY += getYOffset(posY);
        canvas.translate(posX, posY);
        draw(canvas);
        canvas.translate(-posX, -posY);
    }
}
