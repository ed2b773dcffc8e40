/*
 * Carries a suggestion text, a phone, image URLs, a nickname and a user id.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class FeedbackRequest {
    private String suggestion;
    private String phone;

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * These three fields have setters only; setImgUrls keeps the caller's array, so later edits to
     * that array change this request too.
     */
    private String[] imgUrls;
    private String nickName;
    private int userId;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setImgUrls(String[] imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
