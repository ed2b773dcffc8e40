/*
 * Note attached to an image: trade, user, blog and account IDs plus begin and end dates stored as
 * longs.
 */
package com.solvator.componentsocial.model.ViewModel.feed.wrap;

/**
 * description:备注，交易ID，用户ID，博客ID，账户序号，开始时间，结束时间
 */

public class FeedNoteWrapper {
    public int tradeId;
    public long beginDate;
    public int userId;
    public int blogId;
    public long endDate;
    public int accountIndex;
}
