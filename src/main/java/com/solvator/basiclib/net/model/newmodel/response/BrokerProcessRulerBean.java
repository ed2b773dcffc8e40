package com.solvator.basiclib.net.model.newmodel.response;

public class BrokerProcessRulerBean {
    private int forEachIndexed;

    public int getForEachIndexed() {
        return forEachIndexed;
    }

    public void setForEachIndexed(int forEachIndexed) {
        this.forEachIndexed = forEachIndexed;
    }

    public static class RulesBean {
        private int forEachIndexed;

        public int getForEachIndexed() {
            return forEachIndexed;
        }

        public void setForEachIndexed(int forEachIndexed) {
            this.forEachIndexed = forEachIndexed;
        }
    }
}
