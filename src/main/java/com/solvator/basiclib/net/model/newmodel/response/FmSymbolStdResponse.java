package com.solvator.basiclib.net.model.newmodel.response;

public class FmSymbolStdResponse {

    public static class SymbolsBean {
    }
}
