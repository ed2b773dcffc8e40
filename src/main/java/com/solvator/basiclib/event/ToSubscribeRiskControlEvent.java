/*
 * Mutable holder carrying a follower account index and a sub id, both set and read through plain
 * accessors with no checks, and both 0 until set.
 */
package com.solvator.basiclib.event;

/**
 * desc：风控托管提示框
 */
public class ToSubscribeRiskControlEvent {

    private int followerAccountIndex;
    private int subId;

    public int getFollowerAccountIndex() {
        return followerAccountIndex;
    }

    public int getSubId() {
        return subId;
    }

    public void setFollowerAccountIndex(int followerAccountIndex) {
        this.followerAccountIndex = followerAccountIndex;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }
}
