/*
 * Trade summary holder with a type code, a double profit, an int follow count and a double volume.
 */
package com.solvator.componentsocial.model.ViewModel.feed.wrap;

/**
 * description:交易数据
 */

public class FeedTradeWrapper {
    public int tradeType;
    public double profit;
    public int followCount;
    public double volumn;
}
