/*
 * Plain holder for a trader: a nickname, a broker id, a time span text, a number named
 * strategyDescription, and an ID.
 */
package com.solvator.basiclib.net.model.oldmodel;

public class TraderModel {
    /**
     * This is held as a double, not text, so it reads 0.0 until set.
     */
    private double strategyDescription;
    private String timeSpanString;
    private String nickName;
    private int brokerId;
    private int ID;

    /**
     * ID has a setter but no getter, so once set it can be read only through reflection.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public double getStrategyDescription() {
        return strategyDescription;
    }

    public void setStrategyDescription(double strategyDescription) {
        this.strategyDescription = strategyDescription;
    }

    public String getTimeSpanString() {
        return timeSpanString;
    }

    public void setTimeSpanString(String timeSpanString) {
        this.timeSpanString = timeSpanString;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }
}
