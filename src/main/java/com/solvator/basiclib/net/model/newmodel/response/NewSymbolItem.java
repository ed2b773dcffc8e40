/*
 * Describes one tradable symbol: prices, trading limits, tick settings and enable flags, exposed
 * through getters and setters that store and return fields unchanged. Two things differ from a
 * plain bean. Group starts at 9999 instead of 0. MinNum, NumStep and TickValue each have a second
 * setter that takes an int but writes the same double field. Nothing validates values, so limits
 * such as MinNum and MaxNum can be stored in any order.
 */
package com.solvator.basiclib.net.model.newmodel.response;

/**
 * Spread is an int here, unlike the double Spread in NewSocketSignalResponse.SymbolBean. Copying
 * that value in needs an explicit narrowing cast, which drops the fraction; for example, 1.7
 * becomes 1.
 */
public class NewSymbolItem {

    private double Ask;
    private double Bid;
    private int CalculationMode;
    private boolean CloseEnable;
    /**
     * The four CondDist fields are ints stored without range checks and read 0 when unset.
     */
    private int CondDistEntryLimit;
    private int CondDistEntryStop;
    private int CondDistLimitForTrade;
    private int CondDistStopForTrade;
    private int ContractSize;
    private String Description;//字符串
    private int Digits;
    private int ExpirationType;
    private int FillingPolicy;
    private int FreezeLevel;
    private int GTCMode;
    private String ID;//字符串
    private double Limit;
    private double MaxNum;//最大交易手数
    private double MinNum;//最小交易手数
    private double NumStep;//步进手数
    /**
     * Open and PipCost have no counterpart in NewSocketSignalResponse.SymbolBean, so they stay 0.0
     * unless set directly.
     */
    private double Open;
    private double PipCost;
    private int ProfitMode;
    private boolean Default;
    private boolean OpenEnable;
    private boolean ShowEnable;
    private int Spread;
    private String SpreadBalance;//字符串
    private int StopsLevel;
    private String Symbol;//字符串
    private double TickSize;
    private double TickValue;
    private boolean TradeEnable;
    private int TradeMode;
    private int TradeType;
    /**
     * Starts at 9999 rather than 0, so an item whose group is never set reads back as 9999. Only
     * an explicit setGroup(0) gives zero.
     */
    private int Group = 9999;
    /**
     * Null until setStandardSymbol is called. It is stored apart from Symbol and never filled from
     * it.
     */
    private String StandardSymbol;

    public double getAsk() {
        return Ask;
    }

    public void setAsk(double ask) {
        Ask = ask;
    }

    public double getBid() {
        return Bid;
    }

    public void setBid(double bid) {
        Bid = bid;
    }

    public int getCalculationMode() {
        return CalculationMode;
    }

    public void setCalculationMode(int calculationMode) {
        CalculationMode = calculationMode;
    }

    public boolean isCloseEnable() {
        return CloseEnable;
    }

    public void setCloseEnable(boolean closeEnable) {
        CloseEnable = closeEnable;
    }

    public int getCondDistEntryLimit() {
        return CondDistEntryLimit;
    }

    public void setCondDistEntryLimit(int condDistEntryLimit) {
        CondDistEntryLimit = condDistEntryLimit;
    }

    public int getCondDistEntryStop() {
        return CondDistEntryStop;
    }

    public void setCondDistEntryStop(int condDistEntryStop) {
        CondDistEntryStop = condDistEntryStop;
    }

    public int getCondDistLimitForTrade() {
        return CondDistLimitForTrade;
    }

    public void setCondDistLimitForTrade(int condDistLimitForTrade) {
        CondDistLimitForTrade = condDistLimitForTrade;
    }

    public int getCondDistStopForTrade() {
        return CondDistStopForTrade;
    }

    public void setCondDistStopForTrade(int condDistStopForTrade) {
        CondDistStopForTrade = condDistStopForTrade;
    }

    public int getContractSize() {
        return ContractSize;
    }

    public void setContractSize(int contractSize) {
        ContractSize = contractSize;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getDigits() {
        return Digits;
    }

    public void setDigits(int digits) {
        Digits = digits;
    }

    public int getExpirationType() {
        return ExpirationType;
    }

    public void setExpirationType(int expirationType) {
        ExpirationType = expirationType;
    }

    public int getFillingPolicy() {
        return FillingPolicy;
    }

    public void setFillingPolicy(int fillingPolicy) {
        FillingPolicy = fillingPolicy;
    }

    public int getFreezeLevel() {
        return FreezeLevel;
    }

    public void setFreezeLevel(int freezeLevel) {
        FreezeLevel = freezeLevel;
    }

    public int getGTCMode() {
        return GTCMode;
    }

    public void setGTCMode(int GTCMode) {
        this.GTCMode = GTCMode;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public double getLimit() {
        return Limit;
    }

    public void setLimit(double limit) {
        Limit = limit;
    }

    public double getMaxNum() {
        return MaxNum;
    }

    public void setMaxNum(double maxNum) {
        MaxNum = maxNum;
    }

    public double getMinNum() {
        return MinNum;
    }

    public void setMinNum(double minNum) {
        MinNum = minNum;
    }

    public double getNumStep() {
        return NumStep;
    }

    public void setNumStep(double numStep) {
        NumStep = numStep;
    }

    public double getOpen() {
        return Open;
    }

    public void setOpen(double open) {
        Open = open;
    }

    public double getPipCost() {
        return PipCost;
    }

    public void setPipCost(double pipCost) {
        PipCost = pipCost;
    }

    public int getProfitMode() {
        return ProfitMode;
    }

    public void setProfitMode(int profitMode) {
        ProfitMode = profitMode;
    }

    public boolean isDefault() {
        return Default;
    }

    /**
     * The parameter is named aDefault, so the bare assignment reaches the field without this.
     */
    public void setDefault(boolean aDefault) {
        Default = aDefault;
    }

    public boolean isOpenEnable() {
        return OpenEnable;
    }

    public void setOpenEnable(boolean openEnable) {
        OpenEnable = openEnable;
    }

    public boolean isShowEnable() {
        return ShowEnable;
    }

    public void setShowEnable(boolean showEnable) {
        ShowEnable = showEnable;
    }

    public int getSpread() {
        return Spread;
    }

    /**
     * Takes an int, so a double spread must be cast before the call.
     */
    public void setSpread(int spread) {
        Spread = spread;
    }

    public String getSpreadBalance() {
        return SpreadBalance;
    }

    public void setSpreadBalance(String spreadBalance) {
        SpreadBalance = spreadBalance;
    }

    public int getStopsLevel() {
        return StopsLevel;
    }

    public void setStopsLevel(int stopsLevel) {
        StopsLevel = stopsLevel;
    }

    public String getSymbol() {
        return Symbol;
    }

    public void setSymbol(String symbol) {
        Symbol = symbol;
    }

    public double getTickSize() {
        return TickSize;
    }

    public void setTickSize(double tickSize) {
        TickSize = tickSize;
    }

    public double getTickValue() {
        return TickValue;
    }

    public void setTickValue(double tickValue) {
        TickValue = tickValue;
    }

    public boolean isTradeEnable() {
        return TradeEnable;
    }

    public void setTradeEnable(boolean tradeEnable) {
        TradeEnable = tradeEnable;
    }

    public int getTradeMode() {
        return TradeMode;
    }

    public void setTradeMode(int tradeMode) {
        TradeMode = tradeMode;
    }

    public int getTradeType() {
        return TradeType;
    }

    public void setTradeType(int tradeType) {
        TradeType = tradeType;
    }

    public void setGroup(int group) {
        Group = group;
    }

    public int getGroup() {
        return Group;
    }

    /**
     * Int overload of setMinNum(double). Java picks this one for an int argument and widens the
     * value on store, so setMinNum(1) leaves MinNum at 1.0. A double argument such as 0.01 goes to
     * the other overload; both write the same field.
     */
    public void setMinNum(int MinNum) {
        this.MinNum = MinNum;
    }

    /**
     * Same widening as the int setMinNum: setNumStep(2) stores 2.0 and getNumStep returns 2.0.
     */
    public void setNumStep(int NumStep) {
        this.NumStep = NumStep;
    }

    /**
     * Int overload of setTickValue: setTickValue(10) stores 10.0. A fractional tick value has to
     * go through the double overload.
     */
    public void setTickValue(int TickValue) {
        this.TickValue = TickValue;
    }

    public void setStandardSymbol(String StandardSymbol) {
        this.StandardSymbol = StandardSymbol;
    }

    public String getStandardSymbol() {
        return StandardSymbol;
    }
}
