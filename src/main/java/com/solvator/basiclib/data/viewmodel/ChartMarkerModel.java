/*
 * Plain bean for one chart marker: a type and line colour, two end points with labels, free text,
 * and the symbol, time range, user and broker it belongs to. RealmBusiness saves these objects as
 * they are and answers queries by reading their fields by name, so the field names here act as the
 * query keys.
 */
package com.solvator.basiclib.data.viewmodel;

public class ChartMarkerModel {
    /** User id stored with markers drawn while logged out. */
    private static final String sNoLoginString = "no_login";

    /**
     * Renaming any field, such as symbol or userId, breaks RealmBusiness check maps that still use
     * the old name, because matching looks the field up by its declared name.
     */
    private int type;
    private int lineColor;
    private String graphId;
    private boolean editable;
    private String leftLabel;
    private String rightLabel;
    /**
     * Coordinates are floats and RealmBusiness compares them through String.valueOf, so a query
     * must spell them as Float.toString does, for example 1.5 rather than 1.50.
     */
    private float leftX;
    private float rightX;
    private float leftY;
    private float rightY;
    private String text;
    private String symbol;
    private String timeRange;
    /**
     * Compared as a string in RealmBusiness queries, so a marker saved while logged out is found
     * by passing the no-login value as the userId check.
     */
    private String userId;
    private String brokerId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public String getGraphId() {
        return graphId;
    }

    public void setGraphId(String graphId) {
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

    public float getLeftX() {
        return leftX;
    }

    public void setLeftX(float leftX) {
        this.leftX = leftX;
    }

    public float getRightX() {
        return rightX;
    }

    public void setRightX(float rightX) {
        this.rightX = rightX;
    }

    public float getLeftY() {
        return leftY;
    }

    public void setLeftY(float leftY) {
        this.leftY = leftY;
    }

    public float getRightY() {
        return rightY;
    }

    public void setRightY(float rightY) {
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    /**
     * Static, so callers can fill or compare userId without a marker instance.
     */
    public static String getsNoLoginString() {
        return sNoLoginString;
    }
}
