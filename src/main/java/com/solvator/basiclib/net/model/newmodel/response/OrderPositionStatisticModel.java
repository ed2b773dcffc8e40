/*
 * Holds four totals, standard lots, profit, loss and a position count, each with a getter and a
 * setter and none derived from another.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class OrderPositionStatisticModel {
    private double standardLots;
    private double profit;
    /**
     * Loss is kept apart from profit; the class computes no net figure from the two.
     */
    private double loss;
    private int position;

    public double getStandardLots() {
        return standardLots;
    }

    public void setStandardLots(double standardLots) {
        this.standardLots = standardLots;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public double getLoss() {
        return loss;
    }

    public void setLoss(double loss) {
        this.loss = loss;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
