// Stand-in for the chart library fork's FMYAxisRenderer (library not served): a y axis renderer that the app installs
// as the left axis renderer; it behaves as the plain YAxisRenderer.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class FMYAxisRenderer extends YAxisRenderer {
    public FMYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
    }
}
