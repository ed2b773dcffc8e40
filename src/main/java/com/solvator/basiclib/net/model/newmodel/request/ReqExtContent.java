/*
 * Holds two groups of fields with getter and setter pairs. The first group is two symbol names, a
 * trade id and a note type; the second is a user id, an account index, a broker id and a begin/end
 * date range.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class ReqExtContent {
    /**
     * The two symbol strings are stored independently, and no mapping between them is done here.
     */
    private String standardSymbol;
    private String brokerSymbol;
    /**
     * tradeId and noteType are ints that are 0 when unset, so a 0 cannot be told apart from a
     * value never assigned.
     */
    private int tradeId;
    private int noteType;

    public String getStandardSymbol() {
        return standardSymbol;
    }

    public void setStandardSymbol(String standardSymbol) {
        this.standardSymbol = standardSymbol;
    }

    public String getBrokerSymbol() {
        return brokerSymbol;
    }

    public void setBrokerSymbol(String brokerSymbol) {
        this.brokerSymbol = brokerSymbol;
    }

    public int getTradeId() {
        return tradeId;
    }

    public void setTradeId(int tradeId) {
        this.tradeId = tradeId;
    }

    public int getNoteType() {
        return noteType;
    }

    public void setNoteType(int noteType) {
        this.noteType = noteType;
    }

    private int userId;
    private int accountIndex;
    /**
     * brokerId is spelled with a lower-case d here, unlike brokerID in PendingOrderRequest and
     * TradeOrderPositionRequest.
     */
    private int brokerId;
    /**
     * beginDate and endDate are longs that default to 0. The class checks neither their order nor
     * their unit.
     */
    private long beginDate;
    private long endDate;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
