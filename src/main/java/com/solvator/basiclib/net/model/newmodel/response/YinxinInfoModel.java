package com.solvator.basiclib.net.model.newmodel.response;

/**
 * The IM account a user is reached at, and whether it is a one-to-one (0) or team session.
 */
public class YinxinInfoModel {
    private String imAccId;
    private int imSessionType;

    public String getImAccId() {
        return imAccId;
    }

    public void setImAccId(String imAccId) {
        this.imAccId = imAccId;
    }

    public int getImSessionType() {
        return imSessionType;
    }

    public void setImSessionType(int imSessionType) {
        this.imSessionType = imSessionType;
    }
}
