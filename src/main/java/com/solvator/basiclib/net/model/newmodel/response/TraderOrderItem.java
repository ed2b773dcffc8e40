package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;

public class TraderOrderItem implements Parcelable {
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
    private int SL;
    private int TP;
    public String StandardSymbol;
    private int brokerID;
    private double SWAPS;
    private String TPStr;
    private double COMMISSION;
    private String SLStr;
    private double standardLots;
    private int masterOrderID;
    private int ACCOUNTINDEX;
    private String ticket;
    private double swaps;
    private String tpStr;
    private double commission;
    private String slStr;
    private int accountindex;
    private double volume;
    private String symbol;
    private double openPrice;

    public TraderOrderItem() {
    }

    protected TraderOrderItem(Parcel in) {
        buy = in.readByte() != 0;
        convertedSymbol = in.readString();
        symbolCnName = in.readString();
        VOLUME = in.readDouble();
        SL = in.readInt();
        TP = in.readInt();
        brokerID = in.readInt();
        SWAPS = in.readDouble();
        TPStr = in.readString();
        COMMISSION = in.readDouble();
        SLStr = in.readString();
        standardLots = in.readDouble();
        masterOrderID = in.readInt();
        ACCOUNTINDEX = in.readInt();
        ticket = in.readString();
        swaps = in.readDouble();
        tpStr = in.readString();
        commission = in.readDouble();
        slStr = in.readString();
        accountindex = in.readInt();
        volume = in.readDouble();
        symbol = in.readString();
        openPrice = in.readDouble();
    }

    public String getSYMBOL() {
        return symbol;
    }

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

    public int getSL() {
        return SL;
    }

    public void setSL(int SL) {
        this.SL = SL;
    }

    public int getTP() {
        return TP;
    }

    public void setTP(int TP) {
        this.TP = TP;
    }

    public String getStandardSymbol() {
        return StandardSymbol;
    }

    public void setStandardSymbol(String StandardSymbol) {
        this.StandardSymbol = StandardSymbol;
    }

    public int getBrokerID() {
        return brokerID;
    }

    public void setBrokerID(int brokerID) {
        this.brokerID = brokerID;
    }

    public double getSWAPS() {
        return SWAPS;
    }

    public void setSWAPS(double SWAPS) {
        this.SWAPS = SWAPS;
    }

    public String getTPStr() {
        return TPStr;
    }

    public void setTPStr(String TPStr) {
        this.TPStr = TPStr;
    }

    public double getCOMMISSION() {
        return COMMISSION;
    }

    public void setCOMMISSION(double COMMISSION) {
        this.COMMISSION = COMMISSION;
    }

    public String getSLStr() {
        return SLStr;
    }

    public void setSLStr(String SLStr) {
        this.SLStr = SLStr;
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

    public int getACCOUNTINDEX() {
        return ACCOUNTINDEX;
    }

    public void setACCOUNTINDEX(int ACCOUNTINDEX) {
        this.ACCOUNTINDEX = ACCOUNTINDEX;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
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

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (buy ? 1 : 0));
        dest.writeString(convertedSymbol);
        dest.writeString(symbolCnName);
        dest.writeDouble(VOLUME);
        dest.writeInt(SL);
        dest.writeInt(TP);
        dest.writeInt(brokerID);
        dest.writeDouble(SWAPS);
        dest.writeString(TPStr);
        dest.writeDouble(COMMISSION);
        dest.writeString(SLStr);
        dest.writeDouble(standardLots);
        dest.writeInt(masterOrderID);
        dest.writeInt(ACCOUNTINDEX);
        dest.writeString(ticket);
        dest.writeDouble(swaps);
        dest.writeString(tpStr);
        dest.writeDouble(commission);
        dest.writeString(slStr);
        dest.writeInt(accountindex);
        dest.writeDouble(volume);
        dest.writeString(symbol);
        dest.writeDouble(openPrice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TraderOrderItem> CREATOR = new Creator<TraderOrderItem>() {
        @Override
        public TraderOrderItem createFromParcel(Parcel in) {
            return new TraderOrderItem(in);
        }

        @Override
        public TraderOrderItem[] newArray(int size) {
            return new TraderOrderItem[size];
        }
    };
}
