/*
 * Holds the trader ranking sort codes 1 to 8 in pairs, one pair per measure: each odd code sorts
 * ascending and the even code after it sorts descending.
 */
package com.solvator.basiclib.net.model.oldmodel;

public class GetTraderRankListDataType {

    public static class TraderSortTypes {
        public static final int ROI_ASC = 1;
        public static final int ROI_DESC = 2;
        public static final int TotalProfit_ASC = 3;
        public static final int TotalProfit_DESC = 4;
        public static final int Maximumdrawdown_ASC = 5;
        public static final int Maximumdrawdown_DESC = 6;
        public static final int WeightROI_ASC = 7;
        public static final int WeightROI_DESC = 8;
    }
}
