/*
 * Holds one symbol's settings on top of BaseSymbolModel as a bean whose every private field has a
 * getter and setter that return or overwrite it without checks. The open price is not stored here:
 * getSymbolOpen and setSymbolOpen forward to the base class's getBaseOpen and setBaseOpen, sharing
 * that one value. Several fields match MT4Symbol by name but not always by type, notably the
 * condDist fields, which are ints here.
 */
package com.solvator.basiclib.data.viewmodel.symbol;

public class Symbol extends BaseSymbolModel {
    /**
     * Booleans start false, so an object not yet filled reports closeEnable and tradeEnable as
     * false.
     */
    private boolean closeEnable;
    private int insType;
    private boolean userSelected;
    private boolean missEnable;
    /**
     * Doubles start at 0.0 until set, so an unfilled pointsize or pipCost reads as zero rather
     * than missing.
     */
    private double pointsize;
    private double pipCost;
    private int stops_level;
    /**
     * The condDist fields are ints here, while MT4Symbol keeps its entry pair as Strings, so
     * copying between the classes needs a conversion.
     */
    private int condDistEntryLimit;
    private int condDistEntryStop;
    private int condDistStopForTrade;
    private int condDistLimitForTrade;
    /**
     * An int, so no fractional unit size fits.
     */
    private int baseUnitSize;
    private String pconcur;
    private boolean miss;
    private boolean tradeEnable;
    private int symbolType;
    private boolean isDefault;
    private int fmId;
    /**
     * No check keeps maxQuantity at or above minQuantity, nor the trailing-step pair in order;
     * values are stored as given.
     */
    private double maxQuantity;
    private double minQuantity;
    private double maxTrailingStep;
    private double minTrailingStep;
    /**
     * The only long field; it holds whatever the setter receives, with no unit conversion.
     */
    private long lutime;
    private double mmr;
    /**
     * Strings stay null until set, unlike the primitive fields, which default to zero or false.
     */
    private String offerid;
    private String sessions;
    private double stdLotRate;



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

    public double getPointsize() {
        return pointsize;
    }

    public void setPointsize(double pointsize) {
        this.pointsize = pointsize;
    }

    public double getPipCost() {
        return pipCost;
    }

    public void setPipCost(double pipCost) {
        this.pipCost = pipCost;
    }

    /**
     * Reads the open price from BaseSymbolModel through getBaseOpen; with no separate field, a
     * setBaseOpen call changes what this returns.
     */
    public double getSymbolOpen() {
        return getBaseOpen();
    }

    /**
     * Forwards to setBaseOpen, the single store for the open price shared with the base accessors.
     */
    public void setSymbolOpen(double symbolOpen) {
        setBaseOpen(symbolOpen);
    }

    public int getStops_level() {
        return stops_level;
    }

    public void setStops_level(int stops_level) {
        this.stops_level = stops_level;
    }

    public int getCondDistEntryLimit() {
        return condDistEntryLimit;
    }

    public void setCondDistEntryLimit(int condDistEntryLimit) {
        this.condDistEntryLimit = condDistEntryLimit;
    }

    public int getCondDistEntryStop() {
        return condDistEntryStop;
    }

    public void setCondDistEntryStop(int condDistEntryStop) {
        this.condDistEntryStop = condDistEntryStop;
    }

    public int getCondDistStopForTrade() {
        return condDistStopForTrade;
    }

    public void setCondDistStopForTrade(int condDistStopForTrade) {
        this.condDistStopForTrade = condDistStopForTrade;
    }

    public int getCondDistLimitForTrade() {
        return condDistLimitForTrade;
    }

    public void setCondDistLimitForTrade(int condDistLimitForTrade) {
        this.condDistLimitForTrade = condDistLimitForTrade;
    }

    public int getBaseUnitSize() {
        return baseUnitSize;
    }

    public void setBaseUnitSize(int baseUnitSize) {
        this.baseUnitSize = baseUnitSize;
    }

    public String getPconcur() {
        return pconcur;
    }

    public void setPconcur(String pconcur) {
        this.pconcur = pconcur;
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

    public int getSymbolType() {
        return symbolType;
    }

    public void setSymbolType(int symbolType) {
        this.symbolType = symbolType;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * The parameter shadows the isDefault field, so the explicit this is needed; the accessor pair
     * is isDefault and setDefault.
     */
    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public int getFmId() {
        return fmId;
    }

    public void setFmId(int fmId) {
        this.fmId = fmId;
    }

    public double getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(double maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public double getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(double minQuantity) {
        this.minQuantity = minQuantity;
    }

    public double getMaxTrailingStep() {
        return maxTrailingStep;
    }

    public void setMaxTrailingStep(double maxTrailingStep) {
        this.maxTrailingStep = maxTrailingStep;
    }

    public double getMinTrailingStep() {
        return minTrailingStep;
    }

    public void setMinTrailingStep(double minTrailingStep) {
        this.minTrailingStep = minTrailingStep;
    }

    public long getLutime() {
        return lutime;
    }

    public void setLutime(long lutime) {
        this.lutime = lutime;
    }

    public double getMmr() {
        return mmr;
    }

    public void setMmr(double mmr) {
        this.mmr = mmr;
    }

    public String getOfferid() {
        return offerid;
    }

    public void setOfferid(String offerid) {
        this.offerid = offerid;
    }

    public String getSessions() {
        return sessions;
    }

    public void setSessions(String sessions) {
        this.sessions = sessions;
    }

    public double getStdLotRate() {
        return stdLotRate;
    }

    public void setStdLotRate(double stdLotRate) {
        this.stdLotRate = stdLotRate;
    }
}
