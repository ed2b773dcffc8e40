package com.solvator.basiclib.event;

/**
 * desc   : 模拟环境socket 正在连接中
 */
public class DemoSocketConnectingEvent {

}
