/*
 * Holds query options with defaults of sort "profit", order "DESC", time 180 and a source code.
 * The chaining methods each set one field and return this.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class ProfitLotsRequest {
    /**
     * Not initialized, so it holds 0, and the no-argument constructor passes its current value.
     */
    public static int SOURCE_FOR_LIST;
    public static int SOURCE_FOR_POP = 1;

    private String sort = "profit";
    private String orderBy = "DESC";
    private int time = 180;
    private int source = SOURCE_FOR_LIST;
    /**
     * Delegates to the int constructor, so new ProfitLotsRequest() gets source 0 while
     * SOURCE_FOR_LIST still holds 0.
     */
    public ProfitLotsRequest(){
        this(SOURCE_FOR_LIST);
    }
    public ProfitLotsRequest(int source) {
        this.source = source;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getSort() {
        return sort;
    }

    public int getSource() {
        return source;
    }

    public int getTime() {
        return time;
    }

    /**
     * Returns this so calls can be chained, e.g. new ProfitLotsRequest(1).sort(s).time(30) leaves
     * orderBy at "DESC".
     */
    public ProfitLotsRequest orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public ProfitLotsRequest sort(String sort) {
        this.sort = sort;
        return this;
    }

    public ProfitLotsRequest source(int source) {
        this.source = source;
        return this;
    }

    public ProfitLotsRequest time(int Time) {
        this.time = Time;
        return this;
    }
}
