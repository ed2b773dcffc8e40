/*
 * Holds the content of one share action (url, title, text, image, two display flags and a
 * favorites flag) and builds the list of share targets. initData creates a new list on each call
 * from string and icon resources, so the labels follow the current resources. ShareName lists the
 * targets as constants, but nothing in this class links a ShareItemBean to a ShareName value.
 */
package com.solvator.basiclib.data.viewmodel;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * The share targets of the slide share view, each with its label and icon; IM first and
     * OTHERS last, as in the user share widget.
     */
    public List<ShareItemBean> initData() {
        // Builds seven entries in a fixed order. ShareName orders them differently, with IM sixth
        // there and first here, so code that maps a list position to a ShareName needs its own
        // mapping.
        List<ShareItemBean> list = new ArrayList<>();
        list.add(new ShareItemBean(ResUtils.getString2(R.string.share_im_text), R.mipmap.icon_share_logo_im_big));
        list.add(new ShareItemBean(ResUtils.getString2(R.string.share_wechat_text), R.mipmap.icon_share_logo_wechat));
        list.add(new ShareItemBean(ResUtils.getString2(R.string.share_wechatzone_text), R.mipmap.icon_share_logo_wechatzone));
        list.add(new ShareItemBean(ResUtils.getString2(R.string.share_qq_text), R.mipmap.icon_share_logo_qq));
        list.add(new ShareItemBean(ResUtils.getString2(R.string.share_qqzone_text), R.mipmap.icon_share_logo_qqzone));
        list.add(new ShareItemBean(ResUtils.getString2(R.string.share_weibo_text), R.mipmap.icon_share_logo_weibo));
        list.add(new ShareItemBean(ResUtils.getString2(R.string.share_others_text), R.mipmap.icon_share_logo_more));
        return list;
    }

    public enum ShareName {
        WECHAT, WECHAT_ZONE, QQ, QQZONE, SINA, IM, OTHERS
    }

    /**
     * A label and a drawable resource id for one share target. Both can be changed after
     * construction.
     */
    public static class ShareItemBean {
        private String title;
        private int image;

        public ShareItemBean(String title, int image) {
            this.title = title;
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getImage() {
            return image;
        }

        public void setImage(int image) {
            this.image = image;
        }
    }

    /**
     * Defaults to false and has no effect on the list that initData builds.
     */
    private boolean isFavorites;

    public boolean isFavorites() {
        return isFavorites;
    }

    public void setFavorites(boolean favorites) {
        isFavorites = favorites;
    }
}
