/*
 * Pairs an int type and an int recommendReason with one RecommendUserInfoBean, which holds the
 * user's base info, counts and follow flags.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

public class RecommendUserBean {

    public static class UsersBean {

        public static class BlogLiveBean {
        }
    }

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Null until set, so callers must check it before reading the user's fields.
     */
    private RecommendUserInfoBean user;

    public RecommendUserInfoBean getUser() {
        return user;
    }

    public void setUser(RecommendUserInfoBean user) {
        this.user = user;
    }

    /**
     * A bare int code that reads 0 when unset.
     */
    private int recommendReason;

    public int getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(int recommendReason) {
        this.recommendReason = recommendReason;
    }
}
