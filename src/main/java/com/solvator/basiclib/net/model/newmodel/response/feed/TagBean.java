/*
 * Plain holder for one badge: a display name, an English name and a picture reference. Each is a
 * String, stored and read through paired accessors.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

/**
 * A badge shown next to a user name: its names and picture.
 */
public class TagBean {
    private String name;
    private String nameInEnglish;
    /**
     * Stored exactly as given, with no format or null check.
     */
    private String picture;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameInEnglish() {
        return nameInEnglish;
    }

    public void setNameInEnglish(String nameInEnglish) {
        this.nameInEnglish = nameInEnglish;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
