package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class MicroBlogModelSocial {
    private int blogId;
    private UserInfoBean userInfo;
    private long bannedId;
    private List<LabelsBean> labels;
    private int rightsStatus;
    private List<FilesBean> files;
    private String evaluationBrand;
    private String blogBody;
    private String createTime;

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

    public long getBannedId() {
        return bannedId;
    }

    public void setBannedId(long bannedId) {
        this.bannedId = bannedId;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    public int getRightsStatus() {
        return rightsStatus;
    }

    public void setRightsStatus(int rightsStatus) {
        this.rightsStatus = rightsStatus;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    public String getEvaluationBrand() {
        return evaluationBrand;
    }

    public void setEvaluationBrand(String evaluationBrand) {
        this.evaluationBrand = evaluationBrand;
    }

    public String getBlogBody() {
        return blogBody;
    }

    public void setBlogBody(String blogBody) {
        this.blogBody = blogBody;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public static class FilesBean {
        private String imageUrlThumbnail;
        private boolean isVideo;

        public String getImageUrlThumbnail() {
            return imageUrlThumbnail;
        }

        public void setImageUrlThumbnail(String imageUrlThumbnail) {
            this.imageUrlThumbnail = imageUrlThumbnail;
        }

        public boolean isIsVideo() {
            return isVideo;
        }

        public void setIsVideo(boolean isVideo) {
            this.isVideo = isVideo;
        }
    }

    public static class LabelsBean {
    }

    // The blog as the chat's share card reads it.
    private boolean isTradeBlog;
    private boolean isLongBlog;
    private int commentCount;
    private int praiseCount;
    private String title;
    private OrderDynamicBean orderDynamic;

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

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public OrderDynamicBean getOrderDynamic() {
        return orderDynamic;
    }

    public void setOrderDynamic(OrderDynamicBean orderDynamic) {
        this.orderDynamic = orderDynamic;
    }

    public static class UserInfoBean {
        private int userId;
        private String userName;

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

    public static class OrderDynamicBean {
        private String symbolName;
        private double followersTotalProfit;
        private int followers;
        private int accountIndex;
        private String mt4Account;
        private double volumn;
        private String brokerName;
        private String openPriceText;
        private String closePriceText;
        private double profit;
        private String tradeId;

        public String getSymbolName() {
            return symbolName;
        }

        public void setSymbolName(String symbolName) {
            this.symbolName = symbolName;
        }

        public double getFollowersTotalProfit() {
            return followersTotalProfit;
        }

        public void setFollowersTotalProfit(double followersTotalProfit) {
            this.followersTotalProfit = followersTotalProfit;
        }

        public int getFollowers() {
            return followers;
        }

        public void setFollowers(int followers) {
            this.followers = followers;
        }

        public int getAccountIndex() {
            return accountIndex;
        }

        public void setAccountIndex(int accountIndex) {
            this.accountIndex = accountIndex;
        }

        public String getMt4Account() {
            return mt4Account;
        }

        public void setMt4Account(String mt4Account) {
            this.mt4Account = mt4Account;
        }

        public double getVolumn() {
            return volumn;
        }

        public void setVolumn(double volumn) {
            this.volumn = volumn;
        }

        public String getBrokerName() {
            return brokerName;
        }

        public void setBrokerName(String brokerName) {
            this.brokerName = brokerName;
        }

        public String getOpenPriceText() {
            return openPriceText;
        }

        public void setOpenPriceText(String openPriceText) {
            this.openPriceText = openPriceText;
        }

        public String getClosePriceText() {
            return closePriceText;
        }

        public void setClosePriceText(String closePriceText) {
            this.closePriceText = closePriceText;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public String getTradeId() {
            return tradeId;
        }

        public void setTradeId(String tradeId) {
            this.tradeId = tradeId;
        }
    }
}
