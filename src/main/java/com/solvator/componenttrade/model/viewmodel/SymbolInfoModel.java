package com.solvator.componenttrade.model.viewmodel;

/**
 * Read and follower counts of a symbol's topic, and whether the user follows it.
 */
public class SymbolInfoModel {
    private long readCount;
    private int fansCount;
    private boolean follow;

    public long getReadCount() {
        return readCount;
    }

    public void setReadCount(long readCount) {
        this.readCount = readCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
