package com.solvator.basiclib.net.model.oldmodel;

public class GetTraderRankListDataType {

    public static class TraderSortTypes {
    }
}
