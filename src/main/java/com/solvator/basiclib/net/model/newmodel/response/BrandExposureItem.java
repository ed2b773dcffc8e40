package com.solvator.basiclib.net.model.newmodel.response;

public class BrandExposureItem {
    private String brandInfo;
    private String avatarThumbnail;
    private String brandStatistics;
    private String latestEvaluationBrandBlog;

    public String getBrandInfo() {
        return brandInfo;
    }

    public void setBrandInfo(String brandInfo) {
        this.brandInfo = brandInfo;
    }

    public String getAvatarThumbnail() {
        return avatarThumbnail;
    }

    public void setAvatarThumbnail(String avatarThumbnail) {
        this.avatarThumbnail = avatarThumbnail;
    }

    public String getBrandStatistics() {
        return brandStatistics;
    }

    public void setBrandStatistics(String brandStatistics) {
        this.brandStatistics = brandStatistics;
    }

    public String getLatestEvaluationBrandBlog() {
        return latestEvaluationBrandBlog;
    }

    public void setLatestEvaluationBrandBlog(String latestEvaluationBrandBlog) {
        this.latestEvaluationBrandBlog = latestEvaluationBrandBlog;
    }
}
