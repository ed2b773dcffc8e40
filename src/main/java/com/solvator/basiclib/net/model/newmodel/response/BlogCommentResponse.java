/*
 * Models blog and comment records as plain data. The top-level class holds one entry whose
 * sub-records blogItem, commentItem and hotCommentInfo are kept as Strings. The nested ItemsBean
 * holds a richer entry: it adds trade, follower and action fields, and types those same three
 * sub-records as BlogItemBean, CommentItemBean and HotCommentInfoBean. CommentItemBean nests
 * UserMapObjectInfoBean, which holds one boolean flag. No method computes anything. Each getter
 * returns its field and each setter overwrites it. A field that is never set keeps its Java
 * default: null for Strings, lists and beans, 0 for int and double, false for boolean.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * Field names such as blogItem, commentItem and hotCommentInfo appear both here and in ItemsBean.
 * Here they are Strings, and ItemsBean's getters return beans, so code written against one shape
 * cannot call the other's accessors unchanged.
 */
public class BlogCommentResponse {
    /**
     * The total count is held as a String, not a number. A caller doing arithmetic must parse it
     * and handle null or non-numeric text itself.
     */
    private String totalCount;
    private String userBaseInfo;
    private String userId;
    /**
     * This is a primitive boolean, so a value that was never set reads as false and cannot be told
     * apart from an explicit false.
     */
    private boolean subscriptionStatus;
    /**
     * This is a primitive int, so a missing count reads as 0 rather than null.
     */
    private int likesCount;
    private String userMapObjectInfo;
    private String id;
    private String createTime;
    /**
     * The list getters return the stored reference itself. A caller that adds to or clears the
     * returned list changes this object's data. A list that was never set is null, not empty.
     */
    private List<String> files;
    private String body;
    private String blogItem;
    /**
     * eventCode, type, entityStatus and category are raw ints with no constants or range checks in
     * this class. Any meaning given to particular values belongs to the code that reads them.
     */
    private int eventCode;
    private int type;
    private String commentItem;
    private List<String> topics;
    private List<String> labels;
    /**
     * title is a list of Strings rather than a single String, so a caller showing one heading must
     * choose or join the elements.
     */
    private List<String> title;
    private String hotCommentInfo;
    private String intro;
    private String statisticsInfo;
    private int entityStatus;
    private String evaluationBroker;
    private int category;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getUserBaseInfo() {
        return userBaseInfo;
    }

    public void setUserBaseInfo(String userBaseInfo) {
        this.userBaseInfo = userBaseInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The boolean getter uses the is prefix. CommentItemBean below reads its own
     * subscriptionStatus through getSubscriptionStatus instead, so code moving between the two
     * types must call different method names.
     */
    public boolean isSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(boolean subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public String getUserMapObjectInfo() {
        return userMapObjectInfo;
    }

    public void setUserMapObjectInfo(String userMapObjectInfo) {
        this.userMapObjectInfo = userMapObjectInfo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<String> getFiles() {
        return files;
    }

    /**
     * Stores the caller's list without copying it, so later edits to that list show through
     * getFiles.
     */
    public void setFiles(List<String> files) {
        this.files = files;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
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

    public String getCommentItem() {
        return commentItem;
    }

    public void setCommentItem(String commentItem) {
        this.commentItem = commentItem;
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

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * This entry type holds every top-level field name, and adds extContent, actType, url, trade
     * fields and follower fields. Here blogItem, commentItem and hotCommentInfo are typed beans
     * instead of text, so one object can carry a whole feed row without further parsing.
     */
    public static class ItemsBean {
        private String extContent;
        private int actType;
        private String url;
        private String userId;
        private boolean subscriptionStatus;
        private String userMapObjectInfo;
        private String createTime;
        private int likesCount;
        private String body;
        private List<String> files;
        /**
         * As at the top level, totalCount is text while likesCount is an int, so the two counts
         * need different handling.
         */
        private String totalCount;
        /**
         * followersTotalProfit, openPrice and profit are doubles, so they carry binary
         * floating-point rounding. For example, 0.1 + 0.2 evaluates to 0.30000000000000004, so
         * display code may need to round or format them.
         */
        private double followersTotalProfit;
        /**
         * followers is one String while followUserIds is a list. Nothing here ties the list's size
         * to the followers value.
         */
        private String followers;
        private List<String> followUserIds;
        private String symbolName;
        /**
         * accountIndex and tradeType are ints with no checks here, so both read 0 when absent.
         */
        private int accountIndex;
        private int tradeType;
        /**
         * volumn is kept as a String, so no numeric validation happens on assignment.
         */
        private String volumn;
        private String brokerName;
        private double openPrice;
        private double profit;
        private String evaluationBroker;
        private int category;
        private String intro;
        /**
         * This is a typed bean, unlike the String field of the same name at the top level. It is
         * null until set, so callers must check it before reading nested fields.
         */
        private BlogItemBean blogItem;
        private int eventCode;
        private int type;
        /**
         * The nested comment is null when the item has no comment part. Each getter call on it
         * must be guarded.
         */
        private CommentItemBean commentItem;
        private List<String> topics;
        private List<String> labels;
        private List<String> title;
        /**
         * HotCommentInfoBean declares no fields, so an instance here carries no data beyond
         * whether it is present.
         */
        private HotCommentInfoBean hotCommentInfo;
        private String statisticsInfo;
        private int entityStatus;

        public String getExtContent() {
            return extContent;
        }

        public void setExtContent(String extContent) {
            this.extContent = extContent;
        }

        public int getActType() {
            return actType;
        }

        public void setActType(int actType) {
            this.actType = actType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public boolean isSubscriptionStatus() {
            return subscriptionStatus;
        }

        public void setSubscriptionStatus(boolean subscriptionStatus) {
            this.subscriptionStatus = subscriptionStatus;
        }

        public String getUserMapObjectInfo() {
            return userMapObjectInfo;
        }

        public void setUserMapObjectInfo(String userMapObjectInfo) {
            this.userMapObjectInfo = userMapObjectInfo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getLikesCount() {
            return likesCount;
        }

        public void setLikesCount(int likesCount) {
            this.likesCount = likesCount;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public List<String> getFiles() {
            return files;
        }

        public void setFiles(List<String> files) {
            this.files = files;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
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

        /**
         * Returns the nested bean itself, not a copy, so setters called on it change this item.
         */
        public BlogItemBean getBlogItem() {
            return blogItem;
        }

        public void setBlogItem(BlogItemBean blogItem) {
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

        public CommentItemBean getCommentItem() {
            return commentItem;
        }

        /**
         * Replaces the whole comment sub-object. Passing null clears it, and later readers must
         * handle that.
         */
        public void setCommentItem(CommentItemBean commentItem) {
            this.commentItem = commentItem;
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

        public List<String> getTitle() {
            return title;
        }

        public void setTitle(List<String> title) {
            this.title = title;
        }

        /**
         * Because the bean type has no accessors, the only useful check on the result is whether
         * it is null.
         */
        public HotCommentInfoBean getHotCommentInfo() {
            return hotCommentInfo;
        }

        public void setHotCommentInfo(HotCommentInfoBean hotCommentInfo) {
            this.hotCommentInfo = hotCommentInfo;
        }

        public String getStatisticsInfo() {
            return statisticsInfo;
        }

        public void setStatisticsInfo(String statisticsInfo) {
            this.statisticsInfo = statisticsInfo;
        }

        public int getEntityStatus() {
            return entityStatus;
        }

        public void setEntityStatus(int entityStatus) {
            this.entityStatus = entityStatus;
        }

        /**
         * Holds an item's blog part: evaluationBroker, category, intro and userBaseInfo. Its
         * userBaseInfo is a String, while CommentItemBean types its own userBaseInfo as a feed
         * bean, so the two are read differently.
         */
        public static class BlogItemBean {
            private String evaluationBroker;
            private int category;
            private String intro;
            private String userBaseInfo;

            public String getEvaluationBroker() {
                return evaluationBroker;
            }

            public void setEvaluationBroker(String evaluationBroker) {
                this.evaluationBroker = evaluationBroker;
            }

            /**
             * category is an int defaulting to 0, with no checks on the values it may hold.
             */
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

            public String getUserBaseInfo() {
                return userBaseInfo;
            }

            public void setUserBaseInfo(String userBaseInfo) {
                this.userBaseInfo = userBaseInfo;
            }
        }

        /**
         * The comment part of an item repeats several top-level names. Here it uses a typed
         * user-info bean, a typed UserMapObjectInfoBean and a list of FileBean where the outer
         * classes use Strings.
         */
        public static class CommentItemBean {
            /**
             * The type name is fully qualified because it lives in the feed subpackage, and this
             * file imports only java.util.List.
             */
            private com.solvator.basiclib.net.model.newmodel.response.feed.UserBaseInfoBean userBaseInfo;
            private String userId;
            private boolean subscriptionStatus;
            private int likesCount;
            private UserMapObjectInfoBean userMapObjectInfo;
            private String id;
            private String createTime;
            /**
             * The list holds FileBean objects from the feed subpackage rather than plain Strings,
             * unlike files on the enclosing classes.
             */
            private List<com.solvator.basiclib.net.model.newmodel.response.feed.FileBean> files;
            /**
             * totalCount is text here as well, while likesCount just above is an int.
             */
            private String totalCount;
            private String body;

            public com.solvator.basiclib.net.model.newmodel.response.feed.UserBaseInfoBean getUserBaseInfo() {
                return userBaseInfo;
            }

            public void setUserBaseInfo(com.solvator.basiclib.net.model.newmodel.response.feed.UserBaseInfoBean userBaseInfo) {
                this.userBaseInfo = userBaseInfo;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            /**
             * This boolean is read with a get prefix, unlike isSubscriptionStatus on ItemsBean, so
             * callers must use this exact name.
             */
            public boolean getSubscriptionStatus() {
                return subscriptionStatus;
            }

            public void setSubscriptionStatus(boolean subscriptionStatus) {
                this.subscriptionStatus = subscriptionStatus;
            }

            public int getLikesCount() {
                return likesCount;
            }

            public void setLikesCount(int likesCount) {
                this.likesCount = likesCount;
            }

            /**
             * Returns the nested bean or null, so reading its flag needs a null check first.
             */
            public UserMapObjectInfoBean getUserMapObjectInfo() {
                return userMapObjectInfo;
            }

            public void setUserMapObjectInfo(UserMapObjectInfoBean userMapObjectInfo) {
                this.userMapObjectInfo = userMapObjectInfo;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public List<com.solvator.basiclib.net.model.newmodel.response.feed.FileBean> getFiles() {
                return files;
            }

            public void setFiles(List<com.solvator.basiclib.net.model.newmodel.response.feed.FileBean> files) {
                this.files = files;
            }

            public String getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(String totalCount) {
                this.totalCount = totalCount;
            }

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            /**
             * Wraps a single boolean that reads false until setLikesed is called.
             */
            public static class UserMapObjectInfoBean {
                private boolean isLikesed;

                /**
                 * The getter keeps the field's is prefix. The accessor pair is therefore isLikesed
                 * and setLikesed, not a get/set pair built on the full field name.
                 */
                public boolean isLikesed() {
                    return isLikesed;
                }

                /**
                 * The parameter is capitalised, but it is an ordinary local variable. The this
                 * qualifier is what makes the assignment reach the field.
                 */
                public void setLikesed(boolean Likesed) {
                    this.isLikesed = Likesed;
                }
            }
        }

        /**
         * This class declares no fields or methods. An instance shows only presence, so callers
         * can test hotCommentInfo for null but cannot read anything from it.
         */
        public static class HotCommentInfoBean {
        }
    }
}
