/*
 * Public-field feed item for a trader entry with intro, broker, account, profit as both double and
 * string, and net worth. The constructor sets the inherited itemType to 100003.
 */
package com.solvator.componentsocial.model.ViewModel.feed;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBlogBaseViewModel;

public class FeedNewTraderViewModel extends FeedBlogBaseViewModel {

    public String intro;
    public String broker;
    public String account;
    public double profit;
    public String profitString;
    public int topicId;
    public String netWorth;
    public int accountIndex;

    public FeedNewTraderViewModel() {
        itemType = 100003;
    }
}
