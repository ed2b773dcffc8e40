package com.solvator.basiclib.net.model.newmodel.response;

/**
 * Holds one integer count with a getter and setter; it stays zero until set.
 */
public class ResubscribeCountResponse {

    /**
     * RemindNum : 0
     */

    private int remindNum;

    public int getRemindNum() {
        return remindNum;
    }

    public void setRemindNum(int remindNum) {
        this.remindNum = remindNum;
    }
}
