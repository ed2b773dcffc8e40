package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One news item; carried as a Parcelable in the list's result bundle. No caller reads a field of it.
 */
public class FirewireNewsModel implements Parcelable {

    public FirewireNewsModel() {
    }

    protected FirewireNewsModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
