/*
 * Two counters for a symbol with getters only; there are no setters, so both stay 0 unless the
 * fields are filled from outside by reflection.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SymbolStatisticResponse {
    private int visitCount;
    private int fansCount;

    public int getVisitCount() {
        return visitCount;
    }

    public int getFansCount() {
        return fansCount;
    }
}
