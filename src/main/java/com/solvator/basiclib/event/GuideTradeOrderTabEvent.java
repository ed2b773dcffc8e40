/*
 * Marker event with no data; only its type reaches receivers.
 */
package com.solvator.basiclib.event;

/**
 * desc   : 引导模块下单tab按钮事件
 */
public class GuideTradeOrderTabEvent {

    public GuideTradeOrderTabEvent(){

    }

}
