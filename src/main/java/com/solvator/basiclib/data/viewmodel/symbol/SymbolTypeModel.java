package com.solvator.basiclib.data.viewmodel.symbol;

public class SymbolTypeModel {
    private int typeIdInteger;
    private String symbolTitle;
    private int typeId;

    public int getTypeIdInteger() {
        return typeIdInteger;
    }

    public void setTypeIdInteger(int typeIdInteger) {
        this.typeIdInteger = typeIdInteger;
    }

    public String getSymbolTitle() {
        return symbolTitle;
    }

    public void setSymbolTitle(String symbolTitle) {
        this.symbolTitle = symbolTitle;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
