package com.solvator.basiclib.net.model.oldmodel.mt4;

public class MT4QuotaOuterClass {

    public static class MT4Quota {
    }
}
