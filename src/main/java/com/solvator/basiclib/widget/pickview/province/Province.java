/*
 * Holds one province row, with its code, title, display value and list of City objects, and
 * carries it through a Parcel. The city list travels as a typed list rebuilt with City.CREATOR, so
 * each nested City uses its own parceling. The write and read order (code, title, value, cities)
 * must match.
 */
package com.solvator.basiclib.widget.pickview.province;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** a province of Province.json with its cities */
public class Province implements Parcelable {

    private long code;
    private String title;
    private String value;
    private List<City> city;

    public long getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(code);
        dest.writeString(title);
        dest.writeString(value);
        dest.writeTypedList(city);
    }

    protected Province(Parcel in) {
        code = in.readLong();
        title = in.readString();
        value = in.readString();
        // A null city list is written as absent and comes back null, so readers still need the
        // null check.
        city = in.createTypedArrayList(City.CREATOR);
    }

    public static final Creator<Province> CREATOR = new Creator<Province>() {
        @Override
        public Province createFromParcel(Parcel source) {
            return new Province(source);
        }

        @Override
        public Province[] newArray(int size) {
            return new Province[size];
        }
    };
}
