/*
 * Type 132 attachment for a hot activity item, with activity id and display time as longs and
 * title, photo and url as strings. Its constructor is package-private, so only code in this
 * package, such as CustomAttachParser, can create one.
 */
package com.solvator.componentchat.ui.session.extension;

import com.alibaba.fastjson.JSONObject;

public class SecretaryHotAttachment extends CustomAttachment{

    private static final String ACTIVITY_ID_KEY = "activity_id";
    private static final String TITLE_KEY = "title";
    private static final String PHOTO_KEY = "photo";
    private static final String URL_KEY = "url";
    private static final String DISPLAY_TIME_KEY = "display_time";

    /**
     * Read with getLongValue, so ids beyond the int range are kept; an absent key gives 0.
     */
    private long activityId;
    private String title;
    private String url;
    private String photo;
    /**
     * displayTime is a long copied as is; no unit or conversion is applied here.
     */
    private long displayTime;

    SecretaryHotAttachment() {
        super(132);
    }

    public long getActivityId() {
        return activityId;
    }

    public long getDisplayTime() {
        return displayTime;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setDisplayTime(long displayTime) {
        this.displayTime = displayTime;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        // Longs go out as JSON numbers under the snake_case keys that parseData reads.
        object.put(ACTIVITY_ID_KEY, activityId);
        object.put(TITLE_KEY, title);
        object.put(PHOTO_KEY, photo);
        object.put(URL_KEY, url);
        object.put(DISPLAY_TIME_KEY, displayTime);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        // getLongValue gives 0 for a missing activity_id or display_time, while title, url and
        // photo read null.
        activityId = data.getLongValue(ACTIVITY_ID_KEY);
        title = data.getString(TITLE_KEY);
        url = data.getString(URL_KEY);
        photo = data.getString(PHOTO_KEY);
        displayTime = data.getLongValue(DISPLAY_TIME_KEY);
    }
}
