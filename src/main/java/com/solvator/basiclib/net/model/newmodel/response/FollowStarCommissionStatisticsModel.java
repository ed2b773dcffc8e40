/*
 * Holds a total, a flag and a list of dated volume entries. All of them are read-only here: they
 * are exposed through getters, with the flag read through has().
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class FollowStarCommissionStatisticsModel {
    private double total;
    private boolean has;
    private List<ItemsBean> items;

    public double getTotal() {
        return total;
    }

    public boolean has() {
        return has;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private double volume;
        private String date;

        public double getVolume() {
            return volume;
        }

        public String getDate() {
            return date;
        }
    }
}
