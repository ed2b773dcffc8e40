package com.solvator.basiclib.net.model.oldmodel;

public class GetAppNoticeRequestDataType {
    private int requestType;
    private String requestData;

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getRequestData() {
        return requestData;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }

    public static class GetAppNoticeRequestData {
        private double androidMarket;
        private String appVersion;

        public double getAndroidMarket() {
            return androidMarket;
        }

        public void setAndroidMarket(double androidMarket) {
            this.androidMarket = androidMarket;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }
    }
}
