/*
 * Holds the current user's profile: account identifiers, contact details with their verification
 * flags, location codes with display text, identity and bank fields, and two bank card records.
 * Each member is a plain getter or setter over one field, with no validation or conversion; dates
 * and times stay as strings. The email and mobile verification flags each have two getter names
 * and two setter names bound to the same field, so either pair can be used. TraderBankCardBean
 * describes a bank card and serves as the type of both the trader card and the member card.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class CurrentUserInfo {
    /**
     * Defaults to false; setNickName does not consult this flag, so the class itself enforces
     * nothing about changing nickName.
     */
    private boolean nickNameCanChange;
    /**
     * Location is kept twice: as long codes for country, province and city, and as the matching
     * string values below. Nothing here keeps a code and its value in step when one of them is
     * set.
     */
    private long countryCode;
    private long provinceCode;
    private long cityCode;
    private String countryValue;
    private String provinceValue;
    private String cityValue;
    /**
     * certLayout, userType, bloodGroup, gender, idType, accountRole and createType are raw ints.
     * No constants for their meanings are defined here, and each is 0 until set.
     */
    private int certLayout;
    private int userType;
    /**
     * Both card fields use TraderBankCardBean. Each is null until set, and the getters return the
     * stored object itself, so changes made through it show up here.
     */
    private TraderBankCardBean traderBankCard;
    private TraderBankCardBean memberBankCard;
    private int bloodGroup;
    /**
     * Contact strings; whether each one is verified is held separately in isEmailVerified and
     * isMobileVerified.
     */
    private String accountEmail;
    private String accountMobile;
    private boolean enableMemberApply;
    /**
     * id is an int, while the location codes above are longs.
     */
    private int id;
    private String userName;
    private String strategyDescription;
    private String nickName;
    private String avatarThumbnail;
    private String nation;
    private String introduction;
    private String birthday;
    private String serviceArea;
    private String address;
    private String twoCode;
    private String realName;
    /**
     * Identity and bank details are plain strings; this class applies no masking or formatting to
     * them.
     */
    private String idNO;
    private String remark;
    private String certifications;
    private String bankAddress;
    private String bankName;
    private String bankAccount;
    private String avatar;
    private int gender;
    private int idType;
    private int accountRole;
    /**
     * Because these names start with is, accessors exist both as isEmailVerified/setEmailVerified
     * and as isIsEmailVerified/setIsEmailVerified, and all four use this one field. The mobile
     * flag below is handled the same way.
     */
    private boolean isEmailVerified;
    private boolean isMobileVerified;
    private int createType;
    /**
     * Kept as the raw string, not a parsed date, so any ordering or formatting is left to the
     * caller.
     */
    private String createTime;

    public String getAccountEmail() {
        return accountEmail;
    }

    public String getAccountMobile() {
        return accountMobile;
    }

    public int getAccountRole() {
        return accountRole;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarThumbnail() {
        return avatarThumbnail;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getBloodGroup() {
        return bloodGroup;
    }

    public int getCertLayout() {
        return certLayout;
    }

    public String getCertifications() {
        return certifications;
    }

    public long getCityCode() {
        return cityCode;
    }

    public String getCityValue() {
        return cityValue;
    }

    public long getCountryCode() {
        return countryCode;
    }

    public String getCountryValue() {
        return countryValue;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateType() {
        return createType;
    }

    public int getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getIdNO() {
        return idNO;
    }

    public int getIdType() {
        return idType;
    }

    public String getIntroduction() {
        return introduction;
    }

    public TraderBankCardBean getMemberBankCard() {
        return memberBankCard;
    }

    public String getNation() {
        return nation;
    }

    public String getNickName() {
        return nickName;
    }

    public long getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceValue() {
        return provinceValue;
    }

    public String getRealName() {
        return realName;
    }

    public String getRemark() {
        return remark;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public String getStrategyDescription() {
        return strategyDescription;
    }

    public TraderBankCardBean getTraderBankCard() {
        return traderBankCard;
    }

    public String getTwoCode() {
        return twoCode;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isEmailVerified() {
        return isEmailVerified;
    }


    public boolean isEnableMemberApply() {
        return enableMemberApply;
    }


    /**
     * Returns the same field as isEmailVerified(), so the two always agree.
     */
    public boolean isIsEmailVerified() {
        return isEmailVerified;
    }

    public boolean isIsMobileVerified() {
        return isMobileVerified;
    }

    /**
     * Returns the same field as isIsMobileVerified(), so the two always agree.
     */
    public boolean isMobileVerified() {
        return isMobileVerified;
    }

    public boolean isNickNameCanChange() {
        return nickNameCanChange;
    }

    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }

    public void setAccountMobile(String accountMobile) {
        this.accountMobile = accountMobile;
    }

    public void setAccountRole(int accountRole) {
        this.accountRole = accountRole;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarThumbnail(String avatarThumbnail) {
        this.avatarThumbnail = avatarThumbnail;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBloodGroup(int bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public void setCertLayout(int certLayout) {
        this.certLayout = certLayout;
    }

    public void setCertifications(String certifications) {
        this.certifications = certifications;
    }

    public void setCityCode(long cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityValue(String cityValue) {
        this.cityValue = cityValue;
    }

    public void setCountryCode(long countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryValue(String countryValue) {
        this.countryValue = countryValue;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateType(int createType) {
        this.createType = createType;
    }

    /**
     * Writes the same field as setIsEmailVerified, so whichever of the two is called last decides
     * the value.
     */
    public void setEmailVerified(boolean emailVerified) {
        isEmailVerified = emailVerified;
    }

    public void setEnableMemberApply(boolean enableMemberApply) {
        this.enableMemberApply = enableMemberApply;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdNO(String idNO) {
        this.idNO = idNO;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsEmailVerified(boolean emailVerified) {
        isEmailVerified = emailVerified;
    }

    /**
     * Writes the same field as setMobileVerified, so whichever of the two is called last decides
     * the value.
     */
    public void setIsMobileVerified(boolean mobileVerified) {
        isMobileVerified = mobileVerified;
    }

    public void setMemberBankCard(TraderBankCardBean memberBankCard) {
        this.memberBankCard = memberBankCard;
    }

    public void setMobileVerified(boolean mobileVerified) {
        isMobileVerified = mobileVerified;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNickNameCanChange(boolean nickNameCanChange) {
        this.nickNameCanChange = nickNameCanChange;
    }

    public void setProvinceCode(long provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceValue(String provinceValue) {
        this.provinceValue = provinceValue;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    public void setStrategyDescription(String strategyDescription) {
        this.strategyDescription = strategyDescription;
    }

    public void setTraderBankCard(TraderBankCardBean traderBankCard) {
        this.traderBankCard = traderBankCard;
    }

    public void setTwoCode(String twoCode) {
        this.twoCode = twoCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Bank card record used for both traderBankCard and memberBankCard. Its fields keep
     * capitalized names, so each setter assigns without this; the lowercase parameter names do not
     * clash with them.
     */
    public static class TraderBankCardBean {
        /**
         * Id : 0
         * UserId : 0
         * Account : null
         * BankName : null
         * BankAddress : null
         * Cardholder : null
         * AccountType : 0
         * Status : 0
         * ApplyTo : 0
         * DocsUrl : null
         * CreationTime : 2019-07-11T04:35:55.6439177+00:00
         * IsDeleted : true
         * AuditFailReason : null
         * AuditTime : 2019-07-11T04:35:55.6439519+00:00
         * UpdateEnable : true
         */

        private int Id;
        private int UserId;
        /**
         * Account, Cardholder and the bank strings are null until set, matching the nulls in the
         * sample above.
         */
        private String Account;
        private String BankName;
        private String BankAddress;
        private String Cardholder;
        private int AccountType;
        /**
         * Status, AccountType and ApplyTo are raw ints with no constants defined here; each is 0
         * until set.
         */
        private int Status;
        private int ApplyTo;
        private String DocsUrl;
        /**
         * CreationTime and AuditTime are stored as strings in the form the sample shows and are
         * never parsed here.
         */
        private String CreationTime;
        /**
         * Read through isIsDeleted and written through setIsDeleted. Unlike the outer verification
         * flags, this field has only that one accessor pair.
         */
        private boolean IsDeleted;
        private String AuditFailReason;
        private String AuditTime;
        /**
         * Defaults to false until set, even though the sample shows true; the sample does not
         * supply default values.
         */
        private boolean UpdateEnable;

        public String getAccount() {
            return Account;
        }

        public int getAccountType() {
            return AccountType;
        }

        public int getApplyTo() {
            return ApplyTo;
        }

        public String getAuditFailReason() {
            return AuditFailReason;
        }

        public String getAuditTime() {
            return AuditTime;
        }

        public String getBankAddress() {
            return BankAddress;
        }

        public String getBankName() {
            return BankName;
        }

        public String getCardholder() {
            return Cardholder;
        }

        public String getCreationTime() {
            return CreationTime;
        }

        public String getDocsUrl() {
            return DocsUrl;
        }

        public int getId() {
            return Id;
        }

        public int getStatus() {
            return Status;
        }

        public int getUserId() {
            return UserId;
        }

        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public boolean isUpdateEnable() {
            return UpdateEnable;
        }

        public void setAccount(String account) {
            Account = account;
        }

        public void setAccountType(int accountType) {
            AccountType = accountType;
        }

        public void setApplyTo(int applyTo) {
            ApplyTo = applyTo;
        }

        public void setAuditFailReason(String auditFailReason) {
            AuditFailReason = auditFailReason;
        }

        public void setAuditTime(String auditTime) {
            AuditTime = auditTime;
        }

        public void setBankAddress(String bankAddress) {
            BankAddress = bankAddress;
        }

        public void setBankName(String bankName) {
            BankName = bankName;
        }

        public void setCardholder(String cardholder) {
            Cardholder = cardholder;
        }

        public void setCreationTime(String creationTime) {
            CreationTime = creationTime;
        }

        public void setDocsUrl(String docsUrl) {
            DocsUrl = docsUrl;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setIsDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public void setUpdateEnable(boolean updateEnable) {
            UpdateEnable = updateEnable;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }
    }


}
