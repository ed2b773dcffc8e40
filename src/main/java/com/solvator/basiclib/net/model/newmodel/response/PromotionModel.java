/*
 * Holds one promotion entry: a config code, display and activity status codes, an image, a title,
 * a web URL, an activity link, and an activity title and subtitle, each with a getter and a
 * setter. Two constants name the status values 0 and 1, but nothing in this class compares any
 * field to them.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class PromotionModel {
    /**
     * An int field left unset reads as 0, which equals ACTIVITY_NO_START, so a missing status and
     * a not-started status look the same.
     */
    public static final int ACTIVITY_NO_START = 0;
    public static final int ACTIVITY_STOP = 1;
    private int configCode;
    private int displayStatus;
    private String imageUrl;
    private String title;
    private int activeStatus;
    /**
     * webUrl and activeLink are separate strings, and neither falls back to the other here; the
     * same holds for title and activityTitle.
     */
    private String webUrl;
    private String activeLink;
    private String activityTitle;
    private String activitySubTitle;

    public int getConfigCode() {
        return configCode;
    }

    public void setConfigCode(int configCode) {
        this.configCode = configCode;
    }

    public int getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(int displayStatus) {
        this.displayStatus = displayStatus;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getActiveLink() {
        return activeLink;
    }

    public void setActiveLink(String activeLink) {
        this.activeLink = activeLink;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivitySubTitle() {
        return activitySubTitle;
    }

    public void setActivitySubTitle(String activitySubTitle) {
        this.activitySubTitle = activitySubTitle;
    }
}
