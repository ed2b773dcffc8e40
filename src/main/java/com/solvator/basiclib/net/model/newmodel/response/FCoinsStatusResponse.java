package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class FCoinsStatusResponse {
    private List<String> list;
    private double rewardPoolBalance;
    private int status;
    private int startAt;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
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
}
