/*
 * Queues socket message logs with the log SDK and sends queued custom logs on flush. sendSocketLog
 * puts a timestamp and operation header in front of the content before queuing.
 */
package com.solvator.basiclib.sdkwrap.log;

import com.solvator.logsdk.FMLogger;

import org.joda.time.DateTime;

/**
 * description: 日志打印
 */
public class FMLoggerWrap {


    /**
     * 发送日志
     */
    public static void flush() {
        FMLogger.commitCustomLogs();
    }

    /**
     * 保存 socket 消息日志
     *
     * @param opt 操作类型
     */
    public static void sendSocketLog(String opt, String content) {
        DateTime now = new DateTime();
        // Local time with milliseconds, then the opt, a colon and a newline, then the original
        // content.
        content = now.toString("yyyy/MM/dd HH:mm:ss:SSS") + " - " + opt + ":\n" + content;
        FMLogSocketData fmLogSocketData = new FMLogSocketData(opt, content);
        FMLogger.addCustomLog(fmLogSocketData);
    }

}
