/*
 * Holds a trader subscription reply split into two nested parts. followInfo holds drawdown,
 * holding and recommendation figures plus a profit series, and traderInfo holds a recommended
 * follow rate and its own profit series. Each top-level field has the same name as its lowercase
 * nested type, so followInfo is both a type and a field, and Java tells them apart by position.
 * The two profit series use separate point types with identical fields, so a list of one cannot be
 * assigned to the other without copying. No getter replaces null, so each part and each list is
 * null until it is set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class GetTraderSubscribeInfoResponse {

    private followInfo followInfo;
    private traderInfo traderInfo;

    public followInfo getFollowInfo() {
        return followInfo;
    }

    public traderInfo getTraderInfo() {
        return traderInfo;
    }

    public void setFollowInfo(followInfo followInfo) {
        this.followInfo = followInfo;
    }

    public void setTraderInfo(traderInfo traderInfo) {
        this.traderInfo = traderInfo;
    }

    public static class followInfo {

        /**
         * Every numeric figure in followInfo is a double that reads 0 when absent, so a real zero
         * and a missing value look the same.
         */
        private double ExpectedProfit;
        private double MaxBack;
        private double MaxBackLo;
        private double MaxBackHi;
        private double MaxHoldLots;
        private double MaxHoldTrade;
        /**
         * MaxBackPercent is stored as given. Nothing here relates it to MaxBack, MaxBackLo or
         * MaxBackHi, so the ratio is whatever the reply supplied and is not recomputed.
         */
        private double MaxBackPercent;
        /**
         * These timestamp fields are Strings, while the profit points below store Timestamp as a
         * float, so matching a drawdown time to a profit point needs a conversion.
         */
        private String MaxBackTimestampHi;
        private String MaxBackTimestampLo;
        private String MaxHoldTradeTimestamp;
        private String MaxHoldLotsTimestamp;
        private double RecommendFollowMoney;
        private double FixedRecommendFollowMoney;
        /**
         * Profit is null when the series was never set. getProfit returns this same list
         * reference, so edits made through the returned list change this object.
         */
        private List<ProfitBeanX> Profit;

        public double getExpectedProfit() {
            return ExpectedProfit;
        }

        public double getMaxBack() {
            return MaxBack;
        }

        public double getMaxBackLo() {
            return MaxBackLo;
        }

        public double getMaxBackHi() {
            return MaxBackHi;
        }

        public double getMaxHoldLots() {
            return MaxHoldLots;
        }

        public double getMaxHoldTrade() {
            return MaxHoldTrade;
        }

        public double getMaxBackPercent() {
            return MaxBackPercent;
        }

        public String getMaxBackTimestampHi() {
            return MaxBackTimestampHi;
        }

        public String getMaxBackTimestampLo() {
            return MaxBackTimestampLo;
        }

        public String getMaxHoldTradeTimestamp() {
            return MaxHoldTradeTimestamp;
        }

        public String getMaxHoldLotsTimestamp() {
            return MaxHoldLotsTimestamp;
        }

        public double getRecommendFollowMoney() {
            return RecommendFollowMoney;
        }

        public double getFixedRecommendFollowMoney() {
            return FixedRecommendFollowMoney;
        }


        public List<ProfitBeanX> getProfit() {
            return Profit;
        }

        public void setExpectedProfit(double ExpectedProfit) {
            this.ExpectedProfit = ExpectedProfit;
        }

        public void setMaxBack(double MaxBack) {
            this.MaxBack = MaxBack;
        }

        public void setMaxBackLo(double MaxBackLo) {
            this.MaxBackLo = MaxBackLo;
        }

        public void setMaxBackHi(double MaxBackHi) {
            this.MaxBackHi = MaxBackHi;
        }

        public void setMaxHoldLots(double MaxHoldLots) {
            this.MaxHoldLots = MaxHoldLots;
        }

        public void setMaxHoldTrade(double MaxHoldTrade) {
            this.MaxHoldTrade = MaxHoldTrade;
        }

        public void setMaxBackPercent(double MaxBackPercent) {
            this.MaxBackPercent = MaxBackPercent;
        }

        public void setMaxBackTimestampHi(String MaxBackTimestampHi) {
            this.MaxBackTimestampHi = MaxBackTimestampHi;
        }

        public void setMaxBackTimestampLo(String MaxBackTimestampLo) {
            this.MaxBackTimestampLo = MaxBackTimestampLo;
        }

        public void setMaxHoldTradeTimestamp(String MaxHoldTradeTimestamp) {
            this.MaxHoldTradeTimestamp = MaxHoldTradeTimestamp;
        }

        public void setMaxHoldLotsTimestamp(String MaxHoldLotsTimestamp) {
            this.MaxHoldLotsTimestamp = MaxHoldLotsTimestamp;
        }

        public void setRecommendFollowMoney(double RecommendFollowMoney) {
            this.RecommendFollowMoney = RecommendFollowMoney;
        }

        public void setFixedRecommendFollowMoney(double FixedRecommendFollowMoney) {
            this.FixedRecommendFollowMoney = FixedRecommendFollowMoney;
        }


        public void setProfit(List<ProfitBeanX> Profit) {
            this.Profit = Profit;
        }

        /**
         * The stored float Timestamp represents every whole number exactly only up to 16,777,216.
         * Between 2^30 and 2^31, neighbouring floats are 128 apart, so larger values are rounded
         * to that step.
         */
        public static class ProfitBeanX {

            private double Profit;
            private float Timestamp;

            public double getProfit() {
                return Profit;
            }

            public float getTimestamp() {
                return Timestamp;
            }

            public void setProfit(double Profit) {
                this.Profit = Profit;
            }

            public void setTimestamp(float Timestamp) {
                this.Timestamp = Timestamp;
            }
        }
    }

    public static class traderInfo {

        /**
         * The field, its element type and the element's own double field are all named Profit.
         * Inside the Profit class, the bare name Profit refers to the double field, not the class.
         */
        private List<Profit> Profit;

        private double RecommendFollowRate;

        /**
         * The parameter is lowercase while the field is capitalized, so the assignment needs no
         * this prefix. If the parameter were renamed to match the field, this line would assign
         * the parameter to itself and leave the field unchanged.
         */
        public void setRecommendFollowRate(double recommendFollowRate) {
            RecommendFollowRate = recommendFollowRate;
        }

        public double getRecommendFollowRate() {
            return RecommendFollowRate;
        }

        public List<Profit> getProfit() {
            return Profit;
        }

        public void setProfit(List<Profit> Profit) {
            this.Profit = Profit;
        }

        /**
         * Profit has the same two fields as followInfo.ProfitBeanX, but it is a separate type, so
         * moving points between the two series means building new objects.
         */
        public static class Profit {

            private double Profit;
            private float Timestamp;

            public double getProfit() {
                return Profit;
            }

            public float getTimestamp() {
                return Timestamp;
            }

            public void setProfit(double Profit) {
                this.Profit = Profit;
            }

            public void setTimestamp(float Timestamp) {
                this.Timestamp = Timestamp;
            }
        }
    }
}
