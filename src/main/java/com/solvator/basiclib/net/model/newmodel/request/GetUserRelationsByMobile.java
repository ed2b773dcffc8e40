package com.solvator.basiclib.net.model.newmodel.request;

public class GetUserRelationsByMobile {

    public static class InfosBean {
    }
}
