/*
 * Holds four figures: point, profit and volume as doubles and a position count as an int, all zero
 * until set.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class GetOpenInterest {
    /**
     * Point : 0
     * Profit : 0
     * VOLUME : 0
     * Position_Count : 0
     */

    private double Point;
    private double Profit;
    private double VOLUME;
    /**
     * An int, unlike the other three fields, so it holds whole counts only; the underscore carries
     * into getPosition_Count and setPosition_Count.
     */
    private int Position_Count;

    public double getPoint() {
        return Point;
    }

    public double getProfit() {
        return Profit;
    }

    public double getVOLUME() {
        return VOLUME;
    }

    public int getPosition_Count() {
        return Position_Count;
    }

    public void setPoint(double Point) {
        this.Point = Point;
    }

    public void setProfit(double Profit) {
        this.Profit = Profit;
    }

    public void setVOLUME(double VOLUME) {
        this.VOLUME = VOLUME;
    }

    public void setPosition_Count(int Position_Count) {
        this.Position_Count = Position_Count;
    }
}
