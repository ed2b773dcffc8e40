/*
 * Marker event without fields; receivers act on its type only.
 */
package com.solvator.basiclib.event;

/**
 * desc   : 重新加载可交易品种事件
 */
public class LoadSymbolEvent {

    public LoadSymbolEvent(){

    }
}
