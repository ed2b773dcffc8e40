/*
 * Holds a broker member's id, nickname, introduction, account role and a certLayout value, and
 * lets the object be flattened into an Android Parcel and rebuilt from one. writeToParcel and the
 * protected Parcel constructor must handle the five fields in the same order, and CREATOR links
 * Parcel reading to that constructor.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;

public class BrokerMemberResponse implements Parcelable {
    private int id;
    private String nickName;
    private String introduction;
    private int accountRole;
    private int certLayout;

    public BrokerMemberResponse() {
    }

    /**
     * Reads the five fields in writeToParcel's order (int, string, string, int, int); a Parcel
     * carries no field names, so a mismatch shifts values onto the wrong fields.
     */
    protected BrokerMemberResponse(Parcel in) {
        id = in.readInt();
        nickName = in.readString();
        introduction = in.readString();
        accountRole = in.readInt();
        certLayout = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getAccountRole() {
        return accountRole;
    }

    public void setAccountRole(int accountRole) {
        this.accountRole = accountRole;
    }

    public int getCertLayout() {
        return certLayout;
    }

    public void setCertLayout(int certLayout) {
        this.certLayout = certLayout;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(nickName);
        dest.writeString(introduction);
        dest.writeInt(accountRole);
        dest.writeInt(certLayout);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel; createFromParcel passes
     * the Parcel straight to the protected constructor.
     */
    public static final Creator<BrokerMemberResponse> CREATOR = new Creator<BrokerMemberResponse>() {
        @Override
        public BrokerMemberResponse createFromParcel(Parcel in) {
            return new BrokerMemberResponse(in);
        }

        @Override
        public BrokerMemberResponse[] newArray(int size) {
            return new BrokerMemberResponse[size];
        }
    };
}
