/*
 * Carries one follow's settings between Android components as a Parcelable. The public constructor
 * and setters fill it on the sending side, writeToParcel flattens it, and CREATOR rebuilds it
 * through the protected Parcel constructor on the receiving side. Both Parcel methods must handle
 * the eight fields in the same order and with the same types; otherwise every value after the
 * first mismatch lands in the wrong field.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/** A follow as the risk screens hand it on between them (a Parcelable extra, "followModel"). */
public class VALLFollowReportModel implements android.os.Parcelable {
    private int followerAccountIndex;
    private int strategyType;
    private double followSetting;
    private double maxPositionLots;
    private int maxPositionOrders;
    /**
     * May be null, and it stays null across a parcel round trip; a non-null list comes back as a
     * new ArrayList, not the same object.
     */
    private List<String> symbolList;
    private String stopFollowPeriods;
    /** 1 to follow in the trader's direction, else reversed */
    private int direction;

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getFollowerAccountIndex() {
        return followerAccountIndex;
    }

    public void setFollowerAccountIndex(int followerAccountIndex) {
        this.followerAccountIndex = followerAccountIndex;
    }

    public int getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }

    public double getFollowSetting() {
        return followSetting;
    }

    public void setFollowSetting(double followSetting) {
        this.followSetting = followSetting;
    }

    public double getMaxPositionLots() {
        return maxPositionLots;
    }

    public void setMaxPositionLots(double maxPositionLots) {
        this.maxPositionLots = maxPositionLots;
    }

    public int getMaxPositionOrders() {
        return maxPositionOrders;
    }

    public void setMaxPositionOrders(int maxPositionOrders) {
        this.maxPositionOrders = maxPositionOrders;
    }

    public List<String> getSymbolList() {
        return symbolList;
    }

    public void setSymbolList(List<String> symbolList) {
        this.symbolList = symbolList;
    }

    public String getStopFollowPeriods() {
        return stopFollowPeriods;
    }

    public void setStopFollowPeriods(String stopFollowPeriods) {
        this.stopFollowPeriods = stopFollowPeriods;
    }

    public VALLFollowReportModel() {
    }

    protected VALLFollowReportModel(android.os.Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them: int, int, double,
        // double, int, string list, string, int.
        followerAccountIndex = in.readInt();
        strategyType = in.readInt();
        followSetting = in.readDouble();
        maxPositionLots = in.readDouble();
        maxPositionOrders = in.readInt();
        symbolList = in.createStringArrayList();
        stopFollowPeriods = in.readString();
        direction = in.readInt();
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // A field added here must be read at the same position in the Parcel constructor.
        dest.writeInt(followerAccountIndex);
        dest.writeInt(strategyType);
        dest.writeDouble(followSetting);
        dest.writeDouble(maxPositionLots);
        dest.writeInt(maxPositionOrders);
        dest.writeStringList(symbolList);
        dest.writeString(stopFollowPeriods);
        dest.writeInt(direction);
    }

    @Override
    public int describeContents() {
        // Zero declares no special contents, such as file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels the class; Creator
     * resolves to the nested Parcelable.Creator because the class implements Parcelable.
     */
    public static final Creator<VALLFollowReportModel> CREATOR = new Creator<VALLFollowReportModel>() {
        @Override
        public VALLFollowReportModel createFromParcel(android.os.Parcel in) {
            return new VALLFollowReportModel(in);
        }

        @Override
        public VALLFollowReportModel[] newArray(int size) {
            return new VALLFollowReportModel[size];
        }
    };
}
