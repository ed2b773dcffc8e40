/*
 * Long-blog article model; its constructor overwrites the 10000100 set by
 * FeedLongBlogNormalViewModel's constructor with 10000106.
 */
package com.solvator.componentsocial.model.ViewModel.feed.longblog;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedLongBlogImageBaseViewModel;

public class FeedLongBlogImageArticleViewModel  extends FeedLongBlogImageBaseViewModel{

    public FeedLongBlogImageArticleViewModel() {
        itemType = 10000106;
    }
}
