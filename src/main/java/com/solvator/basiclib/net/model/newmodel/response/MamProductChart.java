package com.solvator.basiclib.net.model.newmodel.response;

public class MamProductChart {

    public static class ListBean {
    }
}
