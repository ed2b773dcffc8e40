/*
 * Carries a chart image chosen for a blog between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep one order: three strings, a presence byte,
 * the five FilesBean fields when present, then the label as a nested Parcelable. Fields have
 * getters only, so an instance keeps the values it was built with.
 */
package com.solvator.basiclib.data.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.basiclib.net.model.newmodel.request.AddBlogRequest;

/**
 * A chart image picked for a blog: its url, the order or record it shows, the file entry the
 * blog sends for it and the label it brings along.
 */
public class InsertChartModel implements Parcelable {
    private String imageUrl;
    private String orderId;
    private String recordStr;
    private AddBlogRequest.FilesBean files;
    private LabelsSelectViewModel lables;

    public InsertChartModel(String imageUrl, String orderId, String recordStr,
                            AddBlogRequest.FilesBean files, LabelsSelectViewModel lables) {
        this.imageUrl = imageUrl;
        this.orderId = orderId;
        this.recordStr = recordStr;
        this.files = files;
        this.lables = lables;
    }

    protected InsertChartModel(Parcel in) {
        imageUrl = in.readString();
        orderId = in.readString();
        recordStr = in.readString();
        // A nonzero byte means writeToParcel wrote the file fields. With 0, files stays null and
        // the next value read is the label.
        if (in.readByte() != 0) {
            files = new AddBlogRequest.FilesBean();
            files.setUrl(in.readString());
            files.setContentType(in.readString());
            files.setExtType(in.readInt());
            files.setExtContent(in.readString());
            files.setImageId(in.readString());
        }
        // The label's class loader is passed so that its CREATOR can be found when the parcel is
        // read.
        lables = in.readParcelable(LabelsSelectViewModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(orderId);
        dest.writeString(recordStr);
        // FilesBean fields are written one by one. A new FilesBean field therefore needs a
        // matching write here and read in the constructor, or the label after them is read from
        // the wrong spot.
        dest.writeByte((byte) (files != null ? 1 : 0));
        if (files != null) {
            dest.writeString(files.getUrl());
            dest.writeString(files.getContentType());
            dest.writeInt(files.getExtType());
            dest.writeString(files.getExtContent());
            dest.writeString(files.getImageId());
        }
        dest.writeParcelable(lables, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InsertChartModel> CREATOR = new Creator<InsertChartModel>() {
        @Override
        public InsertChartModel createFromParcel(Parcel in) {
            return new InsertChartModel(in);
        }

        @Override
        public InsertChartModel[] newArray(int size) {
            return new InsertChartModel[size];
        }
    };

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRecordStr() {
        return recordStr;
    }

    public AddBlogRequest.FilesBean getFiles() {
        return files;
    }

    public LabelsSelectViewModel getLables() {
        return lables;
    }
}
