/*
 * Carries one order between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel move every field in one fixed sequence, and CREATOR rebuilds the object from that
 * stream. Public upper-case fields and private camel-case fields are reached directly or through
 * get and set pairs. Some public fields, such as NICKNAME, CMD, OPEN_TIME, CLOSE_TIME,
 * CLOSE_PRICE, PROFIT, POINT and HIDE, have no accessors and are only used as fields. Booleans
 * travel as one byte each, 1 for true and 0 for false.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One order of a trading account as the order lists read it. The upper-case fields are read by
 * name, as the server sends them; their getters serve the Java callers.
 */
public class TraderOrderItem implements Parcelable {
    /**
     * Order number as an int, 0 when unset.
     */
    public int TICKET;
    public String SYMBOL;
    public String NICKNAME;
    public String CMD;
    public String OPEN_TIME;
    public String CLOSE_TIME;
    /**
     * Open and close prices are text, while PROFIT, VOLUME and the other amounts are doubles; the
     * class never converts between them.
     */
    public String OPEN_PRICE;
    public String CLOSE_PRICE;
    public double PROFIT;
    public double POINT;
    public boolean HIDE;
    public double VOLUME;
    /**
     * SL and TP are ints, and SLStr and TPStr hold text forms; the two forms are set separately
     * and are not kept in step here.
     */
    public int SL;
    public int TP;
    public double SWAPS;
    public double COMMISSION;
    public String TPStr;
    public String SLStr;
    public int ACCOUNTINDEX;
    public String StandardSymbol;
    public double StandardLots;
    /**
     * From here on the fields are private camel-case, so outside code reaches them only through
     * their getters and setters.
     */
    private int brokerID;
    private String masterOrderID;
    private String convertedSymbol;
    private String symbolCnName;
    private int socketVolumn;
    private int followedLogin;
    private double followedStandardLots;
    /**
     * buy, selfBuy, selfClose, inMoney and outMoney are plain flags set by callers; none of them
     * is derived from CMD or any other field here.
     */
    private boolean buy;
    private boolean selfBuy;
    private boolean selfClose;
    private boolean inMoney;
    private boolean outMoney;

    /**
     * Leaves every field at its default of 0, false or null, for callers to fill through fields or
     * setters.
     */
    public TraderOrderItem() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel holds no field
     * names. For example, if SL were read after TP, a stop of 20 and a take-profit of 50 would
     * come back as 50 and 20.
     */
    protected TraderOrderItem(Parcel in) {
        TICKET = in.readInt();
        SYMBOL = in.readString();
        NICKNAME = in.readString();
        CMD = in.readString();
        OPEN_TIME = in.readString();
        CLOSE_TIME = in.readString();
        OPEN_PRICE = in.readString();
        CLOSE_PRICE = in.readString();
        PROFIT = in.readDouble();
        POINT = in.readDouble();
        // A byte of 1 becomes true and 0 becomes false, and any nonzero byte counts as true.
        HIDE = in.readByte() != 0;
        VOLUME = in.readDouble();
        SL = in.readInt();
        TP = in.readInt();
        SWAPS = in.readDouble();
        COMMISSION = in.readDouble();
        TPStr = in.readString();
        SLStr = in.readString();
        ACCOUNTINDEX = in.readInt();
        StandardSymbol = in.readString();
        StandardLots = in.readDouble();
        brokerID = in.readInt();
        masterOrderID = in.readString();
        convertedSymbol = in.readString();
        symbolCnName = in.readString();
        socketVolumn = in.readInt();
        followedLogin = in.readInt();
        followedStandardLots = in.readDouble();
        buy = in.readByte() != 0;
        selfBuy = in.readByte() != 0;
        selfClose = in.readByte() != 0;
        inMoney = in.readByte() != 0;
        outMoney = in.readByte() != 0;
        // COPY, BOUND and STATUS are declared at the end of the class and also sit last in the
        // stream; where a field is declared has no bearing on parcel order.
        COPY = in.readByte() != 0;
        BOUND = in.readByte() != 0;
        STATUS = in.readString();
    }

    public int getTICKET() {
        return TICKET;
    }

    public void setTICKET(int TICKET) {
        this.TICKET = TICKET;
    }

    public String getSYMBOL() {
        return SYMBOL;
    }

    public void setSYMBOL(String SYMBOL) {
        this.SYMBOL = SYMBOL;
    }

    /**
     * Returns the open price as stored text; no number parsing happens here.
     */
    public String getOPEN_PRICE() {
        return OPEN_PRICE;
    }

    public void setOPEN_PRICE(String OPEN_PRICE) {
        this.OPEN_PRICE = OPEN_PRICE;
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

    public double getSWAPS() {
        return SWAPS;
    }

    public void setSWAPS(double SWAPS) {
        this.SWAPS = SWAPS;
    }

    public double getCOMMISSION() {
        return COMMISSION;
    }

    public void setCOMMISSION(double COMMISSION) {
        this.COMMISSION = COMMISSION;
    }

    public String getTPStr() {
        return TPStr;
    }

    public void setTPStr(String TPStr) {
        this.TPStr = TPStr;
    }

    public String getSLStr() {
        return SLStr;
    }

    public void setSLStr(String SLStr) {
        this.SLStr = SLStr;
    }

    public int getACCOUNTINDEX() {
        return ACCOUNTINDEX;
    }

    public void setACCOUNTINDEX(int ACCOUNTINDEX) {
        this.ACCOUNTINDEX = ACCOUNTINDEX;
    }

    public String getStandardSymbol() {
        return StandardSymbol;
    }

    public void setStandardSymbol(String StandardSymbol) {
        this.StandardSymbol = StandardSymbol;
    }

    public double getStandardLots() {
        return StandardLots;
    }

    public void setStandardLots(double StandardLots) {
        this.StandardLots = StandardLots;
    }

    public int getBrokerID() {
        return brokerID;
    }

    public void setBrokerID(int brokerID) {
        this.brokerID = brokerID;
    }

    public String getMasterOrderID() {
        return masterOrderID;
    }

    public void setMasterOrderID(String masterOrderID) {
        this.masterOrderID = masterOrderID;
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

    /**
     * socketVolumn is an int, while VOLUME and StandardLots are doubles; this class keeps no link
     * between them.
     */
    public int getSocketVolumn() {
        return socketVolumn;
    }

    public void setSocketVolumn(int socketVolumn) {
        this.socketVolumn = socketVolumn;
    }

    public int getFollowedLogin() {
        return followedLogin;
    }

    public void setFollowedLogin(int followedLogin) {
        this.followedLogin = followedLogin;
    }

    public double getFollowedStandardLots() {
        return followedStandardLots;
    }

    public void setFollowedStandardLots(double followedStandardLots) {
        this.followedStandardLots = followedStandardLots;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public boolean isSelfBuy() {
        return selfBuy;
    }

    public void setSelfBuy(boolean selfBuy) {
        this.selfBuy = selfBuy;
    }

    public boolean isSelfClose() {
        return selfClose;
    }

    public void setSelfClose(boolean selfClose) {
        this.selfClose = selfClose;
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

    /**
     * flags is not used, so the stream is the same on every call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(TICKET);
        dest.writeString(SYMBOL);
        dest.writeString(NICKNAME);
        dest.writeString(CMD);
        dest.writeString(OPEN_TIME);
        dest.writeString(CLOSE_TIME);
        dest.writeString(OPEN_PRICE);
        dest.writeString(CLOSE_PRICE);
        dest.writeDouble(PROFIT);
        dest.writeDouble(POINT);
        // Written as 1 or 0 with writeByte; the constructor turns it back into a boolean with !=
        // 0.
        dest.writeByte((byte) (HIDE ? 1 : 0));
        dest.writeDouble(VOLUME);
        dest.writeInt(SL);
        dest.writeInt(TP);
        dest.writeDouble(SWAPS);
        dest.writeDouble(COMMISSION);
        dest.writeString(TPStr);
        dest.writeString(SLStr);
        dest.writeInt(ACCOUNTINDEX);
        dest.writeString(StandardSymbol);
        dest.writeDouble(StandardLots);
        dest.writeInt(brokerID);
        dest.writeString(masterOrderID);
        dest.writeString(convertedSymbol);
        dest.writeString(symbolCnName);
        dest.writeInt(socketVolumn);
        dest.writeInt(followedLogin);
        dest.writeDouble(followedStandardLots);
        dest.writeByte((byte) (buy ? 1 : 0));
        dest.writeByte((byte) (selfBuy ? 1 : 0));
        dest.writeByte((byte) (selfClose ? 1 : 0));
        dest.writeByte((byte) (inMoney ? 1 : 0));
        dest.writeByte((byte) (outMoney ? 1 : 0));
        // The last three values must stay after outMoney to match the reading order in the
        // constructor.
        dest.writeByte((byte) (COPY ? 1 : 0));
        dest.writeByte((byte) (BOUND ? 1 : 0));
        dest.writeString(STATUS);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so no special contents are reported.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, so it must stay public,
     * static and named this way.
     */
    public static final Creator<TraderOrderItem> CREATOR = new Creator<TraderOrderItem>() {
        @Override
        public TraderOrderItem createFromParcel(Parcel in) {
            return new TraderOrderItem(in);
        }

        @Override
        public TraderOrderItem[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new TraderOrderItem[size];
        }
    };

    // Copy/bound flags and status text, set by name where a MAM order becomes a TraderOrderItem.
    public boolean COPY;
    public boolean BOUND;
    public String STATUS;
}
