/*
 * Holds a string-to-string extra map and a body with two strings, custom and after_open, each with
 * a getter and a setter.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.Map;

public class OfflinePushMessageModel {
    /**
     * The map is not created here, so it stays null until set; callers check it before a lookup.
     */
    private Map<String, String> extra;
    private BodyBean body;

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private String custom;
        private String after_open;

        public String getCustom() {
            return custom;
        }

        public void setCustom(String custom) {
            this.custom = custom;
        }

        public String getAfter_open() {
            return after_open;
        }

        public void setAfter_open(String after_open) {
            this.after_open = after_open;
        }
    }
}
