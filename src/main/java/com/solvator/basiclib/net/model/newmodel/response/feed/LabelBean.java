package com.solvator.basiclib.net.model.newmodel.response.feed;

import java.util.List;

public class LabelBean {
    private String id;
    private String settledPermissions;
    private int blogCount;
    private String title;
    private List<String> userListForLastComment;
    private int category;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSettledPermissions() {
        return settledPermissions;
    }

    public void setSettledPermissions(String settledPermissions) {
        this.settledPermissions = settledPermissions;
    }

    public int getBlogCount() {
        return blogCount;
    }

    public void setBlogCount(int blogCount) {
        this.blogCount = blogCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getUserListForLastComment() {
        return userListForLastComment;
    }

    public void setUserListForLastComment(List<String> userListForLastComment) {
        this.userListForLastComment = userListForLastComment;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}
