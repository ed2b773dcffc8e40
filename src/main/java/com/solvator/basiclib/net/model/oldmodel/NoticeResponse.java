/*
 * A notice with an image address and a link address, which Android components can pass to each
 * other as a Parcelable.
 */
package com.solvator.basiclib.net.model.oldmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeResponse implements Parcelable {
    private String noticeImageUrl;
    private String noticeUrl;

    public NoticeResponse() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other swaps the two values read back.
     */
    protected NoticeResponse(Parcel in) {
        noticeImageUrl = in.readString();
        noticeUrl = in.readString();
    }

    public String getNoticeImageUrl() {
        return noticeImageUrl;
    }

    public void setNoticeImageUrl(String noticeImageUrl) {
        this.noticeImageUrl = noticeImageUrl;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(noticeImageUrl);
        dest.writeString(noticeUrl);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild objects and arrays of
     * this type from a parcel, so it must keep that name and those modifiers.
     */
    public static final Creator<NoticeResponse> CREATOR = new Creator<NoticeResponse>() {
        @Override
        public NoticeResponse createFromParcel(Parcel in) {
            return new NoticeResponse(in);
        }

        @Override
        public NoticeResponse[] newArray(int size) {
            return new NoticeResponse[size];
        }
    };
}
