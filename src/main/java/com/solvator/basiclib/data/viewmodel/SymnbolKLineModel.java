/*
 * Holder for one chart bar: highest, opening, minimum and closing values as doubles, a time range
 * string, a timezone and a digit count, a union string, a volume string and two averages. Fields
 * are read and written only through direct getters and setters. No check is made here, for example
 * that highest is not below minimum.
 */
package com.solvator.basiclib.data.viewmodel;

public class SymnbolKLineModel {
    private double highest;
    private double openingQuotation;
    private double minimum;
    private double closingQuotation;
    private String timeRang;
    /**
     * timezone is an int whose unit this class does not fix.
     */
    private int timezone;
    /**
     * digits is stored only; nothing here rounds the four prices to it.
     */
    private int digits;
    private String union;
    /**
     * Volume is text, unlike the prices, so it must be parsed before any arithmetic.
     */
    private String volume;
    /**
     * Both averages read 0.0 when never set.
     */
    private double avagerGain;
    private double avagerLoss;

    public double getHighest() {
        return highest;
    }

    public void setHighest(double highest) {
        this.highest = highest;
    }

    public double getOpeningQuotation() {
        return openingQuotation;
    }

    public void setOpeningQuotation(double openingQuotation) {
        this.openingQuotation = openingQuotation;
    }

    public double getMinimum() {
        return minimum;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public double getClosingQuotation() {
        return closingQuotation;
    }

    public void setClosingQuotation(double closingQuotation) {
        this.closingQuotation = closingQuotation;
    }

    public String getTimeRang() {
        return timeRang;
    }

    public void setTimeRang(String timeRang) {
        this.timeRang = timeRang;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public int getDigits() {
        return digits;
    }

    public void setDigits(int digits) {
        this.digits = digits;
    }

    public String getUnion() {
        return union;
    }

    public void setUnion(String union) {
        this.union = union;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public double getAvagerGain() {
        return avagerGain;
    }

    public void setAvagerGain(double avagerGain) {
        this.avagerGain = avagerGain;
    }

    public double getAvagerLoss() {
        return avagerLoss;
    }

    public void setAvagerLoss(double avagerLoss) {
        this.avagerLoss = avagerLoss;
    }
}
