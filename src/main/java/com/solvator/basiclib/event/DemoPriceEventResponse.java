/*
 * Price record with six nullable fields that Android components can pass to each other as a
 * Parcelable. A Parcel stores values by position only, so writeToParcel and the Parcel constructor
 * must handle the fields in the same order. CREATOR is the hook the platform calls to rebuild an
 * instance from a Parcel.
 */
package com.solvator.basiclib.event;

import android.os.Parcel;
import android.os.Parcelable;

public class DemoPriceEventResponse implements Parcelable {


    private String offersymb;
    private String pconcur;
    private String bid;
    private String ask;
    private Double lutime;
    private Double pointsize;

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public Double getLutime() {
        return lutime;
    }

    public void setLutime(Double lutime) {
        this.lutime = lutime;
    }

    public String getOffersymb() {
        return offersymb;
    }

    public void setOffersymb(String offersymb) {
        this.offersymb = offersymb;
    }

    public String getPconcur() {
        return pconcur;
    }

    public void setPconcur(String pconcur) {
        this.pconcur = pconcur;
    }

    public Double getPointsize() {
        return pointsize;
    }

    public void setPointsize(Double pointsize) {
        this.pointsize = pointsize;
    }

    @Override
    public String toString() {
        return "PriceEventResponse{" +
                "offersymb='" + offersymb + '\'' +
                ", pconcur='" + pconcur + '\'' +
                ", bid='" + bid + '\'' +
                ", ask='" + ask + '\'' +
                ", lutime=" + lutime +
                ", pointsize=" + pointsize +
                '}';
    }

    public DemoPriceEventResponse() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The two Doubles go through writeValue rather than writeDouble so that a null survives the
     * round trip, since writeValue tags each value with its type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.offersymb);
        dest.writeString(this.pconcur);
        dest.writeString(this.bid);
        dest.writeString(this.ask);
        dest.writeValue(this.lutime);
        dest.writeValue(this.pointsize);
    }

    /**
     * Reads in exactly the order writeToParcel writes: four strings, then two Doubles. Adding a
     * field means changing both methods together.
     */
    protected DemoPriceEventResponse(Parcel in) {
        this.offersymb = in.readString();
        this.pconcur = in.readString();
        this.bid = in.readString();
        this.ask = in.readString();
        // readValue returns Object, so the cast is needed; a value written as null comes back as
        // null.
        this.lutime = (Double) in.readValue(Double.class.getClassLoader());
        this.pointsize = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * the requested size with every slot null.
     */
    public static final Creator<DemoPriceEventResponse> CREATOR = new Creator<DemoPriceEventResponse>() {
        @Override
        public DemoPriceEventResponse createFromParcel(Parcel source) {
            return new DemoPriceEventResponse(source);
        }

        @Override
        public DemoPriceEventResponse[] newArray(int size) {
            return new DemoPriceEventResponse[size];
        }
    };
}
