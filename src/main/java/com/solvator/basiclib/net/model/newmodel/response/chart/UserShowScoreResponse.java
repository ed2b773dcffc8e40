/*
 * Carries a grade score, six measures and a change value for each measure, plus a dated history of
 * grade scores in charts. The same thirteen values appear twice, as top-level fields and inside
 * OverviewBean, and nothing copies values between the two, so code must read the level that was
 * actually filled. Every value is a double that defaults to 0.0, so an unset value cannot be told
 * apart from a real zero.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class UserShowScoreResponse {
    /**
     * Null until set; if only the top-level fields were filled, getOverview() returns null while
     * getMaxDrawdown() still returns a value.
     */
    private OverviewBean overview;
    /**
     * The history of grade scores over time; each entry holds a score and a createTime text.
     */
    private List<ChartsBean> charts;
    /**
     * These six measures pair by name with the six Change fields below: lowerPartialStdDev with
     * lowerPartialStdDevChange, maxDrawdown with maxDrawdownChange, and so on.
     */
    private double lowerPartialStdDev;
    private double maxDrawdown;
    private double fundSize;
    private double nonluckyProfitRoi;
    private double timeWeightedRoi;
    private double accessAdvantage;
    /**
     * Each Change field is a stored double, not computed from its measure; for example, setting
     * maxDrawdown to 0.2 leaves maxDrawdownChange at 0.0 unless it is set as well.
     */
    private double lowerPartialStdDevChange;
    private double maxDrawdownChange;
    private double fundSizeChange;
    private double nonluckyProfitRoiChange;
    private double timeWeightedRoiChange;
    private double accessAdvantageChange;
    /**
     * Stored as given; no method here derives it from the six measures.
     */
    private double gradeScore;

    public OverviewBean getOverview() {
        return overview;
    }

    /**
     * Replacing the overview leaves the top-level fields untouched; for example, after setOverview
     * with a gradeScore of 80, getGradeScore() on this object still returns 0.0 until
     * setGradeScore is called.
     */
    public void setOverview(OverviewBean overview) {
        this.overview = overview;
    }

    public List<ChartsBean> getCharts() {
        return charts;
    }

    public void setCharts(List<ChartsBean> charts) {
        this.charts = charts;
    }

    /**
     * A top-level getter that reads this object's own field, not the one in overview.
     */
    public double getLowerPartialStdDev() {
        return lowerPartialStdDev;
    }

    public void setLowerPartialStdDev(double lowerPartialStdDev) {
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

    public double getAccessAdvantage() {
        return accessAdvantage;
    }

    public void setAccessAdvantage(double accessAdvantage) {
        this.accessAdvantage = accessAdvantage;
    }

    public double getLowerPartialStdDevChange() {
        return lowerPartialStdDevChange;
    }

    public void setLowerPartialStdDevChange(double lowerPartialStdDevChange) {
        this.lowerPartialStdDevChange = lowerPartialStdDevChange;
    }

    public double getMaxDrawdownChange() {
        return maxDrawdownChange;
    }

    public void setMaxDrawdownChange(double maxDrawdownChange) {
        this.maxDrawdownChange = maxDrawdownChange;
    }

    public double getFundSizeChange() {
        return fundSizeChange;
    }

    public void setFundSizeChange(double fundSizeChange) {
        this.fundSizeChange = fundSizeChange;
    }

    public double getNonluckyProfitRoiChange() {
        return nonluckyProfitRoiChange;
    }

    public void setNonluckyProfitRoiChange(double nonluckyProfitRoiChange) {
        this.nonluckyProfitRoiChange = nonluckyProfitRoiChange;
    }

    public double getTimeWeightedRoiChange() {
        return timeWeightedRoiChange;
    }

    public void setTimeWeightedRoiChange(double timeWeightedRoiChange) {
        this.timeWeightedRoiChange = timeWeightedRoiChange;
    }

    public double getAccessAdvantageChange() {
        return accessAdvantageChange;
    }

    public void setAccessAdvantageChange(double accessAdvantageChange) {
        this.accessAdvantageChange = accessAdvantageChange;
    }

    /**
     * Returns the top-level score, 0.0 if it was never set, even when overview holds a nonzero
     * score.
     */
    public double getGradeScore() {
        return gradeScore;
    }

    public void setGradeScore(double gradeScore) {
        this.gradeScore = gradeScore;
    }

    /**
     * One history point; gradeScore is its only value, so the score series lives in these entries
     * and not in the overview.
     */
    public static class ChartsBean {
        private double gradeScore;
        /**
         * A time kept as text with no format fixed here, so sorting by time needs a parse first.
         */
        private String createTime;

        public double getGradeScore() {
            return gradeScore;
        }

        /**
         * Setting a history point's score changes neither the top-level gradeScore nor the
         * overview's.
         */
        public void setGradeScore(double gradeScore) {
            this.gradeScore = gradeScore;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Mirrors the thirteen top-level score fields name for name; a field added at one level must
     * also be added at the other if the two are to stay parallel.
     */
    public static class OverviewBean {
        /**
         * The same six measures as at the top level, paired by name with the Change fields below.
         */
        private double lowerPartialStdDev;
        private double maxDrawdown;
        private double fundSize;
        private double nonluckyProfitRoi;
        private double timeWeightedRoi;
        private double accessAdvantage;
        /**
         * Change values are stored, not derived; a 0.0 here may mean no change or a value that was
         * never set.
         */
        private double lowerPartialStdDevChange;
        private double maxDrawdownChange;
        private double fundSizeChange;
        private double nonluckyProfitRoiChange;
        private double timeWeightedRoiChange;
        private double accessAdvantageChange;
        /**
         * The overview's own grade score, independent of the top-level gradeScore and of every
         * ChartsBean score.
         */
        private double gradeScore;

        public double getLowerPartialStdDev() {
            return lowerPartialStdDev;
        }

        public void setLowerPartialStdDev(double lowerPartialStdDev) {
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

        public double getAccessAdvantage() {
            return accessAdvantage;
        }

        public void setAccessAdvantage(double accessAdvantage) {
            this.accessAdvantage = accessAdvantage;
        }

        public double getLowerPartialStdDevChange() {
            return lowerPartialStdDevChange;
        }

        public void setLowerPartialStdDevChange(double lowerPartialStdDevChange) {
            this.lowerPartialStdDevChange = lowerPartialStdDevChange;
        }

        public double getMaxDrawdownChange() {
            return maxDrawdownChange;
        }

        public void setMaxDrawdownChange(double maxDrawdownChange) {
            this.maxDrawdownChange = maxDrawdownChange;
        }

        public double getFundSizeChange() {
            return fundSizeChange;
        }

        public void setFundSizeChange(double fundSizeChange) {
            this.fundSizeChange = fundSizeChange;
        }

        public double getNonluckyProfitRoiChange() {
            return nonluckyProfitRoiChange;
        }

        public void setNonluckyProfitRoiChange(double nonluckyProfitRoiChange) {
            this.nonluckyProfitRoiChange = nonluckyProfitRoiChange;
        }

        public double getTimeWeightedRoiChange() {
            return timeWeightedRoiChange;
        }

        public void setTimeWeightedRoiChange(double timeWeightedRoiChange) {
            this.timeWeightedRoiChange = timeWeightedRoiChange;
        }

        public double getAccessAdvantageChange() {
            return accessAdvantageChange;
        }

        public void setAccessAdvantageChange(double accessAdvantageChange) {
            this.accessAdvantageChange = accessAdvantageChange;
        }

        public double getGradeScore() {
            return gradeScore;
        }

        public void setGradeScore(double gradeScore) {
            this.gradeScore = gradeScore;
        }
    }
}
