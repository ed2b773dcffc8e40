/*
 * Wraps one list of string ids, stored and returned as the same list reference.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class ChangeGroupSortRequest {
    private List<String> idList;

    public List<String> getIdList() {
        return idList;
    }

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }
}
