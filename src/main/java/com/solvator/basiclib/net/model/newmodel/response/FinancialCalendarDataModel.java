/*
 * Models one financial calendar row: its content, current, predicted and previous values, time,
 * weightiness, country and area. It can also hold a nested list of rows of its own type and three
 * event text fields, so the same type serves as both a row and a container. Rows are ordered by
 * their time text through compareTo, which treats a missing time as empty.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/** Calendar items sort by their time text ("HH:mm"), items without a time first. */
public class FinancialCalendarDataModel implements Comparable<FinancialCalendarDataModel> {
    private String content;
    private String currentValue;
    private String time;
    private String predict;
    private String previous;
    private String weightiness;
    private int countryCode;
    /**
     * Holds rows of this same type, so models can nest inside one another; nothing here limits how
     * deep they go.
     */
    private List<FinancialCalendarDataModel> financialCalendarData;
    /**
     * These three are plain strings here, while FinancialCalendarReponseData holds the same names
     * as lists of FinancialEventModel.
     */
    private String centralBankNews;
    private String financialEvent;
    private String holidayReport;
    /**
     * An int, like countryCode, not text.
     */
    private int countryName;
    private String columnCode;
    private String area;
    private List<String> items;
    private String date;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPredict() {
        return predict;
    }

    public void setPredict(String predict) {
        this.predict = predict;
    }

    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public String getWeightiness() {
        return weightiness;
    }

    public void setWeightiness(String weightiness) {
        this.weightiness = weightiness;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public List<FinancialCalendarDataModel> getFinancialCalendarData() {
        return financialCalendarData;
    }

    public void setFinancialCalendarData(List<FinancialCalendarDataModel> financialCalendarData) {
        this.financialCalendarData = financialCalendarData;
    }

    public String getCentralBankNews() {
        return centralBankNews;
    }

    public void setCentralBankNews(String centralBankNews) {
        this.centralBankNews = centralBankNews;
    }

    public String getFinancialEvent() {
        return financialEvent;
    }

    public void setFinancialEvent(String financialEvent) {
        this.financialEvent = financialEvent;
    }

    public String getHolidayReport() {
        return holidayReport;
    }

    public void setHolidayReport(String holidayReport) {
        this.holidayReport = holidayReport;
    }

    public int getCountryName() {
        return countryName;
    }

    public void setCountryName(int countryName) {
        this.countryName = countryName;
    }

    public String getColumnCode() {
        return columnCode;
    }

    public void setColumnCode(String columnCode) {
        this.columnCode = columnCode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Compares the time strings character by character, so the order matches clock order only when
     * every time has two-digit hours. For example, "08:30" sorts before "10:00" because '0' < '1',
     * but "9:00" would sort after "10:00". The other model must not be null, since other.time is
     * read directly.
     */
    @Override
    public int compareTo(FinancialCalendarDataModel other) {
        String a = time == null ? "" : time;
        String b = other.time == null ? "" : other.time;
        // Equal times give 0, so a stable sort such as Collections.sort keeps those rows in their
        // incoming order.
        return a.compareTo(b);
    }
}
