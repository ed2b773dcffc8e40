/*
 * Holds a general log entry: its text content and an attached socket log record, layered on the
 * log SDK's base data type.
 */
package com.solvator.basiclib.sdkwrap.log;

import com.solvator.logsdk.config.FMLogBaseData;

/**
 * description: 通用日志数据
 */
public class FMLogData extends FMLogBaseData {
    /**
     * 日志内容
     */
    private String content;

    /**
     * Written only through setSocketData; this class has no getter for it.
     */
    private FMLogSocketData socketData;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSocketData(FMLogSocketData socketData) {
        this.socketData = socketData;
    }
}
