/*
 * Holds a page of comment items, reusing SocialBlogListModel.ItemsBean from this package.
 * Alongside the items it carries a total count, an average evaluation score and two user counts.
 * Fields sit just above their accessor pairs.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class BrandTopCommentResponse {

    /**
     * The counts in this class are Strings, not numbers, so a caller must parse them and handle
     * null or non-numeric text.
     */
    private String totalCount;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * The average score is a double and reads 0.0 until set, which is indistinguishable from a
     * real zero average.
     */
    private double evaluationBrokerUserAvgScore;

    public double getEvaluationBrokerUserAvgScore() {
        return evaluationBrokerUserAvgScore;
    }

    public void setEvaluationBrokerUserAvgScore(double evaluationBrokerUserAvgScore) {
        this.evaluationBrokerUserAvgScore = evaluationBrokerUserAvgScore;
    }

    private String evaluationBrokerUserCount;

    public String getEvaluationBrokerUserCount() {
        return evaluationBrokerUserCount;
    }

    public void setEvaluationBrokerUserCount(String evaluationBrokerUserCount) {
        this.evaluationBrokerUserCount = evaluationBrokerUserCount;
    }

    /**
     * The type is written as java.util.List because this file has no import for it.
     */
    private java.util.List<SocialBlogListModel.ItemsBean> items;

    public java.util.List<SocialBlogListModel.ItemsBean> getItems() {
        return items;
    }

    public void setItems(java.util.List<SocialBlogListModel.ItemsBean> items) {
        this.items = items;
    }

    private String recommendBrokerUserCount;

    public String getRecommendBrokerUserCount() {
        return recommendBrokerUserCount;
    }

    public void setRecommendBrokerUserCount(String recommendBrokerUserCount) {
        this.recommendBrokerUserCount = recommendBrokerUserCount;
    }
}
