/*
 * Holds a user's profile as plain fields with getters and setters, covering identity and account
 * selection, broker, messaging ids, avatars, role, counts, tags, location, personal details, a
 * strategy text, a grade score and a chat door flag. Ints and booleans start at 0 and false, and
 * Strings and the tag list at null, until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class UserInfo {
    private int userId;
    /**
     * accountIndex and accountType are stored apart; neither setter touches the other.
     */
    private int accountIndex;
    private int accountType;
    private String brokerName;
    private String nickName;
    private int userType;
    private int brokerId;
    /**
     * Both messaging values are Strings and are null until set.
     */
    private String imSessionType;
    private String imAccId;
    private String avatar;
    private int accountRole;
    private int attentionCount;
    private String introduction;
    /**
     * Null until set; the getter returns this same list, so edits through it change the model.
     */
    private List<TagByUserResponse> tagList;
    /**
     * countryValue is an int while provinceValue and cityValue are Strings, so joining them needs
     * a conversion, for example String.valueOf(86) gives "86".
     */
    private int countryValue;
    /**
     * createTime and birthday are kept as Strings; no parsing happens in this class, so their
     * format is whatever was stored.
     */
    private String createTime;
    /**
     * gender is a raw int with no named constants in this class.
     */
    private int gender;
    private String birthday;
    private String strategyDescription;
    private String name;
    /**
     * avatarThumbnail is stored apart from avatar; setting one leaves the other unchanged.
     */
    private String avatarThumbnail;
    /**
     * fansCount and timesRead are int counts; an int holds up to 2,147,483,647.
     */
    private int fansCount;
    private int timesRead;
    /**
     * The field keeps the is prefix while its accessors are isHideChatDoor and setHideChatDoor; it
     * is false until set.
     */
    private boolean isHideChatDoor;
    private String provinceValue;
    private String cityValue;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public String getImSessionType() {
        return imSessionType;
    }

    public void setImSessionType(String imSessionType) {
        this.imSessionType = imSessionType;
    }

    public String getImAccId() {
        return imAccId;
    }

    public void setImAccId(String imAccId) {
        this.imAccId = imAccId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAccountRole() {
        return accountRole;
    }

    public void setAccountRole(int accountRole) {
        this.accountRole = accountRole;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<TagByUserResponse> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagByUserResponse> tagList) {
        this.tagList = tagList;
    }

    public int getCountryValue() {
        return countryValue;
    }

    public void setCountryValue(int countryValue) {
        this.countryValue = countryValue;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getStrategyDescription() {
        return strategyDescription;
    }

    public void setStrategyDescription(String strategyDescription) {
        this.strategyDescription = strategyDescription;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarThumbnail() {
        return avatarThumbnail;
    }

    public void setAvatarThumbnail(String avatarThumbnail) {
        this.avatarThumbnail = avatarThumbnail;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getTimesRead() {
        return timesRead;
    }

    public void setTimesRead(int timesRead) {
        this.timesRead = timesRead;
    }

    public boolean isHideChatDoor() {
        return isHideChatDoor;
    }

    public void setHideChatDoor(boolean isHideChatDoor) {
        this.isHideChatDoor = isHideChatDoor;
    }

    public String getProvinceValue() {
        return provinceValue;
    }

    public void setProvinceValue(String provinceValue) {
        this.provinceValue = provinceValue;
    }

    public String getCityValue() {
        return cityValue;
    }

    public void setCityValue(String cityValue) {
        this.cityValue = cityValue;
    }

    /**
     * gradeScore is a String, so it must be parsed before arithmetic: Double.parseDouble("4.5")
     * gives 4.5, and a null value throws NullPointerException.
     */
    private String gradeScore;
    /**
     * blogCount is a plain int, starting at 0 until set.
     */
    private int blogCount;

    public String getGradeScore() {
        return gradeScore;
    }

    public void setGradeScore(String gradeScore) {
        this.gradeScore = gradeScore;
    }

    public int getBlogCount() {
        return blogCount;
    }

    public void setBlogCount(int blogCount) {
        this.blogCount = blogCount;
    }
}
