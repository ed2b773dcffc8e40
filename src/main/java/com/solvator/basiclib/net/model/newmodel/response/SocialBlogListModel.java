package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SocialBlogListModel {
    private String blogItem;
    private int eventCode;
    private int type;
    private String createTime;
    private String commentItem;
    private String id;
    private String files;
    private List<String> topics;
    private List<String> labels;
    private String userBaseInfo;
    private List<String> title;
    private String hotCommentInfo;
    private String intro;
    private String statisticsInfo;
    private String userMapObjectInfo;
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

    public static class ItemsBean {
        private String baseInfo;
        private double followersTotalProfit;
        private String followers;
        private List<String> followUserIds;
        private String symbolName;
        private int accountIndex;
        private int tradeType;
        private String volumn;
        private String brokerName;
        private double openPrice;
        private double profit;
        private String evaluationBroker;
        private int category;
        private String intro;
        private String userBaseInfo;
        private String blogItem;
        private int eventCode;
        private int type;
        private String createTime;
        private String commentItem;
        private String id;
        private FilesBean files;
        private List<String> topics;
        private List<String> labels;
        private List<String> title;
        private HotCommentInfoBean hotCommentInfo;
        private String statisticsInfo;
        private String userMapObjectInfo;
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

        public String getUserBaseInfo() {
            return userBaseInfo;
        }

        public void setUserBaseInfo(String userBaseInfo) {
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

        public FilesBean getFiles() {
            return files;
        }

        public void setFiles(FilesBean files) {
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

        public List<String> getTitle() {
            return title;
        }

        public void setTitle(List<String> title) {
            this.title = title;
        }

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

        public static class FilesBean {
            private String avatarUrl;
            private String avatarUrlThumbnail;
            private String imageUrl;
            private String imageUrlThumbnail;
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
        }

        public static class HotCommentInfoBean {
        }
    }
}
