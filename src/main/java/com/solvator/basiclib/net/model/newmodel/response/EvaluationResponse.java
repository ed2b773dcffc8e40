/*
 * Pairs a list of BlogBean items with a nested block of brand statistics, the average evaluation
 * score and a total count, so one response can feed both a list and a summary.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.newmodel.response.feed.BlogBean;

import java.util.List;

public class EvaluationResponse {
    private List<BlogBean> items;
    private BrandStatisticsOutputBean brandStatisticsOutput;

    public List<BlogBean> getItems() {
        return items;
    }

    public void setItems(List<BlogBean> items) {
        this.items = items;
    }

    public BrandStatisticsOutputBean getBrandStatisticsOutput() {
        return brandStatisticsOutput;
    }

    public void setBrandStatisticsOutput(BrandStatisticsOutputBean brandStatisticsOutput) {
        this.brandStatisticsOutput = brandStatisticsOutput;
    }

    /**
     * Static nested, so it can be built and filled without any enclosing EvaluationResponse
     * instance.
     */
    public static class BrandStatisticsOutputBean {

        private double evaluationAvgScore;

        public double getEvaluationAvgScore() {
            return evaluationAvgScore;
        }

        public void setEvaluationAvgScore(double evaluationAvgScore) {
            this.evaluationAvgScore = evaluationAvgScore;
        }

        /**
         * Kept as text, unlike the numeric average above, so a caller must parse it before any
         * arithmetic.
         */
        private String totalCount;

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }
    }
}
