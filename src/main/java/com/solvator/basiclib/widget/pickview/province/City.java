/*
 * Holds one city row, with its own code, its province's code, a title and a display value, and
 * moves it across a Parcel. writeToParcel and the Parcel constructor must keep the same order, two
 * longs and then two strings, or each read lands on the wrong field.
 */
package com.solvator.basiclib.widget.pickview.province;

import android.os.Parcel;
import android.os.Parcelable;

/** a city of city.json, under the province whose code is provinceCode */
public class City implements Parcelable {

    private long code;
    private long provinceCode;
    private String title;
    private String value;

    public long getCode() {
        return code;
    }

    public long getProvinceCode() {
        return provinceCode;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(code);
        dest.writeLong(provinceCode);
        dest.writeString(title);
        dest.writeString(value);
    }

    /**
     * Reads in exactly the order writeToParcel writes; CREATOR calls it to rebuild a City.
     */
    protected City(Parcel in) {
        code = in.readLong();
        provinceCode = in.readLong();
        title = in.readString();
        value = in.readString();
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
