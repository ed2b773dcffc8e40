/*
 * Holds two lists of date and totalMoney points, one for followers and one for the trader. Both
 * have getters only, so they stay null unless reflection fills them.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SubscribeProfitChartResponse {
    private List<ItemBean> followerList;
    private List<ItemBean> traderList;

    public List<ItemBean> getFollowerList() {
        return followerList;
    }

    public List<ItemBean> getTraderList() {
        return traderList;
    }

    public static class ItemBean {
        private long date;
        private double totalMoney;

        public long getDate() {
            return date;
        }

        public double getTotalMoney() {
            return totalMoney;
        }
    }
}
