/*
 * Holds one date as plain mutable fields. The constructor and setters store values as given, with
 * no range checks, so a month of 12 or a day 31 in a shorter month is kept unchanged and not
 * rolled over.
 */
package com.solvator.basiclib.widget.calendars.model;

/** a day: year, month (0-based, as Calendar.MONTH) and day of month */
public class CalendarModel {

    private int year;
    private int month;
    private int day;

    public CalendarModel(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
