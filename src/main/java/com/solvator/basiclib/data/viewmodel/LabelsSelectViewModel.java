/*
 * Describes one selectable label: its id, type, shown text, optional info line, owner and display
 * flags. It can be passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel handle all twelve fields in one fixed order (five strings, an int, a string, then
 * five flags as bytes), so the two must change together. Both value constructors set convertTitle
 * equal to title, and the setters can change either one later.
 */
package com.solvator.basiclib.data.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class LabelsSelectViewModel implements Parcelable {
    private String id;
    /**
     * Starts as a copy of title in the value constructors. setTitle does not update it, so the two
     * can drift apart.
     */
    private String convertTitle;
    private String type;
    private String title;
    private String info;
    /**
     * Left at 0 by every constructor except the Parcel one, so it has to be set with setOwnerId.
     */
    private int ownerId;
    private String userName;
    private boolean showArrow;
    private boolean showClose;
    private boolean showSettle;
    /**
     * showSettle, selected and canNotChange start false in the value constructors and change only
     * through their setters or a parcel.
     */
    private boolean selected;
    private boolean canNotChange;

    /**
     * Reads must follow writeToParcel's order exactly. Each flag is a byte, and any nonzero value
     * counts as true.
     */
    protected LabelsSelectViewModel(Parcel in) {
        id = in.readString();
        convertTitle = in.readString();
        type = in.readString();
        title = in.readString();
        info = in.readString();
        ownerId = in.readInt();
        userName = in.readString();
        showArrow = in.readByte() != 0;
        showClose = in.readByte() != 0;
        showSettle = in.readByte() != 0;
        selected = in.readByte() != 0;
        canNotChange = in.readByte() != 0;
    }

    /**
     * Leaves every field null, 0 or false, convertTitle included.
     */
    public LabelsSelectViewModel() {
    }

    /**
     * A label of the given type ("1" topic, "2" symbol, ...) whose shown and inserted text is its
     * title; info is the optional second line.
     */
    public LabelsSelectViewModel(String id, String type, String title, String info) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.convertTitle = title;
        this.info = info;
    }

    /**
     * Delegates to the four-argument form first, so convertTitle is still copied from title before
     * the two flags are set.
     */
    public LabelsSelectViewModel(String id, String type, String title, String info, boolean showArrow, boolean showClose) {
        this(id, type, title, info);
        this.showArrow = showArrow;
        this.showClose = showClose;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConvertTitle() {
        return convertTitle;
    }

    public void setConvertTitle(String convertTitle) {
        this.convertTitle = convertTitle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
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

    public boolean isShowSettle() {
        return showSettle;
    }

    public void setShowSettle(boolean showSettle) {
        this.showSettle = showSettle;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCanNotChange() {
        return canNotChange;
    }

    public void setCanNotChange(boolean canNotChange) {
        this.canNotChange = canNotChange;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(convertTitle);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(info);
        dest.writeInt(ownerId);
        dest.writeString(userName);
        dest.writeByte((byte) (showArrow ? 1 : 0));
        dest.writeByte((byte) (showClose ? 1 : 0));
        dest.writeByte((byte) (showSettle ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (canNotChange ? 1 : 0));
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
