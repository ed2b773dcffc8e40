/*
 * Reports the reward-pool balance, an overall status and start value, and a list of per-day
 * entries; each ListBean pairs one day's status with its date text.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class FCoinsStatusResponse {
    /**
     * Uses the same field names as FCoinsStatusModel but is typed as ListBean, so list code
     * written for one class cannot take the other's list without converting it.
     */
    private List<ListBean> list;
    private double rewardPoolBalance;
    private int status;
    private int startAt;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public double getRewardPoolBalance() {
        return rewardPoolBalance;
    }

    public void setRewardPoolBalance(double rewardPoolBalance) {
        this.rewardPoolBalance = rewardPoolBalance;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStartAt() {
        return startAt;
    }

    public void setStartAt(int startAt) {
        this.startAt = startAt;
    }

    /** one day of the F-coin reward: its status and its date, "yy/MM/dd" */
    public static class ListBean {
        /**
         * Both fields have getters only, so an entry is read-only through this class.
         */
        private int status;
        private String date;

        public int getStatus() {
            return status;
        }

        public String getDate() {
            return date;
        }
    }
}
