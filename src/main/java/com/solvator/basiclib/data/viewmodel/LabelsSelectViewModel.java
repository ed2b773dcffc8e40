package com.solvator.basiclib.data.viewmodel;

public class LabelsSelectViewModel {
    private String convertTitle;
    private int type;
    private String title;
    private int ownerId;
    private String userName;
    private boolean showArrow;
    private boolean showClose;
    private String info;

    public String getConvertTitle() {
        return convertTitle;
    }

    public void setConvertTitle(String convertTitle) {
        this.convertTitle = convertTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
