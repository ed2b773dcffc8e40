package com.solvator.basiclib.data.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class LabelsSelectViewModel implements Parcelable {
    private String convertTitle;
    private int type;
    private String title;
    private int ownerId;
    private String userName;
    private boolean showArrow;
    private boolean showClose;
    private String info;

    public LabelsSelectViewModel() {
    }

    protected LabelsSelectViewModel(Parcel in) {
        convertTitle = in.readString();
        type = in.readInt();
        title = in.readString();
        ownerId = in.readInt();
        userName = in.readString();
        showArrow = in.readByte() != 0;
        showClose = in.readByte() != 0;
        info = in.readString();
    }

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(convertTitle);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeInt(ownerId);
        dest.writeString(userName);
        dest.writeByte((byte) (showArrow ? 1 : 0));
        dest.writeByte((byte) (showClose ? 1 : 0));
        dest.writeString(info);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LabelsSelectViewModel> CREATOR = new Creator<LabelsSelectViewModel>() {
        @Override
        public LabelsSelectViewModel createFromParcel(Parcel in) {
            return new LabelsSelectViewModel(in);
        }

        @Override
        public LabelsSelectViewModel[] newArray(int size) {
            return new LabelsSelectViewModel[size];
        }
    };
}
