package com.solvator.basiclib.event;

/**
 * desc   : 模拟环境socket onConnect事件
 */
public class DemoSocketOnConnectEvent {

}
