/*
 * Describes one picked media item: its path, types, name, checked state and a time tag. It can
 * travel both as a Serializable and as a Parcelable. Equality and hash code rest on originalPath
 * alone, so two items with the same path count as one in sets, maps and list lookups, whatever
 * their checked state or name. The Parcel constructor and writeToParcel keep the same field order.
 */
package com.solvator.basiclib.data.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

public class PhotoModel implements Serializable, Parcelable {
    /**
     * Four kind constants with values 1 to 4. Nothing in this class reads them or checks a field
     * against them.
     */
    public static final int HANGQING = 1;
    public static final int ORDER = 2;
    public static final int GIF = 3;
    public static final int VIDEO = 4;
    private String originalPath;
    private int userType;
    private String imageRes;
    private String name;
    private boolean checked;
    private int actType;
    private long timeTag;

    protected PhotoModel(Parcel in) {
        originalPath = in.readString();
        userType = in.readInt();
        imageRes = in.readString();
        name = in.readString();
        // checked travels as one byte, and any nonzero value means true, matching writeToParcel.
        checked = in.readByte() != 0;
        actType = in.readInt();
        timeTag = in.readLong();
    }

    public PhotoModel() {
    }

    public PhotoModel(String originalPath) {
        this.originalPath = originalPath;
    }

    public PhotoModel(String originalPath, boolean checked) {
        this.originalPath = originalPath;
        this.checked = checked;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getImageRes() {
        return imageRes;
    }

    public void setImageRes(String imageRes) {
        this.imageRes = imageRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public long getTimeTag() {
        return timeTag;
    }

    public void setTimeTag(long timeTag) {
        this.timeTag = timeTag;
    }

    @Override
    public boolean equals(Object o) {
        // Two items whose paths are both null are equal, because Objects.equals treats two nulls
        // as equal. Changing originalPath on an item already inside a HashSet breaks lookups for
        // it.
        return o instanceof PhotoModel && Objects.equals(originalPath, ((PhotoModel) o).originalPath);
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null path, which keeps it consistent with equals.
        return Objects.hashCode(originalPath);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalPath);
        dest.writeInt(userType);
        dest.writeString(imageRes);
        dest.writeString(name);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeInt(actType);
        dest.writeLong(timeTag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoModel> CREATOR = new Creator<PhotoModel>() {
        @Override
        public PhotoModel createFromParcel(Parcel in) {
            return new PhotoModel(in);
        }

        @Override
        public PhotoModel[] newArray(int size) {
            return new PhotoModel[size];
        }
    };
}
