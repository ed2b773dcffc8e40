package com.solvator.basiclib.data.viewmodel.symbol;

public class MT4Symbol extends BaseSymbolModel {
    private int symbolType;
    private String pconcur;
    private String condDistEntryStop;
    private String condDistEntryLimit;
    private String stops_level;
    private String viewTitle;
    private boolean miss;
    private boolean tradeEnable;
    private boolean isDefault;

    public int getSymbolType() {
        return symbolType;
    }

    public void setSymbolType(int symbolType) {
        this.symbolType = symbolType;
    }

    public String getPconcur() {
        return pconcur;
    }

    public void setPconcur(String pconcur) {
        this.pconcur = pconcur;
    }

    public String getCondDistEntryStop() {
        return condDistEntryStop;
    }

    public void setCondDistEntryStop(String condDistEntryStop) {
        this.condDistEntryStop = condDistEntryStop;
    }

    public String getCondDistEntryLimit() {
        return condDistEntryLimit;
    }

    public void setCondDistEntryLimit(String condDistEntryLimit) {
        this.condDistEntryLimit = condDistEntryLimit;
    }

    public String getStops_level() {
        return stops_level;
    }

    public void setStops_level(String stops_level) {
        this.stops_level = stops_level;
    }

    public String getViewTitle() {
        return viewTitle;
    }

    public void setViewTitle(String viewTitle) {
        this.viewTitle = viewTitle;
    }

    public boolean isMiss() {
        return miss;
    }

    public void setMiss(boolean miss) {
        this.miss = miss;
    }

    public boolean isTradeEnable() {
        return tradeEnable;
    }

    public void setTradeEnable(boolean tradeEnable) {
        this.tradeEnable = tradeEnable;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
