/*
 * Base model for one trading symbol in a quotes list: names, broker and account ids, price digits,
 * bid and ask text, their change values, min, max and step numbers, and row-state flags. Every
 * field has a plain getter and setter, except that getSymbolName falls back across three name
 * fields. Four int constants give codes for bid, ask and their two changes.
 */
package com.solvator.basiclib.data.viewmodel.symbol;

public class BaseSymbolModel {
    /**
     * Codes run BID 0, ASK 1, ASK_CHANGE 2, BID_CHANGE 3. The change pair is in the reverse order
     * of the price pair, so refer to these codes by name rather than by position.
     */
    public static final int BID = 0;
    public static final int ASK = 1;
    public static final int ASK_CHANGE = 2;
    public static final int BID_CHANGE = 3;
    // Row states of the quotes list.
    private boolean gray;
    private boolean refreshing;
    private boolean openEnable;
    private boolean passwordError;
    /**
     * Marked transient, so serialization that honors the modifier leaves it out and a restored
     * object reads false.
     */
    private transient boolean userSelected;
    private String symbolName;
    /**
     * Separate from symbolName and not derived from brokerId or any name; it changes only through
     * its setter.
     */
    private String brokeIdSymbolName;
    private int digits;
    private double baseOpen;
    private int brokerId;
    private double minNum;
    /**
     * bid and ask are text while askChange and bidChange are doubles, so bid or ask must be parsed
     * before any arithmetic.
     */
    private String bid;
    private String ask;
    private String offersymb;
    private String symbol;
    private String chineseName;
    private int accountIndex;
    /**
     * ins_Type keeps its underscore in the accessor names, getIns_Type() and setIns_Type().
     */
    private int ins_Type;
    private double maxNum;
    private double stepNum;
    private double askChange;
    private double bidChange;

    /** The symbol's name: MT4 symbols hold it as symbol, the others as offersymb. */
    public String getSymbolName() {
        // Returns the first non-null of symbolName, symbol and offersymb. With symbolName null,
        // symbol "X" and offersymb "Y" it returns "X"; with symbolName and symbol both null it
        // returns "Y"; with all three null it returns null. A non-null symbolName wins whatever
        // the others hold, and setSymbolName(null) restores the fallback.
        return symbolName != null ? symbolName : symbol != null ? symbol : offersymb;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

    public String getBrokeIdSymbolName() {
        return brokeIdSymbolName;
    }

    public void setBrokeIdSymbolName(String brokeIdSymbolName) {
        this.brokeIdSymbolName = brokeIdSymbolName;
    }

    public int getDigits() {
        return digits;
    }

    public void setDigits(int digits) {
        this.digits = digits;
    }

    public double getBaseOpen() {
        return baseOpen;
    }

    public void setBaseOpen(double baseOpen) {
        this.baseOpen = baseOpen;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public double getMinNum() {
        return minNum;
    }

    public void setMinNum(double minNum) {
        this.minNum = minNum;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public String getOffersymb() {
        return offersymb;
    }

    public void setOffersymb(String offersymb) {
        this.offersymb = offersymb;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public int getIns_Type() {
        return ins_Type;
    }

    public void setIns_Type(int ins_Type) {
        this.ins_Type = ins_Type;
    }

    public double getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(double maxNum) {
        this.maxNum = maxNum;
    }

    public double getStepNum() {
        return stepNum;
    }

    public void setStepNum(double stepNum) {
        this.stepNum = stepNum;
    }

    public double getAskChange() {
        return askChange;
    }

    public void setAskChange(double askChange) {
        this.askChange = askChange;
    }

    public double getBidChange() {
        return bidChange;
    }

    public void setBidChange(double bidChange) {
        this.bidChange = bidChange;
    }

    /** Whether the user added this symbol to the watch list; kept here unless a concrete symbol type keeps it. */
    public boolean isUserSelected() {
        return userSelected;
    }

    public void setUserSelected(boolean userSelected) {
        this.userSelected = userSelected;
    }

    public boolean isGray() {
        return gray;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isOpenEnable() {
        return openEnable;
    }

    public void setOpenEnable(boolean openEnable) {
        this.openEnable = openEnable;
    }

    public boolean isPasswordError() {
        return passwordError;
    }

    public void setPasswordError(boolean passwordError) {
        this.passwordError = passwordError;
    }
}
