/*
 * Mutable body with a group name, a group id string and a list of id strings.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class CreateGroupRequest {
    private String groupName;
    /**
     * groupIds is a single String while idList is a List, so the two carry ids in different
     * shapes, and the setters do not keep them in step.
     */
    private String groupIds;
    private List<String> idList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    public List<String> getIdList() {
        return idList;
    }

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }
}
