package com.solvator.basiclib.data.viewmodel;

public class LabelsSelectViewModel {
    private String convertTitle;
    private int type;
    private int ownerId;
    private String userName;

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
}
