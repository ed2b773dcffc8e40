/*
 * Shows the Y value of a highlighted chart entry in one text view, tinted by the data set the
 * highlight belongs to. The chart calls refreshContent before drawing; it sets colour and text and
 * then hands over to MarkerView for layout, while getOffset positions the result.
 */
package com.solvator.basiclib.widget.chart;

import android.content.Context;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.StringUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class RealPriceMarkerView extends MarkerView {


    private TextView tvContent;
    private int dataSet1Color;
    private int dataSet2Color;
    /**
     * Number of decimal places; zero or below keeps the plain String.valueOf text of the float.
     */
    private int digital;


    public RealPriceMarkerView(Context context, int dataSet1Color, int dataSet2Color, int digital) {
        super(context, R.layout.view_mp_real_price_marker);

        tvContent = findViewById(R.id.tvContent);

        this.dataSet1Color = dataSet1Color;
        this.dataSet2Color = dataSet2Color;
        this.digital = digital;

    }


    public int getDataSet1Color() {
        return dataSet1Color;
    }

    public int getDataSet2Color() {
        return dataSet2Color;
    }

    public int getDigital() {
        return digital;
    }


    @Override
    public MPPointF getOffset() {
        // Moves the marker up by half its own height, so it is vertically centred on the touched
        // point with its left edge on it.
        return new MPPointF(0, -getHeight() / 2);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {


        // The first colour is used only when highlight.getDataSetIndex() returns 0. Every other result gets the
        // second colour.
        int color = highlight.getDataSetIndex() == 0 ? dataSet1Color : dataSet2Color;
        tvContent.setBackgroundColor(color);


        // The entry may be null, in which case the Y stored in the highlight is shown instead.
        float yValue = e!= null ? e.getY() : highlight.getY();

        String text = String.valueOf(yValue);

        if (digital > 0) {
            text = StringUtils.getStringByDigits(yValue, digital);
        }

        tvContent.setText(text);


        // Kept last so MarkerView measures and lays out the view after the new text and background
        // are set.
        super.refreshContent(e, highlight);

    }


    public void setDataSet1Color(int dataSet1Color) {
        this.dataSet1Color = dataSet1Color;
    }

    public void setDataSet2Color(int dataSet2Color) {
        this.dataSet2Color = dataSet2Color;
    }

    public void setDigital(int digital) {
        this.digital = digital;
    }
}
