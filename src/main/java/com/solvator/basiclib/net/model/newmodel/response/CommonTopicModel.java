package com.solvator.basiclib.net.model.newmodel.response;

public class CommonTopicModel {
    private int followedCount;
    private int readCount;
    private boolean isFollowed;

    public int getFollowedCount() {
        return followedCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public boolean isFollowed() {
        return isFollowed;
    }
}
