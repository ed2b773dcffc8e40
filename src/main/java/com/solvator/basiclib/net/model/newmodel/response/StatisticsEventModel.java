/*
 * Carries four independent values through plain getters and setters with no checks: key, value and
 * bean as strings and position as an int. Unset strings stay null and position stays 0, so a real
 * 0 cannot be told apart from an unset one.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class StatisticsEventModel {
    private String key;
    private String value;
    private String bean;
    private int position;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getBean() {
        return bean;
    }

    public void setBean(String bean) {
        this.bean = bean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
