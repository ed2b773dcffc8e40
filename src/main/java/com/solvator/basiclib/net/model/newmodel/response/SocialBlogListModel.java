/*
 * Models a page of social feed posts in two layers. The outer class keeps post fields in flat
 * form, with nested parts such as user info, statistics and files held as single strings or string
 * lists, and holds the page itself as items and totalCount. ItemsBean holds the same kind of post
 * in structured form, with typed beans for files, the author, hot comments, statistics and the
 * viewer's own flags, and it reuses topic and label beans from SocialRecommendFeedResponse. No
 * method parses the flat strings into beans or copies values between the layers; every accessor
 * just stores or returns a field.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SocialBlogListModel {
    /**
     * In the outer class, blogItem, commentItem, files, userBaseInfo, hotCommentInfo,
     * statisticsInfo, userMapObjectInfo and evaluationBroker are plain strings, while ItemsBean
     * uses typed objects under several of the same names. Code moving data between the two layers
     * must convert it.
     */
    private String blogItem;
    private int eventCode;
    private int type;
    private String createTime;
    private String commentItem;
    private String id;
    private String files;
    /**
     * topics and labels here are lists of strings, whereas ItemsBean types them with beans from
     * SocialRecommendFeedResponse.
     */
    private List<String> topics;
    private List<String> labels;
    private String userBaseInfo;
    /**
     * title here is a list of strings, but ItemsBean.title is a single String, so the two are not
     * interchangeable.
     */
    private List<String> title;
    private String hotCommentInfo;
    private String intro;
    private String statisticsInfo;
    private String userMapObjectInfo;
    /**
     * entityStatus defaults to 0 when it is never set, so 0 cannot be told apart from "not
     * provided".
     */
    private int entityStatus;
    private String evaluationBroker;

    public String getBlogItem() {
        return blogItem;
    }

    public void setBlogItem(String blogItem) {
        this.blogItem = blogItem;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCommentItem() {
        return commentItem;
    }

    public void setCommentItem(String commentItem) {
        this.commentItem = commentItem;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public List<String> getTopics() {
        return topics;
    }

    public void setTopics(List<String> topics) {
        this.topics = topics;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public String getUserBaseInfo() {
        return userBaseInfo;
    }

    public void setUserBaseInfo(String userBaseInfo) {
        this.userBaseInfo = userBaseInfo;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * model.
     */
    public List<String> getTitle() {
        return title;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }

    public String getHotCommentInfo() {
        return hotCommentInfo;
    }

    public void setHotCommentInfo(String hotCommentInfo) {
        this.hotCommentInfo = hotCommentInfo;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getStatisticsInfo() {
        return statisticsInfo;
    }

    public void setStatisticsInfo(String statisticsInfo) {
        this.statisticsInfo = statisticsInfo;
    }

    public String getUserMapObjectInfo() {
        return userMapObjectInfo;
    }

    public void setUserMapObjectInfo(String userMapObjectInfo) {
        this.userMapObjectInfo = userMapObjectInfo;
    }

    public int getEntityStatus() {
        return entityStatus;
    }

    public void setEntityStatus(int entityStatus) {
        this.entityStatus = entityStatus;
    }

    public String getEvaluationBroker() {
        return evaluationBroker;
    }

    public void setEvaluationBroker(String evaluationBroker) {
        this.evaluationBroker = evaluationBroker;
    }

    /**
     * One post in structured form. It mixes blog content, trade details and follower data in one
     * bean, and each field defaults to null, 0 or false when it is not set.
     */
    public static class ItemsBean {
        /**
         * baseInfo is a flat string that sits beside the structured userBaseInfo; nothing keeps
         * the two consistent.
         */
        private String baseInfo;
        /**
         * Follower data: followersTotalProfit is a double, followers is a String, and
         * followUserIds is a list of ids that is null until set.
         */
        private double followersTotalProfit;
        private String followers;
        private List<String> followUserIds;
        /**
         * Trade details use mixed types: symbolName and brokerName are strings, accountIndex and
         * tradeType are int codes, and volumn is a String, so it needs parsing before any
         * arithmetic.
         */
        private String symbolName;
        private int accountIndex;
        private int tradeType;
        private String volumn;
        private String brokerName;
        /**
         * openPrice and profit are doubles, so they read 0.0 when absent, which looks the same as
         * a real zero.
         */
        private double openPrice;
        private double profit;
        /**
         * evaluationBroker is a plain string, while evaluationBrand near the end of this class is
         * a typed bean; the two are set independently.
         */
        private String evaluationBroker;
        private int category;
        private String intro;
        /**
         * The author is held as the nested UserBaseInfoBean here, unlike the flat string in the
         * outer class.
         */
        private UserBaseInfoBean userBaseInfo;
        private String blogItem;
        private int eventCode;
        private int type;
        private String createTime;
        private String commentItem;
        private String id;
        /**
         * Attached files use the nested FilesBean; the list is null when not set rather than
         * empty.
         */
        private List<FilesBean> files;
        /**
         * Topic and label entries reuse bean types from SocialRecommendFeedResponse, so changes to
         * those types change what this list holds.
         */
        private List<SocialRecommendFeedResponse.ItemsBean.BlogBean.TopicsBean> topics;
        private List<SocialRecommendFeedResponse.ItemsBean.BlogBean.LabelsBean> labels;
        private String title;
        /**
         * Hot comments are a list of HotCommentInfoBean, each carrying only its own files list.
         */
        private List<HotCommentInfoBean> hotCommentInfo;
        private StatisticsInfoBean statisticsInfo;
        private UserMapObjectInfoBean userMapObjectInfo;
        private int entityStatus;

        public String getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(String baseInfo) {
            this.baseInfo = baseInfo;
        }

        public double getFollowersTotalProfit() {
            return followersTotalProfit;
        }

        public void setFollowersTotalProfit(double followersTotalProfit) {
            this.followersTotalProfit = followersTotalProfit;
        }

        public String getFollowers() {
            return followers;
        }

        public void setFollowers(String followers) {
            this.followers = followers;
        }

        /**
         * Returns the live list, so edits through it change this item.
         */
        public List<String> getFollowUserIds() {
            return followUserIds;
        }

        public void setFollowUserIds(List<String> followUserIds) {
            this.followUserIds = followUserIds;
        }

        public String getSymbolName() {
            return symbolName;
        }

        public void setSymbolName(String symbolName) {
            this.symbolName = symbolName;
        }

        public int getAccountIndex() {
            return accountIndex;
        }

        public void setAccountIndex(int accountIndex) {
            this.accountIndex = accountIndex;
        }

        public int getTradeType() {
            return tradeType;
        }

        public void setTradeType(int tradeType) {
            this.tradeType = tradeType;
        }

        public String getVolumn() {
            return volumn;
        }

        public void setVolumn(String volumn) {
            this.volumn = volumn;
        }

        public String getBrokerName() {
            return brokerName;
        }

        public void setBrokerName(String brokerName) {
            this.brokerName = brokerName;
        }

        public double getOpenPrice() {
            return openPrice;
        }

        public void setOpenPrice(double openPrice) {
            this.openPrice = openPrice;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public String getEvaluationBroker() {
            return evaluationBroker;
        }

        public void setEvaluationBroker(String evaluationBroker) {
            this.evaluationBroker = evaluationBroker;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public UserBaseInfoBean getUserBaseInfo() {
            return userBaseInfo;
        }

        public void setUserBaseInfo(UserBaseInfoBean userBaseInfo) {
            this.userBaseInfo = userBaseInfo;
        }

        public String getBlogItem() {
            return blogItem;
        }

        public void setBlogItem(String blogItem) {
            this.blogItem = blogItem;
        }

        public int getEventCode() {
            return eventCode;
        }

        public void setEventCode(int eventCode) {
            this.eventCode = eventCode;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCommentItem() {
            return commentItem;
        }

        public void setCommentItem(String commentItem) {
            this.commentItem = commentItem;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<FilesBean> getFiles() {
            return files;
        }

        public void setFiles(List<FilesBean> files) {
            this.files = files;
        }

        public List<SocialRecommendFeedResponse.ItemsBean.BlogBean.TopicsBean> getTopics() {
            return topics;
        }

        public void setTopics(List<SocialRecommendFeedResponse.ItemsBean.BlogBean.TopicsBean> topics) {
            this.topics = topics;
        }

        public List<SocialRecommendFeedResponse.ItemsBean.BlogBean.LabelsBean> getLabels() {
            return labels;
        }

        public void setLabels(List<SocialRecommendFeedResponse.ItemsBean.BlogBean.LabelsBean> labels) {
            this.labels = labels;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<HotCommentInfoBean> getHotCommentInfo() {
            return hotCommentInfo;
        }

        public void setHotCommentInfo(List<HotCommentInfoBean> hotCommentInfo) {
            this.hotCommentInfo = hotCommentInfo;
        }

        public StatisticsInfoBean getStatisticsInfo() {
            return statisticsInfo;
        }

        public void setStatisticsInfo(StatisticsInfoBean statisticsInfo) {
            this.statisticsInfo = statisticsInfo;
        }

        public UserMapObjectInfoBean getUserMapObjectInfo() {
            return userMapObjectInfo;
        }

        public void setUserMapObjectInfo(UserMapObjectInfoBean userMapObjectInfo) {
            this.userMapObjectInfo = userMapObjectInfo;
        }

        public int getEntityStatus() {
            return entityStatus;
        }

        public void setEntityStatus(int entityStatus) {
            this.entityStatus = entityStatus;
        }

        /**
         * body is declared after the accessors, but field position inside a Java class does not
         * change access or behaviour here, since no field in this class has an initializer.
         */
        private String body;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        /**
         * Describes one attached file or image. It carries three URL and thumbnail pairs,
         * dimensions, size, content type and several int codes, and every field is independent of
         * the others.
         */
        public static class FilesBean {
            /**
             * Avatar and image URLs each come paired with a thumbnail URL; nothing falls back from
             * one to the other, so a missing thumbnail stays null.
             */
            private String avatarUrl;
            private String avatarUrlThumbnail;
            private String imageUrl;
            private String imageUrlThumbnail;
            /**
             * type, extType and actType are separate int codes, each 0 when unset, and they are
             * not checked against any set of values here.
             */
            private int type;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getAvatarUrlThumbnail() {
                return avatarUrlThumbnail;
            }

            public void setAvatarUrlThumbnail(String avatarUrlThumbnail) {
                this.avatarUrlThumbnail = avatarUrlThumbnail;
            }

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

            /**
             * url and urlThumbnail form a third pair, alongside the avatar and image pairs above.
             */
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            private String urlThumbnail;

            public String getUrlThumbnail() {
                return urlThumbnail;
            }

            public void setUrlThumbnail(String urlThumbnail) {
                this.urlThumbnail = urlThumbnail;
            }

            /**
             * width and height are ints, left at 0 when absent, so any aspect-ratio calculation
             * must guard against dividing by 0.
             */
            private int width;

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            private int height;

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            /**
             * extType and extContent travel together as an int code plus free text; neither is
             * validated.
             */
            private int extType;

            public int getExtType() {
                return extType;
            }

            public void setExtType(int extType) {
                this.extType = extType;
            }

            private String extContent;

            public String getExtContent() {
                return extContent;
            }

            public void setExtContent(String extContent) {
                this.extContent = extContent;
            }

            /**
             * contentType is kept as a raw string and is not parsed.
             */
            private String contentType;

            public String getContentType() {
                return contentType;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            /**
             * size is a long, so it holds byte counts beyond 2,147,483,647 (the int limit, about 2
             * GiB) without overflow.
             */
            private long size;

            public long getSize() {
                return size;
            }

            public void setSize(long size) {
                this.size = size;
            }

            private int actType;

            public int getActType() {
                return actType;
            }

            public void setActType(int actType) {
                this.actType = actType;
            }
        }

        /**
         * A hot comment as seen from the post. It holds only its files, which use
         * ItemsBean.FilesBean because the simple name resolves inside ItemsBean.
         */
        public static class HotCommentInfoBean {

            private List<FilesBean> files;

            public List<FilesBean> getFiles() {
                return files;
            }

            public void setFiles(List<FilesBean> files) {
                this.files = files;
            }
        }

        /**
         * The author of an item: ids, names, avatar URLs, role codes and a tag list, all set
         * independently.
         */
        public static class UserBaseInfoBean {

            /**
             * userId is a string, so comparisons should use equals rather than ==.
             */
            private String userId;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            private String nickName;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            /**
             * The avatar URL and its thumbnail are separate strings, and either can be null on its
             * own.
             */
            private String avatarUrl;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            private String avatarUrlThumbnail;

            public String getAvatarUrlThumbnail() {
                return avatarUrlThumbnail;
            }

            public void setAvatarUrlThumbnail(String avatarUrlThumbnail) {
                this.avatarUrlThumbnail = avatarUrlThumbnail;
            }

            /**
             * accountRole and userType are int codes, 0 when unset; no meaning is assigned to them
             * here.
             */
            private int accountRole;

            public int getAccountRole() {
                return accountRole;
            }

            public void setAccountRole(int accountRole) {
                this.accountRole = accountRole;
            }

            private int userType;

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            /**
             * registerTime is stored as text and never parsed into a date in this class.
             */
            private String registerTime;

            public String getRegisterTime() {
                return registerTime;
            }

            public void setRegisterTime(String registerTime) {
                this.registerTime = registerTime;
            }

            /**
             * popularity is an int count that defaults to 0.
             */
            private int popularity;

            public int getPopularity() {
                return popularity;
            }

            public void setPopularity(int popularity) {
                this.popularity = popularity;
            }

            /**
             * isPTA is a boolean flag that defaults to false.
             */
            private boolean isPTA;

            public boolean isPTA() {
                return isPTA;
            }

            /**
             * The accessors drop the "is" prefix (isPTA(), setPTA), so JavaBeans-style
             * introspection sees a property named PTA rather than isPTA.
             */
            public void setPTA(boolean isPTA) {
                this.isPTA = isPTA;
            }

            /**
             * tagList holds TagByUserResponse entries and is null until set.
             */
            private List<TagByUserResponse> tagList;

            public List<TagByUserResponse> getTagList() {
                return tagList;
            }

            public void setTagList(List<TagByUserResponse> tagList) {
                this.tagList = tagList;
            }
        }

        /**
         * Share, comment and like counts as ints, each defaulting to 0; nothing here increments
         * them.
         */
        public static class StatisticsInfoBean {

            private int shareCount;

            public int getShareCount() {
                return shareCount;
            }

            public void setShareCount(int shareCount) {
                this.shareCount = shareCount;
            }

            private int commentCount;

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            private int likeCount;

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }
        }

        /**
         * The viewing user's relation to the post (liked, followed, favourited) plus the id of the
         * object those flags refer to.
         */
        public static class UserMapObjectInfoBean {

            /**
             * As with the other boolean fields, the setter is setLikesed and the getter is
             * isLikesed, following the JavaBeans form for booleans.
             */
            private boolean isLikesed;

            public boolean isLikesed() {
                return isLikesed;
            }

            public void setLikesed(boolean isLikesed) {
                this.isLikesed = isLikesed;
            }

            private boolean isAttentioned;

            public boolean isAttentioned() {
                return isAttentioned;
            }

            public void setAttentioned(boolean isAttentioned) {
                this.isAttentioned = isAttentioned;
            }

            private boolean isFavorited;

            public boolean isFavorited() {
                return isFavorited;
            }

            public void setFavorited(boolean isFavorited) {
                this.isFavorited = isFavorited;
            }

            /**
             * objectId names the object these flags belong to; it is not checked against the
             * item's own id.
             */
            private String objectId;

            public String getObjectId() {
                return objectId;
            }

            public void setObjectId(String objectId) {
                this.objectId = objectId;
            }
        }

        /**
         * Post-kind flags: long, trade and grab posts. All default to false, and nothing prevents
         * several from being true at once.
         */
        private boolean isLongBlog;

        public boolean isLongBlog() {
            return isLongBlog;
        }

        public void setLongBlog(boolean isLongBlog) {
            this.isLongBlog = isLongBlog;
        }

        private boolean isTradeBlog;

        public boolean isTradeBlog() {
            return isTradeBlog;
        }

        public void setTradeBlog(boolean isTradeBlog) {
            this.isTradeBlog = isTradeBlog;
        }

        private boolean isGrapBlog;

        public boolean isGrapBlog() {
            return isGrapBlog;
        }

        public void setGrapBlog(boolean isGrapBlog) {
            this.isGrapBlog = isGrapBlog;
        }

        /**
         * isTop and isPersonalTop are separate pin flags, so a post can carry either one, both or
         * neither.
         */
        private boolean isTop;

        public boolean isTop() {
            return isTop;
        }

        public void setTop(boolean isTop) {
            this.isTop = isTop;
        }

        private boolean isElite;

        public boolean isElite() {
            return isElite;
        }

        public void setElite(boolean isElite) {
            this.isElite = isElite;
        }

        private boolean isPersonalTop;

        public boolean isPersonalTop() {
            return isPersonalTop;
        }

        public void setPersonalTop(boolean isPersonalTop) {
            this.isPersonalTop = isPersonalTop;
        }

        /**
         * evaluationBrand is typed with the fully qualified feed.BlogBean.EvaluationBrandBean, so
         * the type can be used without an import.
         */
        private com.solvator.basiclib.net.model.newmodel.response.feed.BlogBean.EvaluationBrandBean evaluationBrand;

        public com.solvator.basiclib.net.model.newmodel.response.feed.BlogBean.EvaluationBrandBean getEvaluationBrand() {
            return evaluationBrand;
        }

        public void setEvaluationBrand(com.solvator.basiclib.net.model.newmodel.response.feed.BlogBean.EvaluationBrandBean evaluationBrand) {
            this.evaluationBrand = evaluationBrand;
        }
    }

    /**
     * The page's items in structured form; this list is null until set, not empty.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * totalCount is stored separately and is never computed from items.size(), so the two can
     * differ.
     */
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
