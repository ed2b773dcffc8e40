package com.solvator.basiclib.net.model.newmodel.response;

public class UserSymbolBean {

    public static class SymbolsBean {
    }
}
