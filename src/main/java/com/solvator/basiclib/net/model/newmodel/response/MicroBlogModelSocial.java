package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class MicroBlogModelSocial {
    private int blogId;
    private String userInfo;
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

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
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
    }

    public static class LabelsBean {
    }
}
