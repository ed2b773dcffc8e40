/*
 * Holds a list of symbol strings, the same kind of symbol values that FmSymbolStdResponse pairs
 * with a stdSymbol.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class FmSymbolStdRequest {
    private List<String> symbolList;

    public List<String> getSymbolList() {
        return symbolList;
    }

    public void setSymbolList(List<String> symbolList) {
        this.symbolList = symbolList;
    }
}
