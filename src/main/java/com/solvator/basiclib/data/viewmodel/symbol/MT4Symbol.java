package com.solvator.basiclib.data.viewmodel.symbol;

public class MT4Symbol extends BaseSymbolModel {
    private boolean openEnable;
    private boolean closeEnable;
    private int insType;
    private boolean userSelected;
    private boolean missEnable;
    private double mt4SymbolOpen;
    private int profitMode;
    private double tickprice;
    private double ticksize;
    private String currency;
    private double contractsize;
    private int symbolType;
    private String pconcur;
    private String condDistEntryStop;
    private String condDistEntryLimit;
    private int stops_level;
    private String viewTitle;
    private boolean miss;
    private boolean tradeEnable;
    private boolean isDefault;

    public boolean isOpenEnable() {
        return openEnable;
    }

    public void setOpenEnable(boolean openEnable) {
        this.openEnable = openEnable;
    }

    public boolean isCloseEnable() {
        return closeEnable;
    }

    public void setCloseEnable(boolean closeEnable) {
        this.closeEnable = closeEnable;
    }

    public int getInsType() {
        return insType;
    }

    public void setInsType(int insType) {
        this.insType = insType;
    }

    public boolean isUserSelected() {
        return userSelected;
    }

    public void setUserSelected(boolean userSelected) {
        this.userSelected = userSelected;
    }

    public boolean isMissEnable() {
        return missEnable;
    }

    public void setMissEnable(boolean missEnable) {
        this.missEnable = missEnable;
    }

    public double getMt4SymbolOpen() {
        return mt4SymbolOpen;
    }

    public void setMt4SymbolOpen(double mt4SymbolOpen) {
        this.mt4SymbolOpen = mt4SymbolOpen;
    }

    public int getProfitMode() {
        return profitMode;
    }

    public void setProfitMode(int profitMode) {
        this.profitMode = profitMode;
    }

    public double getTickprice() {
        return tickprice;
    }

    public void setTickprice(double tickprice) {
        this.tickprice = tickprice;
    }

    public double getTicksize() {
        return ticksize;
    }

    public void setTicksize(double ticksize) {
        this.ticksize = ticksize;
    }

    public double getContractsize() {
        return contractsize;
    }

    public void setContractsize(double contractsize) {
        this.contractsize = contractsize;
    }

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

    public int getStops_level() {
        return stops_level;
    }

    public void setStops_level(int stops_level) {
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

    /** The currency the symbol's profit is counted in. */
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
