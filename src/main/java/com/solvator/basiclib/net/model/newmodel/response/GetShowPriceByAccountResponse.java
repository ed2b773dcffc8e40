/*
 * Holds a pricing reply for one account. It has four account-level flags, an int Status, and one
 * price option each for month, season, year and tryout plans, kept in nested beans. The
 * @SerializedName use shows Gson binding, so under Gson's default naming each field's exact
 * spelling, leading capital included, is the JSON key it reads. Month, season and year share the
 * same four price fields, with prices held as Strings, and year adds a recommend flag. Tryout
 * holds its prices as doubles and adds a continue flag. Nothing here computes or checks values:
 * each getter returns what was parsed or last set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.google.gson.annotations.SerializedName;

public class GetShowPriceByAccountResponse {

    /**
     * The flags and Status are primitives, so they stay false or 0 when the reply omits them. A
     * missing key therefore reads the same as an explicit false or 0.
     */
    private boolean EnableBeFollowed;
    private boolean EnableCharge;
    private boolean EnableFreeFollow;
    private boolean IsFree;
    private int Status;
    /**
     * The four plan beans are references and stay null when their key is absent, so callers must
     * null-check getMonth, getSeason, getYear and getTryout before reading any price.
     */
    private MonthBean month;
    private SeasonBean season;
    private TryoutBean tryout;
    private YearBean year;

    public boolean isEnableBeFollowed() {
        return EnableBeFollowed;
    }

    public boolean isEnableCharge() {
        return EnableCharge;
    }

    public boolean isEnableFreeFollow() {
        return EnableFreeFollow;
    }

    public boolean isIsFree() {
        return IsFree;
    }

    public int getStatus() {
        return Status;
    }

    public MonthBean getMonth() {
        return month;
    }

    public SeasonBean getSeason() {
        return season;
    }

    public YearBean getYear() {
        return year;
    }

    public TryoutBean getTryout() {
        return tryout;
    }

    public void setEnableBeFollowed(boolean EnableBeFollowed) {
        this.EnableBeFollowed = EnableBeFollowed;
    }

    public void setEnableCharge(boolean EnableCharge) {
        this.EnableCharge = EnableCharge;
    }

    public void setEnableFreeFollow(boolean EnableFreeFollow) {
        this.EnableFreeFollow = EnableFreeFollow;
    }

    public void setIsFree(boolean IsFree) {
        this.IsFree = IsFree;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setMonth(MonthBean monthBean) {
        this.month = monthBean;
    }

    public void setSeason(SeasonBean season) {
        this.season = season;
    }

    public void setTryout(TryoutBean tryout) {
        this.tryout = tryout;
    }

    public void setYear(YearBean yearBean) {
        this.year = yearBean;
    }

    /**
     * MonthBean keeps its prices as text: rebatePrice and sourcePrice are Strings, while rebate
     * and rebateText are doubles. Any arithmetic on the prices needs a parse step and a null check
     * first.
     */
    public static class MonthBean {

        private double rebate;
        private String rebatePrice;
        private double rebateText;
        private String sourcePrice;

        public double getRebate() {
            return rebate;
        }

        public String getRebatePrice() {
            return rebatePrice;
        }

        public double getRebateText() {
            return rebateText;
        }

        public String getSourcePrice() {
            return sourcePrice;
        }

        public void setRebate(double rebate) {
            this.rebate = rebate;
        }

        public void setRebatePrice(String rebatePrice) {
            this.rebatePrice = rebatePrice;
        }

        public void setRebateText(double rebateText) {
            this.rebateText = rebateText;
        }

        public void setSourcePrice(String sourcePrice) {
            this.sourcePrice = sourcePrice;
        }
    }

    /**
     * SeasonBean has exactly the same four fields and types as MonthBean, but it is a separate
     * class, so one cannot be passed where the other is expected.
     */
    public static class SeasonBean {

        private double rebate;
        private String rebatePrice;
        private double rebateText;
        private String sourcePrice;

        public double getRebate() {
            return rebate;
        }

        public String getRebatePrice() {
            return rebatePrice;
        }

        public double getRebateText() {
            return rebateText;
        }

        public String getSourcePrice() {
            return sourcePrice;
        }

        public void setRebate(double rebate) {
            this.rebate = rebate;
        }

        public void setRebatePrice(String rebatePrice) {
            this.rebatePrice = rebatePrice;
        }

        public void setRebateText(double rebateText) {
            this.rebateText = rebateText;
        }

        public void setSourcePrice(String sourcePrice) {
            this.sourcePrice = sourcePrice;
        }
    }

    /**
     * YearBean repeats the month and season price fields and adds recommend, the only recommend
     * flag among the four plan beans.
     */
    public static class YearBean {

        private double rebate;
        private String rebatePrice;
        private double rebateText;
        private boolean recommend;
        private String sourcePrice;

        public boolean isRecommend() {
            return recommend;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
        }

        public double getRebate() {
            return rebate;
        }

        public String getRebatePrice() {
            return rebatePrice;
        }

        public double getRebateText() {
            return rebateText;
        }

        public String getSourcePrice() {
            return sourcePrice;
        }

        public void setRebate(double rebate) {
            this.rebate = rebate;
        }

        public void setRebatePrice(String rebatePrice) {
            this.rebatePrice = rebatePrice;
        }

        public void setRebateText(double rebateText) {
            this.rebateText = rebateText;
        }

        public void setSourcePrice(String sourcePrice) {
            this.sourcePrice = sourcePrice;
        }
    }

    /**
     * TryoutBean differs from the other plan beans because its rebatePrice and sourcePrice are
     * doubles, not Strings. Code that treats all four plans alike must convert per type.
     */
    public static class TryoutBean {

        /**
         * continue is a reserved word in Java and cannot name a field, so this annotation binds
         * the JSON key continue to continueX. Without it Gson would look for a key named
         * continueX, and the field would stay false.
         */
        @SerializedName("continue")
        private boolean continueX;
        private double rebate;
        private double rebatePrice;
        private double rebateText;
        private double sourcePrice;

        public boolean isContinueX() {
            return continueX;
        }

        public void setContinueX(boolean continueX) {
            this.continueX = continueX;
        }

        public double getRebate() {
            return rebate;
        }

        public double getRebatePrice() {
            return rebatePrice;
        }

        public double getRebateText() {
            return rebateText;
        }

        public double getSourcePrice() {
            return sourcePrice;
        }

        public void setRebate(double rebate) {
            this.rebate = rebate;
        }

        public void setRebatePrice(double rebatePrice) {
            this.rebatePrice = rebatePrice;
        }

        public void setRebateText(double rebateText) {
            this.rebateText = rebateText;
        }

        public void setSourcePrice(double sourcePrice) {
            this.sourcePrice = sourcePrice;
        }
    }
}
