package com.solvator.basiclib.net.model.newmodel.response;

public class SymbolShareInfoModel {

    public static class UsersBean {
    }
}
