/*
 * Wraps one UserInfo object under the user field; it is null until setUser is called.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import com.solvator.basiclib.net.model.newmodel.response.UserInfo;

public class GetUserInfo {
    private UserInfo user;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
