/*
 * Carries one course entry as seven strings and can be passed between Android components through a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because a Parcel stores values by position, not by name.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseModel implements Parcelable {
    private String type;
    private String title;
    private String time;
    private String name;
    private String ename;
    private String imgUrl;
    private String introTxt;

    public CourseModel() {

    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them: type, title, time, name,
     * ename, imgUrl, introTxt. A new field must be added at the same position in both methods, or
     * every later value shifts into the wrong field.
     */
    protected CourseModel(Parcel in) {
        type = in.readString();
        title = in.readString();
        time = in.readString();
        name = in.readString();
        ename = in.readString();
        imgUrl = in.readString();
        introTxt = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. newArray only allocates an
     * array whose slots are all null.
     */
    public static final Creator<CourseModel> CREATOR = new Creator<CourseModel>() {
        @Override
        public CourseModel createFromParcel(Parcel in) {
            return new CourseModel(in);
        }

        @Override
        public CourseModel[] newArray(int size) {
            return new CourseModel[size];
        }
    };

    public String getEname() {
        return ename;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIntroTxt() {
        return introTxt;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIntroTxt(String introTxt) {
        this.introTxt = introTxt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The text omits time, ename and introTxt.
        return "[ Type = " + type + " name = " + name + " title = " + title + " imageUrl = " + imgUrl + "+]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(time);
        dest.writeString(name);
        dest.writeString(ename);
        dest.writeString(imgUrl);
        dest.writeString(introTxt);
    }
}
