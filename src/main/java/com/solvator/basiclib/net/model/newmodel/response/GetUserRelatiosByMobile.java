/*
 * Holds one user record: avatar URL, mobile number, nickname, an int status and an int user id,
 * read and written through plain getters and setters with no checks.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class GetUserRelatiosByMobile {

    private String AvatarUrl;
    private String Mobile;
    private String NickName;
    /**
     * Status and UserId are primitives, so an absent value reads as 0 and cannot be told apart
     * from a real 0. Nothing here guards against that case.
     */
    private int Status;
    private int UserId;

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getNickName() {
        return NickName;
    }

    public int getStatus() {
        return Status;
    }

    public int getUserId() {
        return UserId;
    }

    public void setAvatarUrl(String AvatarUrl) {
        this.AvatarUrl = AvatarUrl;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }
}
