// Stand-in for the chart library fork's ITouchToBeMarker (library not served): supplies the free marker a touch
// creates and the axis it is measured on.
package com.github.mikephil.charting.components;

public interface ITouchToBeMarker {
    YAxis.AxisDependency getAxisDependency();

    IFreeMarker getMarker();
}
