package com.solvator.basiclib.net.model.newmodel.response;

public class BlogOperateBean {

    public static class DataBean {
    }
}
