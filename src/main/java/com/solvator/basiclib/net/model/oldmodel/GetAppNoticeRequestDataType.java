package com.solvator.basiclib.net.model.oldmodel;

public class GetAppNoticeRequestDataType {

    public static class GetAppNoticeRequestData {
    }
}
