/*
 * Holds the detail of one post as parsed from JSON, with its author in UserInfoBean, its topics in
 * TopicsBean and its attachments in FilesBean. Unlike MicroBlogModelSocial2 it mostly uses lower
 * camel case keys, stores createTime as a String and has its own FilesBean with different fields,
 * so the two models cannot stand in for each other even where the data looks alike. Every getter
 * and setter in the file only reads or assigns its field.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class NewBlogDetailsResponse {

    /**
     * Ints and booleans here stay 0 or false when their key is missing, so a missing value reads
     * the same as a real zero or false.
     */
    private int blogId;
    private UserInfoBean userInfo;
    private String title;
    private String blogBody;
    private int praiseCount;
    private boolean attentioned;
    private boolean praised;
    /**
     * A String here, while MicroBlogModelSocial2 stores CreateTime as a long.
     */
    private String createTime;
    private String createTimeDesc;
    private int commentCount;
    private int favoriteCount;
    private boolean favorited;
    /**
     * With an is-prefixed boolean field the accessors become isIsTradeBlog and setIsTradeBlog; the
     * JSON key still comes from the field name, isTradeBlog, and the same holds for isLongBlog.
     */
    private boolean isTradeBlog;
    private boolean isLongBlog;
    /**
     * Keeps a capital I, unlike the other fields, so it binds to a key spelled IsEvent, not
     * isEvent.
     */
    private boolean IsEvent;
    /**
     * Both lists stay null when their key is missing, and the setters store the caller's list
     * itself, not a copy.
     */
    private List<TopicsBean> topics;
    private List<FilesBean> files;

    public int getBlogId() {
        return blogId;
    }

    public void setBlogId(int blogId) {
        this.blogId = blogId;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBlogBody() {
        return blogBody;
    }

    public void setBlogBody(String blogBody) {
        this.blogBody = blogBody;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public boolean isAttentioned() {
        return attentioned;
    }

    public void setAttentioned(boolean attentioned) {
        this.attentioned = attentioned;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeDesc() {
        return createTimeDesc;
    }

    public void setCreateTimeDesc(String createTimeDesc) {
        this.createTimeDesc = createTimeDesc;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public List<TopicsBean> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicsBean> topics) {
        this.topics = topics;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    public boolean isIsTradeBlog() {
        return isTradeBlog;
    }

    public void setIsTradeBlog(boolean isTradeBlog) {
        this.isTradeBlog = isTradeBlog;
    }

    public boolean isIsLongBlog() {
        return isLongBlog;
    }

    public void setIsLongBlog(boolean isLongBlog) {
        this.isLongBlog = isLongBlog;
    }

    public boolean isIsEvent() {
        return IsEvent;
    }

    public void setIsEvent(boolean isEvent) {
        IsEvent = isEvent;
    }

    public static class UserInfoBean {

        private String avatarUrl;
        /**
         * Capitalized, unlike avatarUrl, so the full-size and thumbnail keys differ in the case of
         * their first letter as well as in the suffix.
         */
        private String AvatarUrlThumbnail;
        private int accountRole;
        private boolean pta;
        private int userId;
        private String userName;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getAvatarUrlThumbnail() {
            return AvatarUrlThumbnail;
        }

        public void setAvatarUrlThumbnail(String avatarUrlThumbnail) {
            AvatarUrlThumbnail = avatarUrlThumbnail;
        }

        public int getAccountRole() {
            return accountRole;
        }

        public void setAccountRole(int accountRole) {
            this.accountRole = accountRole;
        }

        public boolean isPta() {
            return pta;
        }

        public void setPta(boolean pta) {
            this.pta = pta;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * The topic type used by this class's topics list; it holds only a title and a topicId.
     */
    public static class TopicsBean {

        private String title;
        private int topicId;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }
    }

    /**
     * Attachment shape for this response, separate from MicroBlogModelSocial2.FilesBean: it holds
     * imageUrl, imageUrlThumbnail, a type code and an isVideo flag instead of Url and
     * UrlThumbnail.
     */
    public static class FilesBean {

        private String imageUrl;
        private String imageUrlThumbnail;
        private int type;
        /**
         * Read through isIsVideo and written through setIsVideo, while its JSON key stays isVideo.
         */
        private boolean isVideo;
        private String videoUrl;
        /**
         * Capitalized, unlike its neighbours, so it binds to a key spelled ContentType.
         */
        private String ContentType;
        /**
         * Kept as sent; nothing in this class orders the files by it.
         */
        private int seq;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrlThumbnail() {
            return imageUrlThumbnail;
        }

        public void setImageUrlThumbnail(String imageUrlThumbnail) {
            this.imageUrlThumbnail = imageUrlThumbnail;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isIsVideo() {
            return isVideo;
        }

        public void setIsVideo(boolean isVideo) {
            this.isVideo = isVideo;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getContentType() {
            return ContentType;
        }

        public void setContentType(String contentType) {
            ContentType = contentType;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }
    }
}
