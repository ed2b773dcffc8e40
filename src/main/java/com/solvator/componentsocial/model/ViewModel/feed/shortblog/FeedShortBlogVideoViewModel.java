/*
 * Short-blog video model; after FeedShortBlogNormalViewModel's constructor sets itemType 10000000,
 * this constructor replaces it with 10000005.
 */
package com.solvator.componentsocial.model.ViewModel.feed.shortblog;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedShortBlogImageBaseViewModel;

/**
 * description: 短博客，视频
 */

public class FeedShortBlogVideoViewModel  extends FeedShortBlogImageBaseViewModel{

    public FeedShortBlogVideoViewModel() {
        itemType = 10000005;
    }
}
