package com.solvator.basiclib.net.model.newmodel.response;

public class DayAccountBalanceAndEquityResponse {
    private long lastUpdateTime;

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public static class DepositAndWithdrawListBean {
    }
}
