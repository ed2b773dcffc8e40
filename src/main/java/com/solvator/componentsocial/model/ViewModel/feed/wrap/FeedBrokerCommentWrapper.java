/*
 * Plain holder for a broker comment on a short-blog item: rating type, score, broker identity,
 * comment text, brand and user type. Every field starts at zero or null.
 */
package com.solvator.componentsocial.model.ViewModel.feed.wrap;

/**
 * description:经纪商评论数据
 */

public class FeedBrokerCommentWrapper {
    //（评论）交易品种
    public int evaluationType;

    //（评论）评分
    public double score;

    //评论来源，资产或者经纪商
    public int brokerId;
    public String brokerName;

    //经纪商评论
    public String brokerComment;
    public int brandId;
    public int userType;
}
