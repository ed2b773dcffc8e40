package com.solvator.basiclib.net.model.newmodel.response.feed;

public class RecommendUserBean {
    private String forEach;

    public String getForEach() {
        return forEach;
    }

    public void setForEach(String forEach) {
        this.forEach = forEach;
    }

    public static class UsersBean {

        public static class BlogLiveBean {
        }
    }
}
