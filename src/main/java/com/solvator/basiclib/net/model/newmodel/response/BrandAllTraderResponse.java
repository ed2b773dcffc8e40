/*
 * Pairs two BrandTraderResponse values, one under followerTop and one under traderTop, each stored
 * and returned exactly as given.
 */
package com.solvator.basiclib.net.model.newmodel.response;

/**
 * Describe: 品牌大师推荐聚合
 */
public class BrandAllTraderResponse {
    /**
     * Either field may be null when never set, and no accessor checks for that.
     */
    private BrandTraderResponse followerTop;
    private BrandTraderResponse traderTop;

    public BrandTraderResponse getFollowerTop() {
        return followerTop;
    }

    public BrandTraderResponse getTraderTop() {
        return traderTop;
    }

    public void setFollowerTop(BrandTraderResponse followerTop) {
        this.followerTop = followerTop;
    }

    public void setTraderTop(BrandTraderResponse traderTop) {
        this.traderTop = traderTop;
    }
}
