/*
 * A Parcelable with no fields: writeToParcel writes nothing, and CREATOR reads nothing back and
 * returns a fresh instance.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;

/** handed to the subscription risk page as a Parcelable extra */
public class FollowsOfCustomerModel implements Parcelable {

    public FollowsOfCustomerModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added must be written here and read back in the same order in createFromParcel, or
     * the values come back misaligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<FollowsOfCustomerModel> CREATOR = new Creator<FollowsOfCustomerModel>() {
        @Override
        public FollowsOfCustomerModel createFromParcel(Parcel source) {
            return new FollowsOfCustomerModel();
        }

        @Override
        public FollowsOfCustomerModel[] newArray(int size) {
            return new FollowsOfCustomerModel[size];
        }
    };
}
