/*
 * Parcelable holder of five strings for a blog entry (avatar URL, content, name, time and title),
 * so it can be passed between Android components. writeToParcel writes the five fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import android.os.Parcel;
import android.os.Parcelable;

public class BlogToWebRequest implements Parcelable {
    private String avatarUrl;
    private String content;
    private String name;
    private String time;
    private String title;

    public BlogToWebRequest() {
    }

    /**
     * Reads must follow exactly the order writeToParcel uses; swapping two lines here would
     * silently put one string into another field rather than fail.
     */
    protected BlogToWebRequest(Parcel in) {
        avatarUrl = in.readString();
        content = in.readString();
        name = in.readString();
        time = in.readString();
        title = in.readString();
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatarUrl);
        dest.writeString(content);
        dest.writeString(name);
        dest.writeString(time);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to allocate typed
     * arrays; the field must keep this name and stay public static final to be found.
     */
    public static final Creator<BlogToWebRequest> CREATOR = new Creator<BlogToWebRequest>() {
        @Override
        public BlogToWebRequest createFromParcel(Parcel in) {
            return new BlogToWebRequest(in);
        }

        @Override
        public BlogToWebRequest[] newArray(int size) {
            return new BlogToWebRequest[size];
        }
    };
}
