/*
 * Carries trader detail ids, a nickname, a time range and three flags between Android components
 * as a Parcelable. writeToParcel flattens the ten fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The two methods form
 * one format, so adding, removing or reordering a field means changing both at the same position.
 * The no-argument constructor plus setters builds an instance for sending.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import android.os.Parcel;
import android.os.Parcelable;

public class TraderDetailTransferBean implements Parcelable {
    private int userId;
    private int accountIndex;
    private int brokerId;
    private String nickName;
    private int accountType;
    private long startTime;
    private long endTime;
    private boolean realAccount;
    private boolean isTrader;
    private boolean isNormalAccount;

    /**
     * Leaves the ints and longs at 0, nickName null and all three flags false until setters are
     * called.
     */
    public TraderDetailTransferBean() {
    }

    /**
     * Reads in exactly writeToParcel's order: three ints, a String, an int, two longs, then three
     * bytes. Any mismatch shifts every later read.
     */
    protected TraderDetailTransferBean(Parcel in) {
        userId = in.readInt();
        accountIndex = in.readInt();
        brokerId = in.readInt();
        // readString returns null when writeString was given null, so a missing nickname survives
        // the round trip.
        nickName = in.readString();
        accountType = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        // Each flag comes back from a byte, and any nonzero byte reads as true, matching the 1 or
        // 0 written in writeToParcel.
        realAccount = in.readByte() != 0;
        isTrader = in.readByte() != 0;
        isNormalAccount = in.readByte() != 0;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isRealAccount() {
        return realAccount;
    }

    public void setRealAccount(boolean realAccount) {
        this.realAccount = realAccount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeInt(accountIndex);
        dest.writeInt(brokerId);
        dest.writeString(nickName);
        dest.writeInt(accountType);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        // Each flag is written as byte 1 for true and 0 for false, the form the Parcel constructor
        // decodes.
        dest.writeByte((byte) (realAccount ? 1 : 0));
        dest.writeByte((byte) (isTrader ? 1 : 0));
        dest.writeByte((byte) (isNormalAccount ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, so its name and
     * type must stay as they are.
     */
    public static final Creator<TraderDetailTransferBean> CREATOR = new Creator<TraderDetailTransferBean>() {
        @Override
        public TraderDetailTransferBean createFromParcel(Parcel in) {
            return new TraderDetailTransferBean(in);
        }

        @Override
        public TraderDetailTransferBean[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new TraderDetailTransferBean[size];
        }
    };

    public boolean isTrader() {
        return isTrader;
    }

    /**
     * Writes isTrader, which is carried through the parcel as the ninth value, with
     * isNormalAccount as the tenth.
     */
    public void setTrader(boolean isTrader) {
        this.isTrader = isTrader;
    }

    public boolean isNormalAccount() {
        return isNormalAccount;
    }

    public void setNormalAccount(boolean isNormalAccount) {
        this.isNormalAccount = isNormalAccount;
    }
}
