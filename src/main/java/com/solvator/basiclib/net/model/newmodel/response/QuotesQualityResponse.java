/*
 * Plain mutable holder for one symbol's quote figures: a symbol and a frequency, a reconnection
 * count and cost, and a list of TickBean rows, each with a time, an average and a volume. There is
 * no logic: every getter returns what the matching setter last stored, and setTicks keeps the very
 * list passed in, so later changes to that list show through getTicks.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class QuotesQualityResponse {
    private String symbol;
    private String frequency;
    /**
     * Kept as a String, unlike the double reconnectionCost, so it must be parsed before any
     * arithmetic.
     */
    private String reconnections;
    private double reconnectionCost;
    private List<TickBean> ticks;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getReconnections() {
        return reconnections;
    }

    public void setReconnections(String reconnections) {
        this.reconnections = reconnections;
    }

    public double getReconnectionCost() {
        return reconnectionCost;
    }

    public void setReconnectionCost(double reconnectionCost) {
        this.reconnectionCost = reconnectionCost;
    }

    public List<TickBean> getTicks() {
        return ticks;
    }

    public void setTicks(List<TickBean> ticks) {
        this.ticks = ticks;
    }

    /**
     * Each row keeps its time as text; average and volume read 0.0 until set.
     */
    public static class TickBean {
        private String time;
        private double average;
        private double volume;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public double getAverage() {
            return average;
        }

        public void setAverage(double average) {
            this.average = average;
        }

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }
    }
}
