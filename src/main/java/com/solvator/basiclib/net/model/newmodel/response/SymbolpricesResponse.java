/*
 * Carries a batch of price quotes: a list of ItemsBean entries, each a symbol with its ask and
 * bid, plus a Total count. Both fields are set and read only through plain accessors, with no
 * validation.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SymbolpricesResponse {

    /**
     * Items : [{"Ask":1.128255,"Bid":1.128155,"Symbol":"EURUSDdefault"}]
     * Total : 1
     */

    private List<ItemsBean> Items;
    /**
     * Total is independent of Items.size(); nothing checks that they agree. In the sample, Total 1
     * matches one item.
     */
    private int Total;

    /**
     * Returns the stored list reference, which is null if never set; changes made through it show
     * up in this object.
     */
    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public static class ItemsBean {
        /**
         * Ask : 1.128255
         * Bid : 1.128155
         * Symbol : EURUSDdefault
         */

        private double Ask;
        /**
         * No method derives the spread. For the sample, Ask − Bid = 1.128255 − 1.128155 = 0.0001.
         */
        private double Bid;
        private String Symbol;

        public double getAsk() {
            return Ask;
        }

        public void setAsk(double Ask) {
            this.Ask = Ask;
        }

        public double getBid() {
            return Bid;
        }

        public void setBid(double Bid) {
            this.Bid = Bid;
        }

        public String getSymbol() {
            return Symbol;
        }

        public void setSymbol(String Symbol) {
            this.Symbol = Symbol;
        }
    }
}
