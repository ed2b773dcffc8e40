package com.solvator.basiclib.data.viewmodel;

public class ChartMarkerModel {
    private int type;
    private String lineColor;
    private int graphId;
    private boolean editable;
    private String leftLabel;
    private String rightLabel;
    private String leftX;
    private String rightX;
    private String leftY;
    private String rightY;
    private String text;
    private String symbol;
    private String timeRange;
    private int userId;
    private int brokerId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public int getGraphId() {
        return graphId;
    }

    public void setGraphId(int graphId) {
        this.graphId = graphId;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getLeftLabel() {
        return leftLabel;
    }

    public void setLeftLabel(String leftLabel) {
        this.leftLabel = leftLabel;
    }

    public String getRightLabel() {
        return rightLabel;
    }

    public void setRightLabel(String rightLabel) {
        this.rightLabel = rightLabel;
    }

    public String getLeftX() {
        return leftX;
    }

    public void setLeftX(String leftX) {
        this.leftX = leftX;
    }

    public String getRightX() {
        return rightX;
    }

    public void setRightX(String rightX) {
        this.rightX = rightX;
    }

    public String getLeftY() {
        return leftY;
    }

    public void setLeftY(String leftY) {
        this.leftY = leftY;
    }

    public String getRightY() {
        return rightY;
    }

    public void setRightY(String rightY) {
        this.rightY = rightY;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }
}
