package com.solvator.basiclib.data.viewmodel.symbol;

public class SymbolTypeModel {
    private String sort;
    private int typeIdInteger;
    private String symbolTitle;
    private int typeId;

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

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
