/*
 * Holds one relation entry: an integer status, the user ID, and the avatar URL and nickname used
 * for display. status and userId default to zero and the two strings to null.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class IMUserRelations {
    private int status;
    private int userId;
    private String avatarUrl;
    private String nickName;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
