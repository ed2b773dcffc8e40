package com.solvator.basiclib.net.model.newmodel.response;

public class TraderOrderItem {
    public static final int OPEN_TIME = 0;
    public static final int PROFIT = 1;
    public static final int HIDE = 2;
    public static final int SYMBOL = 3;
    public static final int OPEN_PRICE = 4;
    public static final int CLOSE_PRICE = 5;
    public static final int POINT = 6;
    public static final int TICKET = 7;
    public static final int CLOSE_TIME = 8;
    public static final int NICKNAME = 9;
    private boolean buy;
    private String convertedSymbol;
    private String symbolCnName;
    private double VOLUME;
    private String SL;
    private String TP;
    public String StandardSymbol;
    private boolean selfBuy;
    private boolean inMoney;
    private boolean outMoney;
    private boolean selfClose;
    private String ticket;
    private int brokerID;
    private double swaps;
    private String tpStr;
    private double commission;
    private String slStr;
    private double standardLots;
    private int masterOrderID;
    private int accountindex;
    private double volume;

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public String getConvertedSymbol() {
        return convertedSymbol;
    }

    public void setConvertedSymbol(String convertedSymbol) {
        this.convertedSymbol = convertedSymbol;
    }

    public String getSymbolCnName() {
        return symbolCnName;
    }

    public void setSymbolCnName(String symbolCnName) {
        this.symbolCnName = symbolCnName;
    }

    public double getVOLUME() {
        return VOLUME;
    }

    public void setVOLUME(double VOLUME) {
        this.VOLUME = VOLUME;
    }

    public String getSL() {
        return SL;
    }

    public void setSL(String SL) {
        this.SL = SL;
    }

    public String getTP() {
        return TP;
    }

    public void setTP(String TP) {
        this.TP = TP;
    }

    public String getStandardSymbol() {
        return StandardSymbol;
    }

    public void setStandardSymbol(String StandardSymbol) {
        this.StandardSymbol = StandardSymbol;
    }

    public boolean isSelfBuy() {
        return selfBuy;
    }

    public void setSelfBuy(boolean selfBuy) {
        this.selfBuy = selfBuy;
    }

    public boolean isInMoney() {
        return inMoney;
    }

    public void setInMoney(boolean inMoney) {
        this.inMoney = inMoney;
    }

    public boolean isOutMoney() {
        return outMoney;
    }

    public void setOutMoney(boolean outMoney) {
        this.outMoney = outMoney;
    }

    public boolean isSelfClose() {
        return selfClose;
    }

    public void setSelfClose(boolean selfClose) {
        this.selfClose = selfClose;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public int getBrokerID() {
        return brokerID;
    }

    public void setBrokerID(int brokerID) {
        this.brokerID = brokerID;
    }

    public double getSwaps() {
        return swaps;
    }

    public void setSwaps(double swaps) {
        this.swaps = swaps;
    }

    public String getTpStr() {
        return tpStr;
    }

    public void setTpStr(String tpStr) {
        this.tpStr = tpStr;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public String getSlStr() {
        return slStr;
    }

    public void setSlStr(String slStr) {
        this.slStr = slStr;
    }

    public double getStandardLots() {
        return standardLots;
    }

    public void setStandardLots(double standardLots) {
        this.standardLots = standardLots;
    }

    public int getMasterOrderID() {
        return masterOrderID;
    }

    public void setMasterOrderID(int masterOrderID) {
        this.masterOrderID = masterOrderID;
    }

    public int getAccountindex() {
        return accountindex;
    }

    public void setAccountindex(int accountindex) {
        this.accountindex = accountindex;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }
}
