/*
 * Holds one entry of a symbol list reply: two names, an int user count, a double hot value and an
 * untyped percent, each read and written through a plain getter and setter with no checks.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class GetSymbolListResponse {

    private int CustomUserCount;
    private double HotValue;
    /**
     * Percent is declared Object, so its runtime type depends entirely on what the parser
     * produced. Callers must test it with instanceof before casting or formatting it, and must
     * handle null.
     */
    private Object Percent;
    private String SymbolCNName;
    private String SymbolName;

    public int getCustomUserCount() {
        return CustomUserCount;
    }

    public double getHotValue() {
        return HotValue;
    }

    public Object getPercent() {
        return Percent;
    }

    public String getSymbolCNName() {
        return SymbolCNName;
    }

    public String getSymbolName() {
        return SymbolName;
    }

    public void setCustomUserCount(int CustomUserCount) {
        this.CustomUserCount = CustomUserCount;
    }

    public void setHotValue(double HotValue) {
        this.HotValue = HotValue;
    }

    public void setPercent(Object Percent) {
        this.Percent = Percent;
    }

    public void setSymbolCNName(String SymbolCNName) {
        this.SymbolCNName = SymbolCNName;
    }

    public void setSymbolName(String SymbolName) {
        this.SymbolName = SymbolName;
    }
}
