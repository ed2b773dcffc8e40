/*
 * Request body for the app notice call: a request type number and a nested payload that carries a
 * market name and an integer app version.
 */
package com.solvator.basiclib.net.model.oldmodel;

/**
 * This class declares its own requestType instead of extending RequestDataType, so it cannot be
 * passed where that base type is expected.
 */
public class GetAppNoticeRequestDataType {
    private int requestType;
    private GetAppNoticeRequestData requestData;

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public GetAppNoticeRequestData getRequestData() {
        return requestData;
    }

    public void setRequestData(GetAppNoticeRequestData requestData) {
        this.requestData = requestData;
    }

    public static class GetAppNoticeRequestData {
        private String androidMarket;
        private int appVersion;

        public String getAndroidMarket() {
            return androidMarket;
        }

        public void setAndroidMarket(String androidMarket) {
            this.androidMarket = androidMarket;
        }

        public int getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(int appVersion) {
            this.appVersion = appVersion;
        }
    }
}
