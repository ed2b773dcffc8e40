/*
 * Serializable user record holding identity, contact, personal, bank and certification fields, a
 * token, and one nested AccountInfoModel for an account with a broker id. Each field is read and
 * written directly by its own getter and setter, with no checks or derived values. Because both
 * classes implement Serializable, a whole UserModel, nested account included, can be written out
 * with Java serialization.
 */
package com.solvator.basiclib.data.viewmodel;

import java.io.Serializable;

/**
 * Profile of a user as the server sends it.
 */
public class UserModel implements Serializable {
    /**
     * No serialVersionUID is declared, so Java serialization computes one from the class's shape;
     * adding, removing or retyping a field changes it, and objects written before the change then
     * fail to read back with InvalidClassException.
     */
    private int id;
    private String nickName;
    private String realName;
    private String avatar;
    private String birthday;
    private String accountMobile;
    private String accountEmail;
    /**
     * gender, bloodGroup, idType, accountRole, certLayout and userType are int codes; each reads 0
     * when never set, and this class gives no meaning to any value.
     */
    private int gender;
    private int bloodGroup;
    private String nation;
    private String address;
    private String idNO;
    private int idType;
    private String introduction;
    private String bankName;
    private String bankAccount;
    private String bankAddress;
    private int accountRole;
    private String certifications;
    private int certLayout;
    private String remark;
    private String token;
    /**
     * createTime and birthday are kept as strings, so no date parsing or time zone handling
     * happens in this class.
     */
    private String createTime;
    /**
     * Separate from AccountInfoModel.userType; setting one leaves the other unchanged.
     */
    private int userType;
    /**
     * Read with isAttention() and written with setIsAttention(boolean); reads false when never
     * set.
     */
    private boolean isAttention;
    private String strategyDescription;
    /**
     * Null until setAccountInfo is called. Writing a UserModel also writes this object, and that
     * works only because AccountInfoModel implements Serializable; a non-serializable type here
     * would make writeObject throw NotSerializableException whenever accountInfo is non-null.
     */
    private AccountInfoModel accountInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAccountMobile() {
        return accountMobile;
    }

    public void setAccountMobile(String accountMobile) {
        this.accountMobile = accountMobile;
    }

    public String getAccountEmail() {
        return accountEmail;
    }

    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(int bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdNO() {
        return idNO;
    }

    public void setIdNO(String idNO) {
        this.idNO = idNO;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public int getAccountRole() {
        return accountRole;
    }

    public void setAccountRole(int accountRole) {
        this.accountRole = accountRole;
    }

    public String getCertifications() {
        return certifications;
    }

    public void setCertifications(String certifications) {
        this.certifications = certifications;
    }

    public int getCertLayout() {
        return certLayout;
    }

    public void setCertLayout(int certLayout) {
        this.certLayout = certLayout;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public String getStrategyDescription() {
        return strategyDescription;
    }

    public void setStrategyDescription(String strategyDescription) {
        this.strategyDescription = strategyDescription;
    }

    public AccountInfoModel getAccountInfo() {
        return accountInfo;
    }

    /**
     * Stores the given reference, so later edits to that object show through getAccountInfo.
     */
    public void setAccountInfo(AccountInfoModel accountInfo) {
        this.accountInfo = accountInfo;
    }

    /**
     * Account tied to the user: an account string, broker id, account type, user type and account
     * index. It is nested and static, so it can be built without a UserModel.
     */
    public static class AccountInfoModel implements Serializable {
        /**
         * Stored as a String, so leading zeros or non-digit characters survive unchanged.
         */
        private String mt4Account;
        private int brokerId;
        private int accountType;
        private int userType;
        /**
         * accountIndex, like the other ints here, reads 0 when never set, so 0 cannot be told
         * apart from a missing value.
         */
        private int accountIndex;

        public String getMt4Account() {
            return mt4Account;
        }

        public void setMt4Account(String mt4Account) {
            this.mt4Account = mt4Account;
        }

        public int getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(int brokerId) {
            this.brokerId = brokerId;
        }

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getAccountIndex() {
            return accountIndex;
        }

        public void setAccountIndex(int accountIndex) {
            this.accountIndex = accountIndex;
        }
    }
}
