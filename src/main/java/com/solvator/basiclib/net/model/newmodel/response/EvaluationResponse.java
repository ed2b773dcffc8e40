package com.solvator.basiclib.net.model.newmodel.response;

public class EvaluationResponse {
    private String items;
    private BrandStatisticsOutputBean brandStatisticsOutput;

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public BrandStatisticsOutputBean getBrandStatisticsOutput() {
        return brandStatisticsOutput;
    }

    public void setBrandStatisticsOutput(BrandStatisticsOutputBean brandStatisticsOutput) {
        this.brandStatisticsOutput = brandStatisticsOutput;
    }

    public static class BrandStatisticsOutputBean {

        private double evaluationAvgScore;

        public double getEvaluationAvgScore() {
            return evaluationAvgScore;
        }

        public void setEvaluationAvgScore(double evaluationAvgScore) {
            this.evaluationAvgScore = evaluationAvgScore;
        }

        private String totalCount;

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }
    }
}
