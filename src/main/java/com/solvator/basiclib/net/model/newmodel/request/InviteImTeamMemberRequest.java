package com.solvator.basiclib.net.model.newmodel.request;

public class InviteImTeamMemberRequest {
    private double operateUsers;
    private int groupId;

    public double getOperateUsers() {
        return operateUsers;
    }

    public void setOperateUsers(double operateUsers) {
        this.operateUsers = operateUsers;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
