package com.solvator.basiclib.net.model.newmodel.response.feed;

public class UserBaseInfoBean {

    public static class UserId {
    }
}
