package com.solvator.basiclib.net.model.newmodel.response.feed;

import java.util.List;

public class LabelBean {
    private boolean isLabelTop;
    private int id;
    private String settledPermissions;
    private String title;
    private List<String> userListForLastComment;

    public boolean isIsLabelTop() {
        return isLabelTop;
    }

    public void setIsLabelTop(boolean isLabelTop) {
        this.isLabelTop = isLabelTop;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSettledPermissions() {
        return settledPermissions;
    }

    public void setSettledPermissions(String settledPermissions) {
        this.settledPermissions = settledPermissions;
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
}
