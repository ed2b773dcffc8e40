/*
 * Describes one attachment as mutable fields, each returned by its getter exactly as stored. width
 * and height are ints that read 0 when unset, so any aspect-ratio calculation must guard against
 * dividing by zero.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

/**
 * A picture or video attached to a blog or comment: its urls, content type ("image/..." or "video/..."), size and the extra note data.
 */
public class FileBean {
    private String url;
    private String urlThumbnail;
    /**
     * A String, unlike the int contentType of BlogBean, so the two fields are not interchangeable.
     */
    private String contentType;
    private int width;
    private int height;
    /**
     * actType and extType are bare int codes, and extContent is a String whose format this class
     * does not check.
     */
    private int actType;
    private int extType;
    private String extContent;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlThumbnail() {
        return urlThumbnail;
    }

    public void setUrlThumbnail(String urlThumbnail) {
        this.urlThumbnail = urlThumbnail;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public int getExtType() {
        return extType;
    }

    public void setExtType(int extType) {
        this.extType = extType;
    }

    public String getExtContent() {
        return extContent;
    }

    public void setExtContent(String extContent) {
        this.extContent = extContent;
    }
}
