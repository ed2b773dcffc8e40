/*
 * Carries the symbol, period and time window of a K-line history request. Callers fill it either
 * through the four-argument constructor or through the setters.
 */
package com.solvator.basiclib.net.model.newmodel.request;

/**
 * K-line history of a symbol for one period between two epoch-second times.
 */
public class KlineRequest {
    private String symbol;
    private String period;
    /**
     * Both times are longs, epoch seconds per the class comment. Nothing here checks that
     * startTime is not after endTime, and both stay 0 when the no-argument constructor is used.
     */
    private long startTime;
    private long endTime;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Leaves symbol and period null and both times 0 until the setters are called.
     */
    public KlineRequest() {
    }

    /**
     * Assigns all four fields at once in the order symbol, period, start, end.
     */
    public KlineRequest(String symbol, String period, long startTime, long endTime) {
        this.symbol = symbol;
        this.period = period;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
