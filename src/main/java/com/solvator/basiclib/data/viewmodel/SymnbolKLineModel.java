package com.solvator.basiclib.data.viewmodel;

public class SymnbolKLineModel {
    private String highest;
    private String openingQuotation;
    private String minimum;
    private String closingQuotation;
    private String timeRang;
    private int timezone;
    private int digits;
    private String union;

    public String getHighest() {
        return highest;
    }

    public void setHighest(String highest) {
        this.highest = highest;
    }

    public String getOpeningQuotation() {
        return openingQuotation;
    }

    public void setOpeningQuotation(String openingQuotation) {
        this.openingQuotation = openingQuotation;
    }

    public String getMinimum() {
        return minimum;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    public String getClosingQuotation() {
        return closingQuotation;
    }

    public void setClosingQuotation(String closingQuotation) {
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
}
