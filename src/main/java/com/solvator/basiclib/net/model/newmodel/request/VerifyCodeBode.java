/*
 * Holds eight String values set one by one through setters; nothing here fills, formats or checks
 * any of them.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class VerifyCodeBode {
    /**
     * sign is stored exactly as given; this class neither computes nor verifies it.
     */
    private String sign;
    private String areaCode;
    private String anonymousId;
    /**
     * timestamp is held as text, so a numeric time must be turned into a String before
     * setTimestamp, and its format is decided by the caller, not here.
     */
    private String timestamp;
    private String type;
    private String action;
    private String platform;
    private String uniqueId;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    public void setAnonymousId(String anonymousId) {
        this.anonymousId = anonymousId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
