// Stand-in for com.applikeysolutions.cosmocalendar.model.OrderBean (the CosmoCalendar fork the app used, not
// served): the number of orders closed on one day, the day written as yyyyMMdd.
package com.applikeysolutions.cosmocalendar.model;

public class OrderBean {
    private String date;
    private int count;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
