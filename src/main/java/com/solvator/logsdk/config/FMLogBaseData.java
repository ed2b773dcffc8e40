/*
 * One upload record holds a log kind stored as an int, a timestamp, a device id, and an optional
 * custom payload, HTTP payload and extra object. Records are built with create or createNow and
 * then filled through the chainable with methods, which return the same object. The plain setters
 * and the public no-argument constructor set the same fields one at a time.
 */
package com.solvator.logsdk.config;

import java.util.HashMap;
import java.util.Map;

/**
 * 日志的基础数据类型
 */
public class FMLogBaseData {
    /**
     * Each constant carries the int stored in a record's type field: 0 for request logs, 1 for
     * custom logs.
     */
    public enum LogType {
        /**
         * 请求日志
         */
        TYPE_REQUEST(0),
        /**
         * 自定义日志
         */
        TYPE_CUSTOM(1);

        private int value = 0;

        private LogType(int value) {
            this.value = value;
        }
    }

    /**
     * 自定义数据结构
     */
    public static abstract class CustomLog {
        /**
         * 日志类型标识
         */
        public abstract int getType();

        /**
         * 存入数据库的内容，以字符串形式保存
         */
        public abstract Object getContent();

        /**
         * 存入数据库的额外内容
         */
        public abstract Object getExtra();
    }

    /**
     * The fields are private, with fixed defaults and no setters here, so a subclass can change
     * what the getters report only by overriding them; statusCode and responseTime default to 0.
     */
    public static abstract class HttpLog {
        /**
         * 请求的host
         */
        private String host = "xxx";

        /**
         * 请求的路径
         */
        private String path = "/xxx/xxx/xxx/xxx";

        /**
         * example: GET/POST...
         */
        private String method = "GET";

        /**
         * 请求头信息
         */
        private Map<String, String> headers = new HashMap<>();

        /**
         * GET请求参数
         */
        private Map<String, String> queryParams = new HashMap<>();

        /**
         * 状态码
         */
        private int statusCode;

        /**
         * 响应时间
         */
        private long responseTime;

        public long getResponseTime() {
            return responseTime;
        }

        public Map<String, String> getQueryParams() {
            return queryParams;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getMethod() {
            return method;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }

        public String getPath() {
            return path;
        }

        public String getHost() {
            return host;
        }
    }

    /**
     * 日志类型，默认请求日志
     * 0:请求日志
     * 1:自定义日志
     */
    private int type = LogType.TYPE_REQUEST.value;

    /**
     * 时间戳
     */
    private long timestamp;

    /**
     * 设备唯一标识符
     */
    private String deviceId;

    /**
     * 自定义数据，具体见CustomLog
     */
    private CustomLog customLog;

    /**
     * http消息体
     */
    private HttpLog httpLog;

    /**
     * 额外的拓展数据
     */
    private Object extraData;

    /**
     * Leaves type at TYPE_REQUEST, timestamp at 0 and every reference field null until they are
     * set.
     */
    public FMLogBaseData() {
    }

    /**
     * Uses the caller's timestamp, as commitCustomLogs does with the stored row time; createNow
     * stamps the current time in milliseconds instead.
     */
    public static FMLogBaseData create(LogType logType, long timestamp, String deviceId) {
        return new FMLogBaseData(logType, timestamp, deviceId);
    }

    public static FMLogBaseData createNow(LogType logType, String deviceId) {
        return new FMLogBaseData(logType, System.currentTimeMillis(), deviceId);
    }

    /**
     * 继承CustomLog实现自己的数据赋值
     */
    public FMLogBaseData withCustomLog(CustomLog customLog) {
        // Stores the reference, so a CustomLog whose getters compute their values reports them
        // when read, not when attached.
        this.customLog = customLog;
        return this;
    }

    /**
     * 额外拓展数据赋值
     */
    public FMLogBaseData withExtraData(Object extraData) {
        this.extraData = extraData;
        return this;
    }

    /**
     * 请求数据
     */
    public FMLogBaseData withHttpLog(HttpLog httpLog) {
        this.httpLog = httpLog;
        return this;
    }


    /**
     * Converts the enum to its int value; a null logType throws here.
     */
    private FMLogBaseData(LogType logType, long timestamp, String deviceId) {
        this.type = logType.value;
        this.timestamp = timestamp;
        this.deviceId = deviceId;
    }

    public CustomLog getCustomLog() {
        return customLog;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Object getExtraData() {
        return extraData;
    }

    public HttpLog getHttpLog() {
        return httpLog;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }


    public void setCustomLog(CustomLog customLog) {
        this.customLog = customLog;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }

    public void setHttpLog(HttpLog httpLog) {
        this.httpLog = httpLog;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Accepts any int, not only the two LogType values.
     */
    public void setType(int type) {
        this.type = type;
    }
}
