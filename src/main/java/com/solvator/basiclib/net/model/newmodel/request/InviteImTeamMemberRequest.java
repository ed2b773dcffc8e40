/*
 * Pairs a group id string with a list of strings under operateUsers; setOperateUsers keeps the
 * caller's list reference, so later changes to it are seen here.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class InviteImTeamMemberRequest {
    private List<String> operateUsers;
    private String groupId;

    public List<String> getOperateUsers() {
        return operateUsers;
    }

    public void setOperateUsers(List<String> operateUsers) {
        this.operateUsers = operateUsers;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
