/*
 * Groups three nested views of a symbol: indicator codes, a holding profile of buy and sell
 * orders, and two currencies with their weekly rates. Every field has a getter only, so each value
 * comes from reflective field assignment or stays at its default, and any of the three nested
 * objects may be null. Nothing here computes a value.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SymbolAnalyzeBean {
    private IndicatorAnal indicatorAnal;
    private HoldPositionProfile holdPositionProfile;
    private CurrencyIndex currencyIndex;

    public IndicatorAnal getIndicatorAnal() {
        return indicatorAnal;
    }

    public HoldPositionProfile getHoldPositionProfile() {
        return holdPositionProfile;
    }

    public CurrencyIndex getCurrencyIndex() {
        return currencyIndex;
    }

    /** Trend codes of the indicators. */
    public static class IndicatorAnal {
        /**
         * The upper-case field names are kept as written, and the getters follow them, as with
         * getMA_H1 for MA_H1.
         */
        private int MA_H1;
        private int RSI_M15;
        private int ATR;

        public int getMA_H1() {
            return MA_H1;
        }

        public int getRSI_M15() {
            return RSI_M15;
        }

        public int getATR() {
            return ATR;
        }
    }

    /** Share of sell and buy orders, their average prices and open-price distribution. */
    public static class HoldPositionProfile {
        /**
         * The two rates are separate doubles, and nothing forces them to add up to 1 or to 100.
         */
        private double sellOrderRate;
        private double buyOrderRate;
        private double priceSellAvg;
        private double priceBuyAvg;
        /**
         * Either list may be null when unset, so callers must check before iterating.
         */
        private List<Double> openSellRange;
        private List<Double> openBuyRange;
        private double priceMaxCount;

        public double getSellOrderRate() {
            return sellOrderRate;
        }

        public double getBuyOrderRate() {
            return buyOrderRate;
        }

        public double getPriceSellAvg() {
            return priceSellAvg;
        }

        public double getPriceBuyAvg() {
            return priceBuyAvg;
        }

        public List<Double> getOpenSellRange() {
            return openSellRange;
        }

        public List<Double> getOpenBuyRange() {
            return openBuyRange;
        }

        public double getPriceMaxCount() {
            return priceMaxCount;
        }
    }

    /** The two currencies of the symbol with this and last week's rates. */
    public static class CurrencyIndex {
        /**
         * Each currency name has a this-week rate and a last-week rate. The change between them,
         * for example 0.3 minus 0.1, is left for callers to compute.
         */
        private String moneyA;
        private double moneyAWeekRate;
        private double moneyALastWeekRate;
        private String moneyB;
        private double moneyBWeekRate;
        private double moneyBLastWeekRate;
        /**
         * The start and end times bound the period as longs, and their unit is not fixed here.
         */
        private long startTime;
        private long endTime;

        public String getMoneyA() {
            return moneyA;
        }

        public double getMoneyAWeekRate() {
            return moneyAWeekRate;
        }

        public double getMoneyALastWeekRate() {
            return moneyALastWeekRate;
        }

        public String getMoneyB() {
            return moneyB;
        }

        public double getMoneyBWeekRate() {
            return moneyBWeekRate;
        }

        public double getMoneyBLastWeekRate() {
            return moneyBLastWeekRate;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
