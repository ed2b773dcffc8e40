/*
 * Holder of a code, parameters in two forms (a parsed JSONObject and a raw string) and two names,
 * each behind a plain getter and setter.
 */
package com.solvator.basiclib.data.viewmodel;

import org.json.JSONObject;

public class WebInfoModel {
    private int code;
    /**
     * params and jsonParams are stored independently; setting one does not fill or update the
     * other, so callers must keep them in step themselves.
     */
    private JSONObject params;
    private String jsonParams;
    private String rejectName;
    private String resolveName;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public JSONObject getParams() {
        return params;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }

    public String getJsonParams() {
        return jsonParams;
    }

    public void setJsonParams(String jsonParams) {
        this.jsonParams = jsonParams;
    }

    public String getRejectName() {
        return rejectName;
    }

    public void setRejectName(String rejectName) {
        this.rejectName = rejectName;
    }

    public String getResolveName() {
        return resolveName;
    }

    public void setResolveName(String resolveName) {
        this.resolveName = resolveName;
    }
}
