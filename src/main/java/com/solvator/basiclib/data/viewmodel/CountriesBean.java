/*
 * Plain holder for a country's name, Chinese name and dial code.
 */
package com.solvator.basiclib.data.viewmodel;

public class CountriesBean {
    private String name;
    /**
     * Kept as an int, so a plus sign or leading zero is lost: a code of 44 reads back as 44, not
     * "+44".
     */
    private int dialCode;
    private String chineseName;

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

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }
}
