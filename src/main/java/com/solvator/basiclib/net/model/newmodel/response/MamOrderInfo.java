package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * One page of a MAM product's orders. The item fields keep the server's capitalised keys, as the
 * order list reads them.
 */
public class MamOrderInfo {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        public long TradeID;
        public String Symbol;
        public int Cmd;
        public double BrokerLots;
        /** Epoch seconds. */
        public long OpenTime;
        /** Epoch seconds; zero or less while the order is open. */
        public long CloseTime;
        public int SL;
        public int TP;
        public String OpenPrice;
        public String ClosePrice;
        public double Profit;
        public double Pips;
        public double Swaps;
        public double Commission;
        public double StandardLots;
        public String StandardSymbol;
    }
}
