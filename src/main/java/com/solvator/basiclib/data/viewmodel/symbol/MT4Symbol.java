/*
 * Carries one symbol's settings as a bean on top of BaseSymbolModel, where each private field has
 * a getter and setter that return or overwrite it with no checks. The open price is not a field
 * here. getMt4SymbolOpen and setMt4SymbolOpen forward to the base class's getBaseOpen and
 * setBaseOpen, so that value is shared with any code using the base accessors. Field names mix
 * camel case and underscores, and each accessor keeps its name as written, e.g. getStops_level.
 */
package com.solvator.basiclib.data.viewmodel.symbol;

public class MT4Symbol extends BaseSymbolModel {
    /**
     * Boolean fields start false and numeric ones at 0 until their setter runs, so an object not
     * yet filled reports every flag off.
     */
    private boolean closeEnable;
    private int insType;
    private boolean userSelected;
    private boolean missEnable;
    private int profitMode;
    private double tickprice;
    private double ticksize;
    private String currency;
    /**
     * A double here, while BrokerSymbol stores its contractSize as an int.
     */
    private double contractsize;
    private int symbolType;
    private String pconcur;
    /**
     * Both condDist fields are Strings in this class but ints in Symbol, so code moving values
     * between the two must parse or format them.
     */
    private String condDistEntryStop;
    private String condDistEntryLimit;
    private int stops_level;
    private String viewTitle;
    private boolean miss;
    private boolean tradeEnable;
    /**
     * Because the field is itself named isDefault, the accessors are isDefault and setDefault. A
     * mapper keyed on accessor names sees the property as default, while one keyed on fields sees
     * isDefault.
     */
    private boolean isDefault;
    private int fmId;
    /**
     * The three lot fields are ints, so a fractional lot value cannot be stored in them.
     */
    private int lot_max;
    private int lot_min;
    private int lot_step;
    private double initmargin;
    private int hedged;
    private int margincal;
    private int profitcal;
    private String type;
    private String margin_currency;
    private int leverage;
    private double percentage;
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

    /**
     * Has no field of its own: the open price lives in BaseSymbolModel and is read through
     * getBaseOpen, so a setBaseOpen call elsewhere changes what this returns.
     */
    public double getMt4SymbolOpen() {
        return getBaseOpen();
    }

    /**
     * Writes through setBaseOpen, so the value is shared with every reader of the base open price,
     * getMt4SymbolOpen included.
     */
    public void setMt4SymbolOpen(double mt4SymbolOpen) {
        setBaseOpen(mt4SymbolOpen);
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

    /**
     * The parameter shadows the field of the same name, hence the explicit this.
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

    public int getLot_max() {
        return lot_max;
    }

    /**
     * No check ties lot_max to lot_min or lot_step; a max below the min is stored as given.
     */
    public void setLot_max(int lot_max) {
        this.lot_max = lot_max;
    }

    public int getLot_min() {
        return lot_min;
    }

    public void setLot_min(int lot_min) {
        this.lot_min = lot_min;
    }

    public int getLot_step() {
        return lot_step;
    }

    public void setLot_step(int lot_step) {
        this.lot_step = lot_step;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getInitmargin() {
        return initmargin;
    }

    public void setInitmargin(double initmargin) {
        this.initmargin = initmargin;
    }

    public int getHedged() {
        return hedged;
    }

    public void setHedged(int hedged) {
        this.hedged = hedged;
    }

    public int getMargincal() {
        return margincal;
    }

    public void setMargincal(int margincal) {
        this.margincal = margincal;
    }

    public int getProfitcal() {
        return profitcal;
    }

    public void setProfitcal(int profitcal) {
        this.profitcal = profitcal;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMargin_currency() {
        return margin_currency;
    }

    public void setMargin_currency(String margin_currency) {
        this.margin_currency = margin_currency;
    }

    public int getLeverage() {
        return leverage;
    }

    public void setLeverage(int leverage) {
        this.leverage = leverage;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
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
