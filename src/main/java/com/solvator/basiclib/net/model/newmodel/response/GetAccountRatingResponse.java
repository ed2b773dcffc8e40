package com.solvator.basiclib.net.model.newmodel.response;

public class GetAccountRatingResponse {
    private GradeScoreBean gradeScore;
    private String lowerPartialStdDev;
    private double maxDrawdown;
    private double fundSize;
    private double nonluckyProfitRoi;
    private double timeWeightedRoi;

    public GradeScoreBean getGradeScore() {
        return gradeScore;
    }

    public void setGradeScore(GradeScoreBean gradeScore) {
        this.gradeScore = gradeScore;
    }

    public String getLowerPartialStdDev() {
        return lowerPartialStdDev;
    }

    public void setLowerPartialStdDev(String lowerPartialStdDev) {
        this.lowerPartialStdDev = lowerPartialStdDev;
    }

    public double getMaxDrawdown() {
        return maxDrawdown;
    }

    public void setMaxDrawdown(double maxDrawdown) {
        this.maxDrawdown = maxDrawdown;
    }

    public double getFundSize() {
        return fundSize;
    }

    public void setFundSize(double fundSize) {
        this.fundSize = fundSize;
    }

    public double getNonluckyProfitRoi() {
        return nonluckyProfitRoi;
    }

    public void setNonluckyProfitRoi(double nonluckyProfitRoi) {
        this.nonluckyProfitRoi = nonluckyProfitRoi;
    }

    public double getTimeWeightedRoi() {
        return timeWeightedRoi;
    }

    public void setTimeWeightedRoi(double timeWeightedRoi) {
        this.timeWeightedRoi = timeWeightedRoi;
    }

    public static class GradeScoreBean {
        private double gradeScore;
        private String lowerPartialStdDev;
        private double maxDrawdown;
        private double fundSize;
        private double nonluckyProfitRoi;
        private double timeWeightedRoi;

        public double getGradeScore() {
            return gradeScore;
        }

        public void setGradeScore(double gradeScore) {
            this.gradeScore = gradeScore;
        }

        public String getLowerPartialStdDev() {
            return lowerPartialStdDev;
        }

        public void setLowerPartialStdDev(String lowerPartialStdDev) {
            this.lowerPartialStdDev = lowerPartialStdDev;
        }

        public double getMaxDrawdown() {
            return maxDrawdown;
        }

        public void setMaxDrawdown(double maxDrawdown) {
            this.maxDrawdown = maxDrawdown;
        }

        public double getFundSize() {
            return fundSize;
        }

        public void setFundSize(double fundSize) {
            this.fundSize = fundSize;
        }

        public double getNonluckyProfitRoi() {
            return nonluckyProfitRoi;
        }

        public void setNonluckyProfitRoi(double nonluckyProfitRoi) {
            this.nonluckyProfitRoi = nonluckyProfitRoi;
        }

        public double getTimeWeightedRoi() {
            return timeWeightedRoi;
        }

        public void setTimeWeightedRoi(double timeWeightedRoi) {
            this.timeWeightedRoi = timeWeightedRoi;
        }
    }
}
