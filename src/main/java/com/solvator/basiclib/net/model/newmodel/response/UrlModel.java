/*
 * Describes one entry of a URL table: an integer code, the page address, a message, a background
 * value, two display flags and a list of named addresses the page requests. RequestUrlBean maps
 * the JSON key url onto its urlX field through Gson's SerializedName, so the Java name and the
 * wire name differ.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One hybrid page of the web URL table: its code, address and display options.
 */
public class UrlModel {
    private int code;
    private String url;
    private boolean showTitle;
    private boolean prefetch;
    private String msg;
    private String background;
    /**
     * Null until set; the getter returns this same list, so changes made through it show in the
     * model.
     */
    private List<RequestUrlBean> requestUrl;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public boolean isPrefetch() {
        return prefetch;
    }

    public void setPrefetch(boolean prefetch) {
        this.prefetch = prefetch;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public List<RequestUrlBean> getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(List<RequestUrlBean> requestUrl) {
        this.requestUrl = requestUrl;
    }

    /**
     * An address the page requests, to be fetched ahead.
     */
    public static class RequestUrlBean {
        /**
         * Gson reads and writes this field under the key url, not urlX, so renaming the Java field
         * leaves the JSON key unchanged.
         */
        @SerializedName("url")
        private String urlX;
        private String name;

        public String getUrlX() {
            return urlX;
        }

        public void setUrlX(String urlX) {
            this.urlX = urlX;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
