/*
 * Holds one blog record as plain mutable state: each field has a getter that returns it as stored
 * and a setter that replaces it, with no checks, copies or derived values. The nested beans group
 * the blog's counts, the reader's relation, a brand evaluation and a shared trade. Files, labels,
 * hot comments and liking users are lists of the sibling beans. A field never set keeps its Java
 * default: null for strings, lists and nested beans, 0 for numbers and false for flags. Readers
 * must null-check before walking a list or a nested object.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

import java.util.List;

/**
 * A blog as the feeds send it: ids, texts, media, labels, hot comments, counts, author and the reader's relation to it.
 */
public class BlogBean {
    /**
     * Kept as a String here, unlike the int ids of RelatedThemeResponse and RecommendTabBean, so
     * code that moves ids between these beans has to convert them.
     */
    private String id;
    /**
     * A bare int code with no constants in this class; it reads 0 when never set, which callers
     * cannot tell apart from a sent 0.
     */
    private int contentType;
    /**
     * title, intro and blogBody are separate strings; none is derived from another here, and each
     * is null when unset.
     */
    private String title;
    private String intro;
    private String blogBody;
    /**
     * cover and coverThumbnail are kept as given; nothing here falls back from one to the other
     * when either is null.
     */
    private String cover;
    private String coverThumbnail;
    /**
     * originalSite and originalUrl are plain strings with no format check.
     */
    private String originalSite;
    private String originalUrl;
    /**
     * Kept as the raw string with no parsing; the createTimeDesc string near the end of the class
     * is a separate field, and neither is computed from the other here.
     */
    private String createTime;
    /**
     * openMode, entityStatus and category are bare int codes, each 0 when unset; the accessors for
     * entityStatus sit at the end of the outer class rather than in field order.
     */
    private int openMode;
    private int entityStatus;
    private int category;
    /**
     * The five flags keep their is prefix, so their setters are setIsEvent, setIsTop and so on,
     * and the long-blog getter is isIsLongBlog; code that reads or sets them by name must use
     * these forms. Each flag is false when unset.
     */
    private boolean isEvent;
    private boolean isTop;
    private boolean isElite;
    private boolean isPersonalTop;
    private boolean isTradeBlog;
    private boolean isLongBlog;
    /**
     * Null, not an empty list, when unset, so loops over the attachments need a null check first.
     */
    private List<FileBean> files;
    private List<LabelBean> labels;
    /**
     * Each entry is a full CommentInfoBean with its own author and attachments.
     */
    private List<CommentInfoBean> hotCommentInfo;
    private StatisticsInfoBean statisticsInfo;
    /**
     * Held apart from statisticsInfo.likeCount; nothing here keeps the list size and the count in
     * step, so a like change has to update both.
     */
    private List<UserBaseInfoBean> likesUserInfos;
    private UserBaseInfoBean userBaseInfo;
    /**
     * Null until set; when the reader likes or saves the blog, this object and the counts in
     * statisticsInfo are updated separately, as no method links them.
     */
    private UserMapObjectInfoBean userMapObjectInfo;
    /**
     * Null when the blog carries no evaluation, so check it before reading the brand or score.
     */
    private EvaluationBrandBean evaluationBrand;
    /**
     * Null unless set; read it only after a null check.
     */
    private OrderDynamicBean orderDynamic;
    /**
     * items is a single String here and totalCount a plain int; although SocialFeedPageResponse
     * uses the same names for its page fields, nothing here ties totalCount to the size of any
     * list.
     */
    private String items;
    private int totalCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getBlogBody() {
        return blogBody;
    }

    public void setBlogBody(String blogBody) {
        this.blogBody = blogBody;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCoverThumbnail() {
        return coverThumbnail;
    }

    public void setCoverThumbnail(String coverThumbnail) {
        this.coverThumbnail = coverThumbnail;
    }

    public String getOriginalSite() {
        return originalSite;
    }

    public void setOriginalSite(String originalSite) {
        this.originalSite = originalSite;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getOpenMode() {
        return openMode;
    }

    public void setOpenMode(int openMode) {
        this.openMode = openMode;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public boolean isEvent() {
        return isEvent;
    }

    public void setIsEvent(boolean isEvent) {
        this.isEvent = isEvent;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public boolean isElite() {
        return isElite;
    }

    public void setIsElite(boolean isElite) {
        this.isElite = isElite;
    }

    public boolean isPersonalTop() {
        return isPersonalTop;
    }

    public void setIsPersonalTop(boolean isPersonalTop) {
        this.isPersonalTop = isPersonalTop;
    }

    public boolean isTradeBlog() {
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

    /**
     * Returns the stored list itself, not a copy, so a caller that sorts or trims it changes this
     * blog's data.
     */
    public List<FileBean> getFiles() {
        return files;
    }

    public void setFiles(List<FileBean> files) {
        this.files = files;
    }

    public List<LabelBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelBean> labels) {
        this.labels = labels;
    }

    public List<CommentInfoBean> getHotCommentInfo() {
        return hotCommentInfo;
    }

    public void setHotCommentInfo(List<CommentInfoBean> hotCommentInfo) {
        this.hotCommentInfo = hotCommentInfo;
    }

    public StatisticsInfoBean getStatisticsInfo() {
        return statisticsInfo;
    }

    public void setStatisticsInfo(StatisticsInfoBean statisticsInfo) {
        this.statisticsInfo = statisticsInfo;
    }

    public List<UserBaseInfoBean> getLikesUserInfos() {
        return likesUserInfos;
    }

    public void setLikesUserInfos(List<UserBaseInfoBean> likesUserInfos) {
        this.likesUserInfos = likesUserInfos;
    }

    public UserBaseInfoBean getUserBaseInfo() {
        return userBaseInfo;
    }

    public void setUserBaseInfo(UserBaseInfoBean userBaseInfo) {
        this.userBaseInfo = userBaseInfo;
    }

    public UserMapObjectInfoBean getUserMapObjectInfo() {
        return userMapObjectInfo;
    }

    public void setUserMapObjectInfo(UserMapObjectInfoBean userMapObjectInfo) {
        this.userMapObjectInfo = userMapObjectInfo;
    }

    public EvaluationBrandBean getEvaluationBrand() {
        return evaluationBrand;
    }

    public void setEvaluationBrand(EvaluationBrandBean evaluationBrand) {
        this.evaluationBrand = evaluationBrand;
    }

    public OrderDynamicBean getOrderDynamic() {
        return orderDynamic;
    }

    public void setOrderDynamic(OrderDynamicBean orderDynamic) {
        this.orderDynamic = orderDynamic;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getEntityStatus() {
        return entityStatus;
    }

    public void setEntityStatus(int entityStatus) {
        this.entityStatus = entityStatus;
    }

    /**
     * Counts of the blog: reward total, likes and comments.
     */
    public static class StatisticsInfoBean {
        /**
         * Kept as a double, so sums of amounts can pick up binary rounding (0.1 + 0.2 gives
         * 0.30000000000000004); round or format before display.
         */
        private double rewardAmount;
        /**
         * likeCount and commentCount are plain ints, not derived from the sizes of likesUserInfos
         * or hotCommentInfo, and they read 0 when unset.
         */
        private int likeCount;
        private int commentCount;

        public double getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(double rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }
    }

    /**
     * The reader's relation to the blog: follows the author, liked it, saved it.
     */
    public static class UserMapObjectInfoBean {
        /**
         * The three flags read false when unset, so a relation object that arrives without them
         * shows as not followed, not liked and not saved; a missing relation object is null
         * instead and must be checked first.
         */
        private boolean isAttentioned;
        private boolean isLikesed;
        private boolean isFavorited;

        public boolean isAttentioned() {
            return isAttentioned;
        }

        public void setIsAttentioned(boolean isAttentioned) {
            this.isAttentioned = isAttentioned;
        }

        public boolean isLikesed() {
            return isLikesed;
        }

        public void setIsLikesed(boolean isLikesed) {
            this.isLikesed = isLikesed;
        }

        public boolean isFavorited() {
            return isFavorited;
        }

        public void setIsFavorited(boolean isFavorited) {
            this.isFavorited = isFavorited;
        }
    }

    /**
     * The brand evaluation a blog carries: the brand, the kind of evaluation (1 stars, 2 recommend) and its score.
     */
    public static class EvaluationBrandBean {
        /**
         * brandId and brandUserId are ints here, while BrandInfoBean keeps brandInfoId and
         * brandUserId as Strings, so matching a brand across the two needs a conversion.
         */
        private int brandId;
        private int brandUserId;
        private String brandName;
        private int brokerId;
        private int userType;
        private int evaluationType;
        /**
         * evaluationCount is an int and score a double; neither is computed from the other here.
         */
        private int evaluationCount;
        private double score;

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public int getBrandUserId() {
            return brandUserId;
        }

        public void setBrandUserId(int brandUserId) {
            this.brandUserId = brandUserId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public int getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(int brokerId) {
            this.brokerId = brokerId;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getEvaluationType() {
            return evaluationType;
        }

        public void setEvaluationType(int evaluationType) {
            this.evaluationType = evaluationType;
        }

        public int getEvaluationCount() {
            return evaluationCount;
        }

        public void setEvaluationCount(int evaluationCount) {
            this.evaluationCount = evaluationCount;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        /**
         * standardLots belongs to this evaluation bean even though it is declared after the
         * accessors; the trade bean below has no such field and keeps its size in volumn.
         */
        private double standardLots;

        public double getStandardLots() {
            return standardLots;
        }

        public void setStandardLots(double standardLots) {
            this.standardLots = standardLots;
        }
    }

    /**
     * A trade shared as a blog: symbol, side, lots, prices, profit and its followers.
     */
    public static class OrderDynamicBean {
        /**
         * followersTotalProfit is a double, followers a String and followUserIds a list; nothing
         * here keeps the three consistent with one another.
         */
        private double followersTotalProfit;
        private String followers;
        private List<String> followUserIds;
        private String symbolName;
        private int accountIndex;
        /**
         * accountIndex and tradeType are bare int codes, each 0 when unset.
         */
        private int tradeType;
        /**
         * A String, while openPrice and profit are doubles, so any arithmetic with the volume
         * needs a parse first, and that parse can fail on text the source sends.
         */
        private String volumn;
        private String brokerName;
        private double openPrice;
        private double profit;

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
    }

    /**
     * Belongs to the outer BlogBean despite sitting after the nested classes; it reads null when
     * unset.
     */
    private String createTimeDesc;

    public String getCreateTimeDesc() {
        return createTimeDesc;
    }

    public void setCreateTimeDesc(String createTimeDesc) {
        this.createTimeDesc = createTimeDesc;
    }
}
