package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SymbolAnalysisResponse {
    private String lastUpdateTime;
    private List<SymbolListBean> symbolList;
    private String sortWith;

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public List<SymbolListBean> getSymbolList() {
        return symbolList;
    }

    public void setSymbolList(List<SymbolListBean> symbolList) {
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
