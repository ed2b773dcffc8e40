/*
 * Recommended brand card data. The two scores are boxed Double values that stay null until set,
 * labelId is a long, and the card carries its own tracking wrapper.
 */
package com.solvator.componentsocial.model.ViewModel.feed.wrap;

/**
 * description:推荐品牌卡片
 */

public class FeedRecommendBrandWrapper {
    //品牌用户ID
    public int BrandUserId;

    public String content;

    //（评分）交易品种
    public int evaluationType;

    public Double userScore;

    public Double brokerScore;

    public String title;

    public String icon;

    public long labelId;

    //详情跳转、上报参数
    public FeedBuriedPointWrapper wrapper = new FeedBuriedPointWrapper();
}
