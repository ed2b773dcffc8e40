package com.solvator.basiclib.net.model.newmodel.response.feed;

import java.util.List;

public class BlogBean {
    private String evaluationBrand;
    private String id;
    private int contentType;
    private List<String> files;
    private LabelsBean labels;
    private String hotCommentInfo;
    private String intro;
    private String cover;
    private String title;
    private String coverThumbnail;
    private String originalSite;
    private String originalUrl;
    private String createTime;
    private String statisticsInfo;
    private List<String> likesUserInfos;
    private String userBaseInfo;
    private String userMapObjectInfo;
    private int openMode;
    private String items;
    private int totalCount;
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

    public String getEvaluationBrand() {
        return evaluationBrand;
    }

    public void setEvaluationBrand(String evaluationBrand) {
        this.evaluationBrand = evaluationBrand;
    }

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

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public LabelsBean getLabels() {
        return labels;
    }

    public void setLabels(LabelsBean labels) {
        this.labels = labels;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getStatisticsInfo() {
        return statisticsInfo;
    }

    public void setStatisticsInfo(String statisticsInfo) {
        this.statisticsInfo = statisticsInfo;
    }

    public List<String> getLikesUserInfos() {
        return likesUserInfos;
    }

    public void setLikesUserInfos(List<String> likesUserInfos) {
        this.likesUserInfos = likesUserInfos;
    }

    public String getUserBaseInfo() {
        return userBaseInfo;
    }

    public void setUserBaseInfo(String userBaseInfo) {
        this.userBaseInfo = userBaseInfo;
    }

    public String getUserMapObjectInfo() {
        return userMapObjectInfo;
    }

    public void setUserMapObjectInfo(String userMapObjectInfo) {
        this.userMapObjectInfo = userMapObjectInfo;
    }

    public int getOpenMode() {
        return openMode;
    }

    public void setOpenMode(int openMode) {
        this.openMode = openMode;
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

    public static class HotBean {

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
    }

    public static class LabelsBean {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class OrderDynamicBean {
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

    public static class TopicsBean {
    }
}
