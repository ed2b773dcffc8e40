/*
 * Shows a limit line's value as a label with white text on the configured background color. The
 * label is aligned to the line's x and vertically centered on it. Changes to color or digital take
 * effect on the next refreshContent.
 */
package com.solvator.basiclib.widget.chart.markerView;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.StringUtils;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.LimitLineMarkerView;

/**
 * Description :LimitLine的标准marker
 */

public class LimitLinePriceMarkerView extends LimitLineMarkerView {

    private TextView tvContent;
    private int color;
    private int digital;

    public LimitLinePriceMarkerView(Context context,int color,int digital) {
        super(context, R.layout.view_mp_real_price_marker);
        tvContent = findViewById(R.id.tvContent);
        this.color = color;
        this.digital = digital;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getDigital() {
        return digital;
    }

    public void setDigital(int digital) {
        this.digital = digital;
    }

    @Override
    public int getXOffset(float xPos) {
        return 0;
    }

    @Override
    public int getYOffset(float yPos) {
        // Shifts up by half the laid-out height, which refreshContent sets for the current text.
        return -getHeight() / 2;
    }

    @Override
    public void refreshContent(LimitLine limitLine) {
        // Without a positive digit count, the float's default string form is shown.
        String text = String.valueOf(limitLine.getLimit());
        if (digital > 0) {
            text = StringUtils.getStringByDigits(limitLine.getLimit(), digital);
        }

        tvContent.setText(text);
        tvContent.setTextColor(Color.WHITE);
        tvContent.setBackgroundColor(color);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // Measured unconstrained and laid out at its measured size, so getHeight reflects the new
        // text before the offsets are read.
        measure(height, width);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

}
