/*
 * Holds profile values in plain fields: gender, birthday and blood group as numbers, an intro
 * text, and three place levels, each kept as a name String with a matching value String, plus
 * twoCode beside the country. Every setter only stores its argument.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class UpdateUserInfo {
    /**
     * gender and bloodGroup are int codes that start at 0, so an unset code reads the same as a
     * code of 0.
     */
    private int gender;
    /**
     * birthday is a long that starts at 0; this class fixes no unit or epoch for it.
     */
    private long birthday;
    private int bloodGroup;
    private String intro;
    /**
     * Each place comes as a pair, such as country with countryValue; the setters are independent,
     * so the caller keeps each pair consistent.
     */
    private String country;
    private String twoCode;
    private String countryValue;
    private String provinces;
    private String provinceValue;
    private String city;
    private String cityValue;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(int bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getTwoCode() {
        return twoCode;
    }

    public void setTwoCode(String twoCode) {
        this.twoCode = twoCode;
    }

    public String getCountryValue() {
        return countryValue;
    }

    public void setCountryValue(String countryValue) {
        this.countryValue = countryValue;
    }

    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public String getProvinceValue() {
        return provinceValue;
    }

    public void setProvinceValue(String provinceValue) {
        this.provinceValue = provinceValue;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityValue() {
        return cityValue;
    }

    public void setCityValue(String cityValue) {
        this.cityValue = cityValue;
    }
}
