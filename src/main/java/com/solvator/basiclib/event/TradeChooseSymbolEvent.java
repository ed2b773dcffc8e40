/*
 * Marker event with no payload; only the type matters to receivers.
 */
package com.solvator.basiclib.event;

/**
 * desc   : 交易选择栏目时事件
 */

public class TradeChooseSymbolEvent {

    public TradeChooseSymbolEvent(){

    }
}
