package com.solvator.basiclib.data.viewmodel;

import java.util.List;

public class MoveModel {
    private List<String> freeMarker;
    private int type;
    private int graphId;
    private boolean editEnable;
    private double leftPoint;
    private double rightPoint;
    private String rightLabel;
    private String leftLabel;

    public List<String> getFreeMarker() {
        return freeMarker;
    }

    public void setFreeMarker(List<String> freeMarker) {
        this.freeMarker = freeMarker;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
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

    public double getLeftPoint() {
        return leftPoint;
    }

    public void setLeftPoint(double leftPoint) {
        this.leftPoint = leftPoint;
    }

    public double getRightPoint() {
        return rightPoint;
    }

    public void setRightPoint(double rightPoint) {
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
