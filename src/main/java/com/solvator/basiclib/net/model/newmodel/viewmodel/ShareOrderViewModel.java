package com.solvator.basiclib.net.model.newmodel.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareOrderViewModel implements Parcelable {
    public static final int E = 0;
    public static final int P = 1;
    public static final int B = 2;
    public static final int S = 3;
    public static final int H = 4;
    public static final int A = 5;
    public static final int G = 6;
    public static final int Q = 7;
    public static final int K = 8;
    public static final int J = 9;
    public static final int I = 10;
    public static final int N = 11;
    public static final int C = 12;
    public static final int F = 13;
    private String z;

    public String getZ() {
        return z;
    }

    public void setZ(String z) {
        this.z = z;
    }

    // An order picked to share in a chat, as the chat's order card reads it.
    private String endPrice;
    private int eventType;
    private String profit;
    private boolean isBuy;
    private Double standardVolume;
    private String startPrice;
    private String symbolName;
    private int accountIndex;

    public ShareOrderViewModel() {
    }

    protected ShareOrderViewModel(Parcel in) {
        z = in.readString();
        endPrice = in.readString();
        eventType = in.readInt();
        profit = in.readString();
        isBuy = in.readByte() != 0;
        standardVolume = (Double) in.readValue(Double.class.getClassLoader());
        startPrice = in.readString();
        symbolName = in.readString();
        accountIndex = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(z);
        dest.writeString(endPrice);
        dest.writeInt(eventType);
        dest.writeString(profit);
        dest.writeByte((byte) (isBuy ? 1 : 0));
        dest.writeValue(standardVolume);
        dest.writeString(startPrice);
        dest.writeString(symbolName);
        dest.writeInt(accountIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareOrderViewModel> CREATOR = new Creator<ShareOrderViewModel>() {
        @Override
        public ShareOrderViewModel createFromParcel(Parcel in) {
            return new ShareOrderViewModel(in);
        }

        @Override
        public ShareOrderViewModel[] newArray(int size) {
            return new ShareOrderViewModel[size];
        }
    };

    public String getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public Double getStandardVolume() {
        return standardVolume;
    }

    public void setStandardVolume(Double standardVolume) {
        this.standardVolume = standardVolume;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }
}
