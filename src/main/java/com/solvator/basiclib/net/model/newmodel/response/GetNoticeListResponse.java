package com.solvator.basiclib.net.model.newmodel.response;

public class GetNoticeListResponse {
    private int blodId;

    public int getBlodId() {
        return blodId;
    }

    public void setBlodId(int blodId) {
        this.blodId = blodId;
    }
}
