/*
 * Pairs a Province with one of its City entries and carries the pair across Android Parcel
 * boundaries. fromCodes finds both by numeric code in the list ParseProvinceJson.getProvince
 * returns for the application, and getDisplayName joins their titles. Writing to and reading from
 * the parcel must keep the same order, province first and then city.
 */
package com.solvator.componentuser.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.Utils;
import com.solvator.basiclib.widget.pickview.province.City;
import com.solvator.basiclib.widget.pickview.province.ParseProvinceJson;
import com.solvator.basiclib.widget.pickview.province.Province;

import java.util.List;

public class LocationViewModel implements Parcelable {

    private Province province;
    private City city;

    /**
     * Scans provinces for a matching code, then that province's cities for a matching city code.
     * It returns null when the list is null or no province and city pair matches; a valid province
     * code with an unknown city code also gives null, not a province-only model. The search keeps
     * going through later provinces after a match fails, so a duplicate province code can still
     * succeed.
     */
    public static LocationViewModel fromCodes(long provinceCode, long cityCode) {
        List<Province> provinceList = ParseProvinceJson.getProvince(Utils.getApp());
        if (provinceList != null) {
            for (Province province : provinceList) {
                if (province.getCode() == provinceCode) {
                    if (province.getCity() != null)
                        for (City tmpCity : province.getCity()) {
                            if (tmpCity.getCode() == cityCode) {
                                LocationViewModel model = new LocationViewModel();
                                model.setCity(tmpCity);
                                model.setProvince(province);
                                return model;
                            }
                        }
                }
            }
        }
        return null;
    }

    public String getDisplayName() {
        // Throws NullPointerException if province is null. A null city leaves a trailing space,
        // giving the province title followed by one space.
        return province.getTitle() + " " + (city != null ? city.getTitle() : "");
    }

    public City getCity() {
        return city;
    }

    public Province getProvince() {
        return province;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setProvince(Province province) {
        this.province = province;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same sequence, so reordering these writes would
        // swap the fields.
        dest.writeParcelable(this.province, flags);
        dest.writeParcelable(this.city, flags);
    }

    public LocationViewModel() {
    }

    protected LocationViewModel(Parcel in) {
        // The concrete types' class loaders let the Parcel recreate Province and City objects.
        this.province = in.readParcelable(Province.class.getClassLoader());
        this.city = in.readParcelable(City.class.getClassLoader());
    }

    public static final Parcelable.Creator<LocationViewModel> CREATOR = new Parcelable.Creator<LocationViewModel>() {
        @Override
        public LocationViewModel createFromParcel(Parcel source) {
            return new LocationViewModel(source);
        }

        @Override
        public LocationViewModel[] newArray(int size) {
            return new LocationViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
