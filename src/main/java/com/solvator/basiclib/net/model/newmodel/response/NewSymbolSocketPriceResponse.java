/*
 * Carries a batch of price quotes together with the identity of the account they were sent for.
 * The outer object holds one IdentityBean and a list of QuotesBean, each storing ask, bid, digits,
 * symbol and time exactly as set. Getters return the stored references, so the quote list is
 * shared with whoever passed it in, and both parts stay null until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class NewSymbolSocketPriceResponse {

    private IdentityBean Identity;
    /**
     * Null until set. When set, the list keeps the order and any duplicate symbols the caller
     * supplied.
     */
    private List<QuotesBean> Quotes;

    public IdentityBean getIdentity() {
        return Identity;
    }

    public List<QuotesBean> getQuotes() {
        return Quotes;
    }

    public void setIdentity(IdentityBean Identity) {
        this.Identity = Identity;
    }

    public void setQuotes(List<QuotesBean> Quotes) {
        this.Quotes = Quotes;
    }

    public static class QuotesBean {

        private double Ask;
        private double Bid;
        private int    Digits;
        private String Symbol;
        /**
         * Time is a double here, while the quote beans in NewSocketSignalResponse use long.
         */
        private double Time;

        public double getAsk() {
            return Ask;
        }

        public double getBid() {
            return Bid;
        }

        public int getDigits() {
            return Digits;
        }

        public String getSymbol() {
            return Symbol;
        }

        public double getTime() {
            return Time;
        }

        /**
         * Parameters share the field names, so each setter in this file uses this. to reach the
         * field; without it the assignment would target the parameter.
         */
        public void setAsk(double Ask) {
            this.Ask = Ask;
        }

        public void setBid(double Bid) {
            this.Bid = Bid;
        }

        public void setDigits(int Digits) {
            this.Digits = Digits;
        }

        public void setSymbol(String Symbol) {
            this.Symbol = Symbol;
        }

        public void setTime(double Time) {
            this.Time = Time;
        }
    }

    public static class IdentityBean {

        private String       Account;
        private int          AccountID;
        private int          BrokerID;
        /**
         * Reads false when never set, so an identity built without it looks non-demo.
         */
        private boolean      Demo;
        private List<String> Groups;

        public String getAccount() {
            return Account;
        }

        public int getAccountID() {
            return AccountID;
        }

        public int getBrokerID() {
            return BrokerID;
        }

        public boolean isDemo() {
            return Demo;
        }

        public List<String> getGroups() {
            return Groups;
        }

        public void setAccount(String Account) {
            this.Account = Account;
        }

        public void setAccountID(int AccountID) {
            this.AccountID = AccountID;
        }

        public void setBrokerID(int BrokerID) {
            this.BrokerID = BrokerID;
        }

        public void setDemo(boolean Demo) {
            this.Demo = Demo;
        }

        public void setGroups(List<String> Groups) {
            this.Groups = Groups;
        }
    }
}
