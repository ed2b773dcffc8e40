/*
 * Carries a created group's name, value and id, all strings that start null until set; the id is
 * text rather than a number, so it compares by equals.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class CreateGroupResponse {
    private String name;
    private String value;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
