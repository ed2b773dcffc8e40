package com.solvator.basiclib.net.model.newmodel.response;

public class MamOrderInfo {

    public static class ItemsBean {
    }
}
