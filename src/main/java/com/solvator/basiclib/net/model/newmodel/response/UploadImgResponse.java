package com.solvator.basiclib.net.model.newmodel.response;

public class UploadImgResponse {

    public static class ResultBean {
    }
}
