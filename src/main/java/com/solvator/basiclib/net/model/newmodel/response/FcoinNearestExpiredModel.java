package com.solvator.basiclib.net.model.newmodel.response;

/**
 * Whether F-coins are about to expire and the user should be told.
 */
public class FcoinNearestExpiredModel {
    private boolean needToSendNotice;

    public boolean isNeedToSendNotice() {
        return needToSendNotice;
    }

    public void setNeedToSendNotice(boolean needToSendNotice) {
        this.needToSendNotice = needToSendNotice;
    }
}
