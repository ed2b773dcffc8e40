package com.solvator.basiclib.net.model.newmodel.response;

public class SymbolAnalysisResponse {
    private long lastUpdateTime;
    private SymbolListBean symbolList;
    private String sortWith;

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public SymbolListBean getSymbolList() {
        return symbolList;
    }

    public void setSymbolList(SymbolListBean symbolList) {
        this.symbolList = symbolList;
    }

    public String getSortWith() {
        return sortWith;
    }

    public void setSortWith(String sortWith) {
        this.sortWith = sortWith;
    }

    public static class SymbolListBean {
        private String sortWith;

        public String getSortWith() {
            return sortWith;
        }

        public void setSortWith(String sortWith) {
            this.sortWith = sortWith;
        }
    }
}
