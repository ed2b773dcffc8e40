package com.solvator.basiclib.net.model.newmodel.response;

public class TeamMemberModel {
    private String get;
    private String clear;
    private String addAll;
    private int userId;
    private String nickName;
    private String joinWay;

    public String getGet() {
        return get;
    }

    public void setGet(String get) {
        this.get = get;
    }

    public String getClear() {
        return clear;
    }

    public void setClear(String clear) {
        this.clear = clear;
    }

    public String getAddAll() {
        return addAll;
    }

    public void setAddAll(String addAll) {
        this.addAll = addAll;
    }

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

    public String getJoinWay() {
        return joinWay;
    }

    public void setJoinWay(String joinWay) {
        this.joinWay = joinWay;
    }
}
