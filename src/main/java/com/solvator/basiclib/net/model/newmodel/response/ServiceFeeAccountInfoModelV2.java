/*
 * Plain holder for one row of a fee list that also implements the BaseRecyclerViewAdapterHelper
 * MultiItemEntity interface, so getItemType tells a multi-type adapter which layout the row uses.
 * It stores a standard symbol and lots, a nickname, the follower's ticket and its open and close
 * times as text, two volumes, an account index, a return figure and CMD, with no logic linking
 * them.
 */
package com.solvator.basiclib.net.model.newmodel.response;

/** A row of the service fee detail: 0 a follower's copy with its fee, 1 a rebate row (ticket and fee only). */
public class ServiceFeeAccountInfoModelV2 implements com.chad.library.adapter.base.entity.MultiItemEntity {
    private String stdSymbol;
    private double standardLots;
    private String nickName;
    private String followerTicket;
    private String followerOpenTime;
    private String followerCloseTime;
    /**
     * volume and stdVolume are separate doubles, and neither is derived from the other or from
     * standardLots.
     */
    private double volume;
    private double stdVolume;
    private int accountCurrentIndex;
    private double followReturn;
    /**
     * The upper-case name carries into getCMD and setCMD; by the JavaBeans rule, a name that
     * starts with two capitals keeps its case, so the property name is CMD.
     */
    private int CMD;

    public String getStdSymbol() {
        return stdSymbol;
    }

    public void setStdSymbol(String stdSymbol) {
        this.stdSymbol = stdSymbol;
    }

    public double getStandardLots() {
        return standardLots;
    }

    public void setStandardLots(double standardLots) {
        this.standardLots = standardLots;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFollowerTicket() {
        return followerTicket;
    }

    public void setFollowerTicket(String followerTicket) {
        this.followerTicket = followerTicket;
    }

    public String getFollowerOpenTime() {
        return followerOpenTime;
    }

    public void setFollowerOpenTime(String followerOpenTime) {
        this.followerOpenTime = followerOpenTime;
    }

    public String getFollowerCloseTime() {
        return followerCloseTime;
    }

    public void setFollowerCloseTime(String followerCloseTime) {
        this.followerCloseTime = followerCloseTime;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public double getStdVolume() {
        return stdVolume;
    }

    public void setStdVolume(double stdVolume) {
        this.stdVolume = stdVolume;
    }

    public int getAccountCurrentIndex() {
        return accountCurrentIndex;
    }

    public void setAccountCurrentIndex(int accountCurrentIndex) {
        this.accountCurrentIndex = accountCurrentIndex;
    }

    public double getFollowReturn() {
        return followReturn;
    }

    public void setFollowReturn(double followReturn) {
        this.followReturn = followReturn;
    }

    public int getCMD() {
        return CMD;
    }

    public void setCMD(int CMD) {
        this.CMD = CMD;
    }

    /**
     * This class has no setter for it, so through the accessors it stays 0; getItemType reports
     * whatever value the field holds.
     */
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
