/*
 * Bundles the content handed to a share action through three constructors, each filling a
 * different subset of fields. The two link constructors take the image either as a URL string or
 * as an Android Bitmap and leave the other null. The path constructor leaves url, body, title and
 * image null. type starts at 0.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.graphics.Bitmap;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * What to share: a link with body, title and image (URL or bitmap), or a local file path; type and params select special share pages.
 */
public class ShareCustomModel {
    private String url;
    private String body;
    private String title;
    private String image;
    private Bitmap bitmap;
    private String path;
    private int type;
    /**
     * Each instance starts with an empty map, so getParams() is non-null unless setParams(null) is
     * called, and callers can add entries to the returned map directly.
     */
    private Map<String, Object> params = new HashMap<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    /**
     * Leaves bitmap and path null, so code that reads the image has to check both image and
     * bitmap.
     */
    public ShareCustomModel(String url, String body, String title, String image) {
        this.url = url;
        this.body = body;
        this.title = title;
        this.image = image;
    }

    public ShareCustomModel(String url, String body, String title, Bitmap bitmap) {
        this.url = url;
        this.body = body;
        this.title = title;
        this.bitmap = bitmap;
    }

    public ShareCustomModel(String path) {
        this.path = path;
    }
}
