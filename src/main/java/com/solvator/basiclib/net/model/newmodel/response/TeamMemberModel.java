/*
 * One team member, held as an id, a nickname and an int joinWay in get and set pairs with no
 * checks.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class TeamMemberModel {
    private int userId;
    private String nickName;
    /**
     * Raw int code; nothing here maps it to named ways, so any int is accepted.
     */
    private int joinWay;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getJoinWay() {
        return joinWay;
    }

    public void setJoinWay(int joinWay) {
        this.joinWay = joinWay;
    }
}
