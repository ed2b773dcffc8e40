/*
 * Holds share settings (url, body, title and image), each read-only through a getter and null
 * until filled.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class FollowStarShareConfigModel {
    private String url;
    private String body;
    private String title;
    private String image;

    public String getUrl() {
        return url;
    }

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
