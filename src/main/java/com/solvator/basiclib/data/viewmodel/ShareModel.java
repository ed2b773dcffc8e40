package com.solvator.basiclib.data.viewmodel;

public class ShareModel {
    private String url;
    private String title;
    private String text;
    private String image;
    private boolean showArrow;
    private boolean showClose;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public enum ShareName {
        WECHAT, QQ, QQZONE, SINA, IM, OTHERS
    }

    public static class ShareItemBean {
    }
}
