package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class MicroBlogModelSocial {
    private boolean personalTop;
    private int blogId;
    private String userInfo;
    private int bannedId;
    private List<LabelsBean> labels;
    private boolean oaAdd;
    private boolean isLongBlog;
    private String blogBody;
    private boolean banned;
    private String createTime;
    private boolean tradeBlog;
    private boolean notRecommended;
    private boolean longBlog;

    public boolean isPersonalTop() {
        return personalTop;
    }

    public void setPersonalTop(boolean personalTop) {
        this.personalTop = personalTop;
    }

    public int getBlogId() {
        return blogId;
    }

    public void setBlogId(int blogId) {
        this.blogId = blogId;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public int getBannedId() {
        return bannedId;
    }

    public void setBannedId(int bannedId) {
        this.bannedId = bannedId;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    public boolean isOaAdd() {
        return oaAdd;
    }

    public void setOaAdd(boolean oaAdd) {
        this.oaAdd = oaAdd;
    }

    public boolean isIsLongBlog() {
        return isLongBlog;
    }

    public void setIsLongBlog(boolean isLongBlog) {
        this.isLongBlog = isLongBlog;
    }

    public String getBlogBody() {
        return blogBody;
    }

    public void setBlogBody(String blogBody) {
        this.blogBody = blogBody;
    }

    public boolean isBanned() {
        return banned;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isTradeBlog() {
        return tradeBlog;
    }

    public void setTradeBlog(boolean tradeBlog) {
        this.tradeBlog = tradeBlog;
    }

    public boolean isNotRecommended() {
        return notRecommended;
    }

    public void setNotRecommended(boolean notRecommended) {
        this.notRecommended = notRecommended;
    }

    public boolean isLongBlog() {
        return longBlog;
    }

    public void setLongBlog(boolean longBlog) {
        this.longBlog = longBlog;
    }

    public static class FilesBean {
    }

    public static class LabelsBean {
        private boolean oaAdd;

        public boolean isOaAdd() {
            return oaAdd;
        }

        public void setOaAdd(boolean oaAdd) {
            this.oaAdd = oaAdd;
        }
    }
}
