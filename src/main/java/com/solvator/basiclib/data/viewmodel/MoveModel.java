/*
 * Describes one edit to the free markers on a chart. type holds ADD, DELETE, MOVE or CLEAR, and
 * the model carries the affected markers, a graph id, an edit flag, and a left and right point
 * with labels. The marker list starts empty rather than null, but setFreeMarker can replace it
 * with any list, null included.
 */
package com.solvator.basiclib.data.viewmodel;

import com.github.mikephil.charting.components.IFreeMarker;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class MoveModel {
    /**
     * Created empty for each instance, so getFreeMarker can be added to at once without a set call
     * first.
     */
    private List<IFreeMarker> freeMarker = new ArrayList<>();
    private MoveType type;
    private int graphId;
    private boolean editEnable;
    private MPPointF leftPoint;
    private MPPointF rightPoint;
    private String rightLabel;
    private String leftLabel;

    public List<IFreeMarker> getFreeMarker() {
        return freeMarker;
    }

    public void setFreeMarker(List<IFreeMarker> freeMarker) {
        this.freeMarker = freeMarker;
    }

    public MoveType getType() {
        return type;
    }

    public void setType(MoveType type) {
        this.type = type;
    }

    public int getGraphId() {
        return graphId;
    }

    public void setGraphId(int graphId) {
        this.graphId = graphId;
    }

    public boolean isEditEnable() {
        return editEnable;
    }

    public void setEditEnable(boolean editEnable) {
        this.editEnable = editEnable;
    }

    public MPPointF getLeftPoint() {
        return leftPoint;
    }

    public void setLeftPoint(MPPointF leftPoint) {
        this.leftPoint = leftPoint;
    }

    public MPPointF getRightPoint() {
        return rightPoint;
    }

    public void setRightPoint(MPPointF rightPoint) {
        this.rightPoint = rightPoint;
    }

    public String getRightLabel() {
        return rightLabel;
    }

    public void setRightLabel(String rightLabel) {
        this.rightLabel = rightLabel;
    }

    public String getLeftLabel() {
        return leftLabel;
    }

    public void setLeftLabel(String leftLabel) {
        this.leftLabel = leftLabel;
    }

    public enum MoveType {
        ADD, DELETE, MOVE, CLEAR
    }
}
