/*
 * Holds the custom log type code that FMLogSocketData.getType also returns.
 */
package com.solvator.basiclib.sdkwrap.log;

/**
 * description: 日志相关
 */
public class LogConfig {
    public static final int SOCKET_TYPE = 1;
}
