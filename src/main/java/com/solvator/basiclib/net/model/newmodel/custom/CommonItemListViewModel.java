/*
 * List row model with a title, a subtitle and a selection flag. It implements Parcelable, so
 * instances can be written to a Parcel through writeToParcel and rebuilt through CREATOR.
 */
package com.solvator.basiclib.net.model.newmodel.custom;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonItemListViewModel implements Parcelable {
    private String title;
    private String subtitle;
    private boolean selected;

    public CommonItemListViewModel(String title, String subtitle, boolean selected) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only two strings and a byte, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves selected at its default of false.
     */
    public CommonItemListViewModel(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Rebuilds the object from a parcel in the same order the values were written; any nonzero
     * byte counts as selected.
     */
    protected CommonItemListViewModel(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<CommonItemListViewModel> CREATOR = new Creator<CommonItemListViewModel>() {
        @Override
        public CommonItemListViewModel createFromParcel(Parcel source) {
            return new CommonItemListViewModel(source);
        }

        @Override
        public CommonItemListViewModel[] newArray(int size) {
            return new CommonItemListViewModel[size];
        }
    };
}
