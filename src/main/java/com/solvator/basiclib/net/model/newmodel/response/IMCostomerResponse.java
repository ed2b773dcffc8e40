/*
 * Wraps a single string value, which stays null until it is set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class IMCostomerResponse {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
