/*
 * Marker event with no fields; posting an instance is the whole signal.
 */
package com.solvator.basiclib.event;

/**
 * desc   : 行情K线更改事件
 */
public class KTypeChangeEvent {

    public KTypeChangeEvent() {

    }
}
