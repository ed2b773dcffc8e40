package com.solvator.basiclib.net.model.basemodel;

import java.util.List;

/**
 * Payload with a single value, or the list of rights of the audit endpoint.
 */
public class SimpleValueResponse {
    private String value;
    private List<Integer> rights;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<Integer> getRights() {
        return rights;
    }

    public void setRights(List<Integer> rights) {
        this.rights = rights;
    }
}
