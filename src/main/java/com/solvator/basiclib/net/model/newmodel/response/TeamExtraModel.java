/*
 * Extends the team extension model from the NIM UI kit base class with avatar, hide, nickname and
 * uid strings. Each field has a plain getter and setter.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.netease.nim.uikit.common.BaseTeamExtraModel;

public class TeamExtraModel  extends BaseTeamExtraModel {
    /**
     * avatar :
     * hide : false
     */



    private String avatar;
    /**
     * Hide is a String even though the sample shows false, so callers compare text such as
     * "false", and it is null when absent.
     */
    private String hide;
    private String nickname;
    private String uid;

    public String getAvatar() {
        return avatar;
    }

    public String getHide() {
        return hide;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
