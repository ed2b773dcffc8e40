/*
 * Mutable bean holding four strings: email, phone, full name and area code. Each setter stores its
 * argument as given, so any field left unset stays null and nothing checks the format of the phone
 * or email.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class ApplyRequest {
    private String email;
    private String phone;
    private String fullName;
    private String areaCode;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
