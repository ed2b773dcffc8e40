/*
 * Plain holder of six numbers, each with a getter and setter: user, trade and blog ids, an account
 * index, and begin and end values stored as long.
 */
package com.solvator.componentsocial.model;

/**
 * The parsed extContent of a blog image: the trade note it shows (user, trade, account, blog and
 * the note's date range).
 */
public class ExtContent {
    /**
     * Until its setter runs, each field reads as 0, so a stored 0 cannot be told apart from a
     * value that was never set.
     */
    private int userId;
    private int tradeId;
    private int accountIndex;
    private int blogId;
    /**
     * No setter checks its value, and nothing here requires beginDate to be at most endDate.
     */
    private long beginDate;
    private long endDate;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTradeId() {
        return tradeId;
    }

    public void setTradeId(int tradeId) {
        this.tradeId = tradeId;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public int getBlogId() {
        return blogId;
    }

    public void setBlogId(int blogId) {
        this.blogId = blogId;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
