/*
 * Plain data holder whose nested beans separate brand identity (ids and name) from brand scoring.
 * Each accessor only reads or replaces one field. Nothing here links the nested objects to one
 * another, and each is null until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.newmodel.response.feed.BlogBean;

/**
 * One exposed brand: its info, avatar, statistics and latest evaluation blog.
 */
public class BrandExposureItem {
    private BrandInfoBean brandInfo;
    private String avatarThumbnail;
    private BrandStatisticsBean brandStatistics;
    /**
     * This uses the feed subpackage's BlogBean, imported above, rather than a blog type from this
     * package.
     */
    private BlogBean latestEvaluationBrandBlog;

    public BrandInfoBean getBrandInfo() {
        return brandInfo;
    }

    public void setBrandInfo(BrandInfoBean brandInfo) {
        this.brandInfo = brandInfo;
    }

    public String getAvatarThumbnail() {
        return avatarThumbnail;
    }

    public void setAvatarThumbnail(String avatarThumbnail) {
        this.avatarThumbnail = avatarThumbnail;
    }

    public BrandStatisticsBean getBrandStatistics() {
        return brandStatistics;
    }

    public void setBrandStatistics(BrandStatisticsBean brandStatistics) {
        this.brandStatistics = brandStatistics;
    }

    public BlogBean getLatestEvaluationBrandBlog() {
        return latestEvaluationBrandBlog;
    }

    public void setLatestEvaluationBrandBlog(BlogBean latestEvaluationBrandBlog) {
        this.latestEvaluationBrandBlog = latestEvaluationBrandBlog;
    }

    public static class BrandInfoBean {
        /**
         * brandInfoId is a long while brandUserId is an int, so the two ids have different ranges.
         * For example, 3000000000 fits the first but overflows the second's maximum of 2147483647.
         */
        private long brandInfoId;
        private String brandName;
        private int brandUserId;

        public long getBrandInfoId() {
            return brandInfoId;
        }

        public void setBrandInfoId(long brandInfoId) {
            this.brandInfoId = brandInfoId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public int getBrandUserId() {
            return brandUserId;
        }

        public void setBrandUserId(int brandUserId) {
            this.brandUserId = brandUserId;
        }
    }

    public static class BrandStatisticsBean {
        /**
         * The average score is a double with no rounding applied here. Display code decides how
         * many decimals to show.
         */
        private double evaluationAvgScore;

        public double getEvaluationAvgScore() {
            return evaluationAvgScore;
        }

        public void setEvaluationAvgScore(double evaluationAvgScore) {
            this.evaluationAvgScore = evaluationAvgScore;
        }
    }
}
