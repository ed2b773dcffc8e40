/*
 * Holds one symbol string, set at construction and public so it can be changed later.
 */
package com.solvator.componenttrade.event;

public class ChangeSymbol {
    /**品种*/
    public String  symbol;

    public ChangeSymbol(String symbol) {
        this.symbol = symbol;
    }
}
