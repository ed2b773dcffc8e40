/*
 * Mutable holder for an account string, a broker number, a quick-close flag and an ordered list of
 * symbol strings. Every getter and setter reads or writes its field directly, with no checks,
 * copies or defaults.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class OptionalSymbolListResponse {

    /**
     * Account : xxxxx
     * BrokerID : xxx
     * PrioritySymbols : ["AUDCAD","CADJPY"]
     */

    private String Account;
    private int BrokerID;
    private boolean QuickCloseEnable;
    /**
     * The list is stored and returned as the same object, so a caller that changes it changes this
     * response; it stays null until set.
     */
    private List<String> PrioritySymbols;

    public String getAccount() {
        return Account;
    }

    public int getBrokerID() {
        return BrokerID;
    }

    public List<String> getPrioritySymbols() {
        return PrioritySymbols;
    }

    public boolean isQuickCloseEnable() {
        return QuickCloseEnable;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public void setBrokerID(int BrokerID) {
        this.BrokerID = BrokerID;
    }

    public void setPrioritySymbols(List<String> PrioritySymbols) {
        this.PrioritySymbols = PrioritySymbols;
    }

    public void setQuickCloseEnable(boolean quickCloseEnable) {
        QuickCloseEnable = quickCloseEnable;
    }
}
