package com.solvator.basiclib.event;

/**
 * desc   : 日历控件展示变化事件
 */
public class NotifyCalendarViewStateChange {
}
