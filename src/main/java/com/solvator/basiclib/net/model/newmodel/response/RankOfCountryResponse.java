/*
 * Holds a single name and value pair, both as text, so a numeric value must be parsed by the
 * caller; both fields are null until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class RankOfCountryResponse {
    private String name;
    private String value;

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
}
