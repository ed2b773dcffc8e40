package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One flash news item (its content and time of day, as its row shows them); carried as a Parcelable in the list's result bundle.
 */
public class FirewireNewsModel implements Parcelable {
    private String content;
    private String time;

    public FirewireNewsModel() {
    }

    protected FirewireNewsModel(Parcel in) {
        content = in.readString();
        time = in.readString();
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FirewireNewsModel> CREATOR = new Creator<FirewireNewsModel>() {
        @Override
        public FirewireNewsModel createFromParcel(Parcel source) {
            return new FirewireNewsModel(source);
        }

        @Override
        public FirewireNewsModel[] newArray(int size) {
            return new FirewireNewsModel[size];
        }
    };
}
