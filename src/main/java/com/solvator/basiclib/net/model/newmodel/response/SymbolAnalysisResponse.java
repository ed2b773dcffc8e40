package com.solvator.basiclib.net.model.newmodel.response;

public class SymbolAnalysisResponse {
    private long lastUpdateTime;
    private SymbolListBean symbolList;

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

    public static class SymbolListBean {
    }
}
