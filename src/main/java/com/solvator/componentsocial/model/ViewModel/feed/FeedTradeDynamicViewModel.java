/*
 * Trade-activity feed item with account, broker, follower and profit fields plus a trade's symbol,
 * lots and price; its constructor sets itemType to 100004.
 */
package com.solvator.componentsocial.model.ViewModel.feed;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBlogBaseViewModel;

import java.util.ArrayList;

public class FeedTradeDynamicViewModel extends FeedBlogBaseViewModel {

    public String account;
    public String broker;
    public String followerCount;
    public ArrayList<String> avatarList = new ArrayList<>();
    public String followerProfit;
    /**
     * A boxed Double that stays null until assigned, so unboxing it before it is set throws
     * NullPointerException. avatarList, by contrast, starts empty.
     */
    public Double profit;
    public String profitString;

    public String symbol;
    public String lots;
    public String price;

    public int topicId;
    public int accountIndex;

    public FeedTradeDynamicViewModel() {
        itemType = 100004;
    }
}
