package com.solvator.basiclib.data.viewmodel;

public class CountriesBean {
    private String name;
    private int dialCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDialCode() {
        return dialCode;
    }

    public void setDialCode(int dialCode) {
        this.dialCode = dialCode;
    }
}
