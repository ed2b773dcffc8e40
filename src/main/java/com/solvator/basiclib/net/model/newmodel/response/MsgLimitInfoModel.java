/*
 * Holds three values from a JSON response, msgNum, userNum and a desc text, with plain accessors
 * and a readable toString.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class MsgLimitInfoModel {

    private int msgNum;
    private int userNum;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    @Override
    public String toString() {
        // Prints desc inside single quotes; for msgNum 3, userNum 2 and desc x it yields
        // MsgLimitInfoModel{msgNum=3, userNum=2, desc='x'}, and a null desc prints as 'null'.
        return "MsgLimitInfoModel{" +
                "msgNum=" + msgNum +
                ", userNum=" + userNum +
                ", desc='" + desc + '\'' +
                '}';
    }
}
