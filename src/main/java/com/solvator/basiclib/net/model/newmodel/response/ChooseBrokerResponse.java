/*
 * Holds a name/value pair plus a list of strings and a notifyDataChanged string, built either
 * empty or from a name and a value.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class ChooseBrokerResponse {
    private List<String> list;
    private String name;
    private String notifyDataChanged;
    private String value;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotifyDataChanged() {
        return notifyDataChanged;
    }

    public void setNotifyDataChanged(String notifyDataChanged) {
        this.notifyDataChanged = notifyDataChanged;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Needed because declaring the two-argument constructor stops Java from supplying a default
     * no-argument one.
     */
    public ChooseBrokerResponse() {
    }

    /**
     * Leaves list and notifyDataChanged null.
     */
    public ChooseBrokerResponse(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
