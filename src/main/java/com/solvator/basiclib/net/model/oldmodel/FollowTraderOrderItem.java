/*
 * One followed-account order, kept as private fields with a get/set pair each plus three public
 * number fields that are read and written directly. Nothing is parsed, computed or checked, and
 * the class can be written with Java serialization.
 */
package com.solvator.basiclib.net.model.oldmodel;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field here breaks reading of copies serialized before the change.
 */
public class FollowTraderOrderItem implements java.io.Serializable {
    /**
     * Numeric fields read 0 and text fields null until set, so an unset value such as PROFIT looks
     * the same as a real zero.
     */
    private int followedLogin;
    private String standardSymbol;
    private String SYMBOL;
    private int CMD;
    private double standardLots;
    private double followedStandardLots;
    private double PROFIT;
    /**
     * Times and prices stay as the text they were given, and this class converts none of them to
     * dates or numbers.
     */
    private String OPEN_TIME;
    private String CLOSE_TIME;
    private String OPEN_PRICE;
    private String CLOSE_PRICE;
    private int brokerID;
    private int TICKET;
    /**
     * SL and TP are whole numbers here, while the open and close prices above are text.
     */
    private int SL;
    private int TP;
    private double VOLUME;
    private double profitRatio;
    private String customerNickName;
    private int DIGITS;
    private int followBrokerID;
    /**
     * Here accountCurrentIndexPad is an int, while TraderModelV2 keeps a field of the same name as
     * a String.
     */
    private int accountCurrentIndexPad;
    private String status;

    public int getFollowedLogin() {
        return followedLogin;
    }

    public void setFollowedLogin(int followedLogin) {
        this.followedLogin = followedLogin;
    }

    public String getStandardSymbol() {
        return standardSymbol;
    }

    public void setStandardSymbol(String standardSymbol) {
        this.standardSymbol = standardSymbol;
    }

    /**
     * The upper-case fields keep their exact names in their accessors, such as getSYMBOL and
     * getPROFIT, so renaming a field also changes the accessor a caller must use.
     */
    public String getSYMBOL() {
        return SYMBOL;
    }

    public void setSYMBOL(String SYMBOL) {
        this.SYMBOL = SYMBOL;
    }

    public int getCMD() {
        return CMD;
    }

    public void setCMD(int CMD) {
        this.CMD = CMD;
    }

    public double getStandardLots() {
        return standardLots;
    }

    public void setStandardLots(double standardLots) {
        this.standardLots = standardLots;
    }

    public double getFollowedStandardLots() {
        return followedStandardLots;
    }

    public void setFollowedStandardLots(double followedStandardLots) {
        this.followedStandardLots = followedStandardLots;
    }

    public double getPROFIT() {
        return PROFIT;
    }

    public void setPROFIT(double PROFIT) {
        this.PROFIT = PROFIT;
    }

    public String getOPEN_TIME() {
        return OPEN_TIME;
    }

    public void setOPEN_TIME(String OPEN_TIME) {
        this.OPEN_TIME = OPEN_TIME;
    }

    public String getCLOSE_TIME() {
        return CLOSE_TIME;
    }

    public void setCLOSE_TIME(String CLOSE_TIME) {
        this.CLOSE_TIME = CLOSE_TIME;
    }

    public String getOPEN_PRICE() {
        return OPEN_PRICE;
    }

    public void setOPEN_PRICE(String OPEN_PRICE) {
        this.OPEN_PRICE = OPEN_PRICE;
    }

    public String getCLOSE_PRICE() {
        return CLOSE_PRICE;
    }

    public void setCLOSE_PRICE(String CLOSE_PRICE) {
        this.CLOSE_PRICE = CLOSE_PRICE;
    }

    public int getBrokerID() {
        return brokerID;
    }

    public void setBrokerID(int brokerID) {
        this.brokerID = brokerID;
    }

    public int getTICKET() {
        return TICKET;
    }

    public void setTICKET(int TICKET) {
        this.TICKET = TICKET;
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

    public double getVOLUME() {
        return VOLUME;
    }

    public void setVOLUME(double VOLUME) {
        this.VOLUME = VOLUME;
    }

    public double getProfitRatio() {
        return profitRatio;
    }

    public void setProfitRatio(double profitRatio) {
        this.profitRatio = profitRatio;
    }

    public String getCustomerNickName() {
        return customerNickName;
    }

    public void setCustomerNickName(String customerNickName) {
        this.customerNickName = customerNickName;
    }

    public int getDIGITS() {
        return DIGITS;
    }

    public void setDIGITS(int DIGITS) {
        this.DIGITS = DIGITS;
    }

    public int getFollowBrokerID() {
        return followBrokerID;
    }

    public void setFollowBrokerID(int followBrokerID) {
        this.followBrokerID = followBrokerID;
    }

    public int getAccountCurrentIndexPad() {
        return accountCurrentIndexPad;
    }

    public void setAccountCurrentIndexPad(int accountCurrentIndexPad) {
        this.accountCurrentIndexPad = accountCurrentIndexPad;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    // Pips, swaps and commission of an order, set by name from the MAM order list.
    public double Point;
    /**
     * Unlike the private fields, these have no accessors, so code that uses SWAPS and COMMISSION
     * reads and assigns them directly; they read 0 until assigned.
     */
    public double SWAPS;
    public double COMMISSION;
}
