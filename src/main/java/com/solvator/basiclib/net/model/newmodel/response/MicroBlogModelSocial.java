package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class MicroBlogModelSocial {
    private int blogId;
    private UserInfoBean userInfo;
    private long bannedId;
    private List<LabelsBean> labels;
    private int rightsStatus;
    private List<FilesBean> files;
    private EvaluationBrandBean evaluationBrand;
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

    public EvaluationBrandBean getEvaluationBrand() {
        return evaluationBrand;
    }

    public void setEvaluationBrand(EvaluationBrandBean evaluationBrand) {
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
        private String imageUrl;
        private String contentType;
        private int extType;
        private String extContent;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public int getExtType() {
            return extType;
        }

        public void setExtType(int extType) {
            this.extType = extType;
        }

        public String getExtContent() {
            return extContent;
        }

        public void setExtContent(String extContent) {
            this.extContent = extContent;
        }
    }

    public static class LabelsBean {
        private String id;
        private int labelType;
        private String name;
        private String userId;
        private boolean isSelected;
        private boolean isOaAdd;
        private boolean isLabelTop;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getLabelType() {
            return labelType;
        }

        public void setLabelType(int labelType) {
            this.labelType = labelType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public boolean isOaAdd() {
            return isOaAdd;
        }

        public void setOaAdd(boolean isOaAdd) {
            this.isOaAdd = isOaAdd;
        }

        public boolean isLabelTop() {
            return isLabelTop;
        }

        public void setLabelTop(boolean isLabelTop) {
            this.isLabelTop = isLabelTop;
        }
    }

    private String title;
    private String langBlog;
    private boolean isLongBlog;
    private boolean isTradeBlog;
    private boolean isPersonalTop;
    private boolean isBanned;
    private boolean isNotRecommended;
    private int commentCount;
    private int praiseCount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLangBlog() {
        return langBlog;
    }

    public void setLangBlog(String langBlog) {
        this.langBlog = langBlog;
    }

    public boolean isIsLongBlog() {
        return isLongBlog;
    }

    public boolean isLongBlog() {
        return isLongBlog;
    }

    public void setIsLongBlog(boolean isLongBlog) {
        this.isLongBlog = isLongBlog;
    }

    public boolean isIsTradeBlog() {
        return isTradeBlog;
    }

    public boolean isTradeBlog() {
        return isTradeBlog;
    }

    public void setIsTradeBlog(boolean isTradeBlog) {
        this.isTradeBlog = isTradeBlog;
    }

    public boolean isPersonalTop() {
        return isPersonalTop;
    }

    public void setPersonalTop(boolean isPersonalTop) {
        this.isPersonalTop = isPersonalTop;
    }

    public boolean isBanned() {
        return isBanned;
    }

    public void setBanned(boolean isBanned) {
        this.isBanned = isBanned;
    }

    public boolean isNotRecommended() {
        return isNotRecommended;
    }

    public void setNotRecommended(boolean isNotRecommended) {
        this.isNotRecommended = isNotRecommended;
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

    public static class UserInfoBean {
        private int userId;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
