/*
 * Wraps a list of ListBean entries, each holding a platform name, a user identification string and
 * a nickname. The fields are public and capitalised, so direct field access and the getters reach
 * the same storage.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * Third-party accounts bound to the user.
 */
public class ThirdPlatformListBean {
    /**
     * The field name List does not hide the type, because Java keeps type names and variable names
     * apart, so List<ListBean> still resolves.
     */
    public List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {
        public String Platform;
        public String UserIdentification;
        public String NickName;

        public String getPlatform() {
            return Platform;
        }

        public void setPlatform(String Platform) {
            this.Platform = Platform;
        }

        public String getUserIdentification() {
            return UserIdentification;
        }

        public void setUserIdentification(String UserIdentification) {
            this.UserIdentification = UserIdentification;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }
    }
}
