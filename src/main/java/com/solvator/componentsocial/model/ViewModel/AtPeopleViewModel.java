/*
 * Moves two strings through a Parcel. writeToParcel writes userId and then userName, and the
 * Parcel constructor reads them back in that order. CREATOR calls that constructor to rebuild the
 * object.
 */
package com.solvator.componentsocial.model.ViewModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A person picked to be @-mentioned: the user's id (as text) and display name. Parcelable, so the
 * pick can be handed back in the result intent.
 */
public class AtPeopleViewModel implements Parcelable {
    /**
     * Both fields start as empty strings, but the two-argument constructor and the setters store
     * whatever they receive, null included.
     */
    private String userId = "";
    private String userName = "";

    public AtPeopleViewModel() {
    }

    public AtPeopleViewModel(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    /**
     * The reads must stay in writeToParcel's order. Swapping them would put the name into userId.
     */
    protected AtPeopleViewModel(Parcel in) {
        userId = in.readString();
        userName = in.readString();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android reads this static CREATOR field to unparcel the class. newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<AtPeopleViewModel> CREATOR = new Creator<AtPeopleViewModel>() {
        @Override
        public AtPeopleViewModel createFromParcel(Parcel in) {
            return new AtPeopleViewModel(in);
        }

        @Override
        public AtPeopleViewModel[] newArray(int size) {
            return new AtPeopleViewModel[size];
        }
    };
}
