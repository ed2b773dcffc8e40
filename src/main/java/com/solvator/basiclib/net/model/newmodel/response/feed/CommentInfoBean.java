package com.solvator.basiclib.net.model.newmodel.response.feed;

public class CommentInfoBean {

    public static class BlogInfoX {
    }

    public static class UserBaseInfo {
    }

    public static class UserBaseInfoBeanX {
    }
}
