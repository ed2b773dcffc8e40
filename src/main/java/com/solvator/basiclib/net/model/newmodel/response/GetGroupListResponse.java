/*
 * Describes one group by its name, its own id string and a list of member id strings. All three
 * stay null until set, and the id list is stored and returned by reference.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class GetGroupListResponse {
    private String groupName;
    private String id;
    private List<String> idList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getIdList() {
        return idList;
    }

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }
}
