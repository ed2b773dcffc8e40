package com.solvator.basiclib.net.model.newmodel.response.feed;

public class RecommendUserBean {

    public static class UsersBean {

        public static class BlogLiveBean {
        }
    }
}
