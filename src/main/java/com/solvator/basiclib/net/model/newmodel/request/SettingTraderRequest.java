/*
 * Pairs a String key with an int value; key is null and value 0 until set.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class SettingTraderRequest {
    private String key;
    private int value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
