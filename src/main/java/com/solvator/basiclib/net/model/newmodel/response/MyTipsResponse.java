/*
 * Plain holder for one tip: a URL, post and expiry times, a message type and a nested content
 * block with title, body, photo and like and comment counts. MultiItemEntity is the recycler
 * adapter library's hook: its multi-item adapter calls getItemType to choose the layout for each
 * row. All fields have a getter and a setter, with no checks.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One tip for the signed-in user; its messageType is also its row type in the tips list.
 */
public class MyTipsResponse implements MultiItemEntity {
    private long expireTime;
    private String url;
    private int messageType;
    private long postTime;
    /**
     * Stays null until it is set, so callers check it before reading title, body or photo.
     */
    private NewContentBean newContent;

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMessageType() {
        return messageType;
    }

    /**
     * getItemType returns this same field, so changing it here also changes the layout chosen when
     * the row is next bound.
     */
    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public long getPostTime() {
        return postTime;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public NewContentBean getNewContent() {
        return newContent;
    }

    public void setNewContent(NewContentBean newContent) {
        this.newContent = newContent;
    }

    @Override
    public int getItemType() {
        // If the type was never set it reads as 0, so the row gets the layout registered for type
        // 0.
        return messageType;
    }

    public static class NewContentBean {
        private String title;
        private String body;
        private String photo;
        /**
         * Both counts are ints and read as 0 when not set.
         */
        private int like;
        private int comments;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }
    }
}
