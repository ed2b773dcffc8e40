/*
 * Type 131 attachment for a microblog post, with blog id and display time as longs and title,
 * body, photo, url, likes and comments as strings. packData and parseData map the eight fields to
 * snake_case keys, and the package-private constructor leaves creation to this package's parser.
 */
package com.solvator.componentchat.ui.session.extension;

import com.alibaba.fastjson.JSONObject;

public class SecretaryWeiboAttachment extends CustomAttachment{

    private static final String BLOG_ID_KEY = "blog_id";
    private static final String TITLE_KEY = "title";
    private static final String BODY_KEY = "body";
    private static final String PHOTO_KEY = "photo";
    private static final String URL_KEY = "url";
    private static final String LIKES_KEY = "likes";
    private static final String COMMENTS_KEY = "comments";
    private static final String DISPLAY_TIME_KEY = "display_time";

    /**
     * Read with getLongValue, so ids above the int range are kept.
     */
    private long blogId;
    private String title;
    private String body;
    private String photo;
    /**
     * likes and comments are strings, so a numeric count such as 42 in the payload comes back as
     * "42"; no arithmetic is done on them here.
     */
    private String likes;
    /**
     * display_time is carried as a long with no unit conversion.
     */
    private long displayTime;
    private String comments;
    private String url;

    SecretaryWeiboAttachment() {
        super(131);
    }

    public long getBlogId() {
        return blogId;
    }

    public String getBody() {
        return body;
    }

    public String getComments() {
        return comments;
    }

    public long getDisplayTime() {
        return displayTime;
    }

    public String getLikes() {
        return likes;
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

    public void setBlogId(long blogId) {
        this.blogId = blogId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDisplayTime(long displayTime) {
        this.displayTime = displayTime;
    }

    public void setLikes(String likes) {
        this.likes = likes;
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
        // Writes all eight keys that parseData reads, so values set through the setters survive a
        // packEnvelope and parse round trip.
        object.put(BLOG_ID_KEY, blogId);
        object.put(TITLE_KEY, title);
        object.put(BODY_KEY, body);
        object.put(PHOTO_KEY, photo);
        object.put(URL_KEY, url);
        object.put(LIKES_KEY, likes);
        object.put(DISPLAY_TIME_KEY, displayTime);
        object.put(COMMENTS_KEY, comments);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Missing long keys give 0 through getLongValue, and missing string keys give null through
        // getString.
        blogId = data.getLongValue(BLOG_ID_KEY);
        title = data.getString(TITLE_KEY);
        body = data.getString(BODY_KEY);
        photo = data.getString(PHOTO_KEY);
        url = data.getString(URL_KEY);
        likes = data.getString(LIKES_KEY);
        comments = data.getString(COMMENTS_KEY);
        displayTime = data.getLongValue(DISPLAY_TIME_KEY);
    }

}
