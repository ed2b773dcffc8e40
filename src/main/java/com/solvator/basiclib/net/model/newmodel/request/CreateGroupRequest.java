package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class CreateGroupRequest {
    private List<String> idList;

    public List<String> getIdList() {
        return idList;
    }

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }
}
