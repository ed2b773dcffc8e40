/*
 * Holds a status and a group id, both as strings, so a numeric status or id must be parsed before
 * it is compared.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class ScanJoinGroupModel {
    private String status;
    private String groupId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
