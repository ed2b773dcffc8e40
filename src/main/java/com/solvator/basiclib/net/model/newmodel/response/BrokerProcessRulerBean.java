package com.solvator.basiclib.net.model.newmodel.response;

public class BrokerProcessRulerBean {

    public static class RulesBean {
    }
}
