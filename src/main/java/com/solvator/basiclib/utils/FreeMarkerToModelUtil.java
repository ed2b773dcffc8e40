/*
 * Converts chart drawing markers to and from ChartMarkerModel objects so they can be stored or
 * sent. freeMarkerToModel flattens a marker's two anchor points, labels, edit flag, colour,
 * numeric type code and id into the model, and tags it with a symbol, a time range and owner ids.
 * modelToFreeMarker rebuilds a marker of the matching class from such a model. Symbol, time range
 * and owner ids exist only in the model and are not put back onto the rebuilt marker.
 */
package com.solvator.basiclib.utils;

import android.content.Context;

import com.solvator.basiclib.data.viewmodel.ChartMarkerModel;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.widget.chart.markerView.DrawTextMarker;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.IFreeMarker;
import com.github.mikephil.charting.components.LineFreeMarker;
import com.github.mikephil.charting.components.SlashFreeMarker;
import com.github.mikephil.charting.utils.MPPointF;

public class FreeMarkerToModelUtil {

    public static ChartMarkerModel freeMarkerToModel(IFreeMarker marker, String symbol, String range) {
        ChartMarkerModel cm = new ChartMarkerModel();
        cm.setSymbol(symbol);
        cm.setTimeRange(range);
        cm.setLeftX(marker.getLeftPoint().x);
        cm.setLeftY(marker.getLeftPoint().y);
        cm.setRightX(marker.getRightPoint().x);
        cm.setRightY(marker.getRightPoint().y);
        cm.setLeftLabel(marker.getLeftXLabel());
        cm.setRightLabel(marker.getRightXLabel());
        cm.setEditable(marker.isEditEnable());
        cm.setLineColor(marker.getColor());
        cm.setType(marker.getType().getType());
        cm.setGraphId(String.valueOf(marker.getId()));
        // A logged-in user supplies the user and broker ids as strings; otherwise the user id is
        // the model's no-login placeholder and the broker id stays unset.
        if (UserManager.isLoggedIn()) {
            cm.setUserId(String.valueOf(UserManager.getUserCopy().getId()));
            cm.setBrokerId(String.valueOf(UserManager.getBrokerId()));
        } else {
            cm.setUserId(ChartMarkerModel.getsNoLoginString());
        }
        // Only text markers carry a string, so line and slash markers leave the model's text
        // untouched.
        if (marker instanceof DrawTextMarker) {
            DrawTextMarker dtm = (DrawTextMarker) marker;
            cm.setText(dtm.getStringText());
        }
        return cm;
    }

    public static IFreeMarker modelToFreeMarker(Context context, CombinedChart chart, ChartMarkerModel cm) {
        IFreeMarker marker;
        // The type code written by freeMarkerToModel selects the class: Text, Slash, Vertical or
        // Horizontal. Any other code returns null, so callers must check the result.
        if (cm.getType() == IFreeMarker.FreeMarkerType.Text.getType()) {
            marker = new DrawTextMarker(context, chart, cm.getLineColor(), cm.getText());
        } else if (cm.getType() == IFreeMarker.FreeMarkerType.Slash.getType()) {
            marker = new SlashFreeMarker(cm.getLineColor());
        } else if (cm.getType() == IFreeMarker.FreeMarkerType.Vertical.getType()) {
            marker = new LineFreeMarker(chart, IFreeMarker.FreeMarkerType.Vertical, cm.getLineColor());
        } else if (cm.getType() == IFreeMarker.FreeMarkerType.Horizontal.getType()) {
            marker = new LineFreeMarker(chart, IFreeMarker.FreeMarkerType.Horizontal, cm.getLineColor());
        } else {
            return null;
        }
        // The graph id was stored as a decimal string; a non-numeric value makes Integer.valueOf
        // throw NumberFormatException before the flags and points are set.
        marker.setId(Integer.valueOf(cm.getGraphId()));
        marker.setEditEnable(cm.isEditable());
        marker.setLeftXLabel(cm.getLeftLabel());
        marker.setRightXLabel(cm.getRightLabel());
        marker.setLeftPoint(new MPPointF(cm.getLeftX(), cm.getLeftY()));
        marker.setRightPoint(new MPPointF(cm.getRightX(), cm.getRightY()));
        return marker;
    }

    /**
     * Same mapping as the three-argument overload, but the caller passes in the user and broker
     * ids, so login state is not consulted and either id may be null.
     */
    public static ChartMarkerModel freeMarkerToModel(IFreeMarker marker, String symbol, String range, String userId, String brokerId) {
        ChartMarkerModel cm = new ChartMarkerModel();
        cm.setSymbol(symbol);
        cm.setTimeRange(range);
        cm.setLeftX(marker.getLeftPoint().x);
        cm.setLeftY(marker.getLeftPoint().y);
        cm.setRightX(marker.getRightPoint().x);
        cm.setRightY(marker.getRightPoint().y);
        cm.setLeftLabel(marker.getLeftXLabel());
        cm.setRightLabel(marker.getRightXLabel());
        cm.setEditable(marker.isEditEnable());
        cm.setLineColor(marker.getColor());
        cm.setType(marker.getType().getType());
        cm.setGraphId(String.valueOf(marker.getId()));
        cm.setUserId(userId);
        cm.setBrokerId(brokerId);

        if (marker instanceof DrawTextMarker) {
            DrawTextMarker dtm = (DrawTextMarker) marker;
            cm.setText(dtm.getStringText());
        }
        return cm;
    }
}
