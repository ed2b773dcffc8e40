/*
 * Holds a user's bank card record: an integer status, the cardholder's name, the bank name and the
 * account string, with plain getters and setters.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class UserBankModel {
    private int status;
    private String cardholder;
    private String bankName;
    /**
     * The account is kept as a String, so any leading zeros in it survive.
     */
    private String account;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
