package com.solvator.basiclib.net.model.newmodel.request;

public class ReqExtContent {
    private String standardSymbol;
    private String brokerSymbol;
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
}
