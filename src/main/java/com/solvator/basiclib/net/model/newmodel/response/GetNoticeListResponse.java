/*
 * Holds one notice-list entry: a blodId, a title and a posting time. Title and createTime have
 * getters only, while blodId can also be set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class GetNoticeListResponse {
    private int blodId;
    private String title;
    /** when the notice was posted, epoch seconds */
    private long createTime;

    public String getTitle() {
        return title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getBlodId() {
        return blodId;
    }

    public void setBlodId(int blodId) {
        this.blodId = blodId;
    }
}
