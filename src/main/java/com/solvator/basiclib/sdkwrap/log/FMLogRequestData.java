/*
 * Carries an HTTP request's URL and body as plain fields on the log SDK's HTTP log type, written
 * and read only through these accessors.
 */
package com.solvator.basiclib.sdkwrap.log;

import com.solvator.logsdk.config.FMLogBaseData;

/**
 * description: http 请求日志
 */
public class FMLogRequestData extends FMLogBaseData.HttpLog {
    private String url;
    private String body;

    public String getUrl() {
        return url;
    }

    public String getBody() {
        return body;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
