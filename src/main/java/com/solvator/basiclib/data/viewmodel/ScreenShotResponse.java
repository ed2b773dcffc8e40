/*
 * Carries a screenshot's path, a token, and its width and height between components as a
 * Parcelable. The Parcel constructor reads a string and three longs in the same order that
 * writeToParcel writes them.
 */
package com.solvator.basiclib.data.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ScreenShotResponse implements Parcelable {
    /**
     * The fields are public and can be read or set directly. Only path also has a getter and
     * setter.
     */
    public String path;
    public long dataToken;
    public long width;
    public long height;

    public ScreenShotResponse(String path, long dataToken, long width, long height) {
        this.path = path;
        this.dataToken = dataToken;
        this.width = width;
        this.height = height;
    }

    protected ScreenShotResponse(Parcel in) {
        path = in.readString();
        dataToken = in.readLong();
        width = in.readLong();
        height = in.readLong();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(dataToken);
        dest.writeLong(width);
        dest.writeLong(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScreenShotResponse> CREATOR = new Creator<ScreenShotResponse>() {
        @Override
        public ScreenShotResponse createFromParcel(Parcel in) {
            return new ScreenShotResponse(in);
        }

        @Override
        public ScreenShotResponse[] newArray(int size) {
            return new ScreenShotResponse[size];
        }
    };
}
