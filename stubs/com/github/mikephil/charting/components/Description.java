// Stand-in for MPAndroidChart's Description (library not served): the chart's description text.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.MPPointF;

/**
 * With no constructor the text size stays at the base 10 dp here, while MPAndroidChart's
 * Description sets 8 dp.
 */
public class Description extends ComponentBase {
    private String text = "Description Label";
    private MPPointF mPosition;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setPosition(float x, float y) {
        mPosition = MPPointF.getInstance(x, y);
    }

    public MPPointF getPosition() {
        return mPosition;
    }
}
