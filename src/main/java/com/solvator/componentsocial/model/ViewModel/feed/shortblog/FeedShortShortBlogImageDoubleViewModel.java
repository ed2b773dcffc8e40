/*
 * Short-blog two-image model; after FeedShortBlogNormalViewModel's constructor sets itemType
 * 10000000, this constructor replaces it with 10000002.
 */
package com.solvator.componentsocial.model.ViewModel.feed.shortblog;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedShortBlogImageBaseViewModel;

/**
 * description:短博客带照片，两张
 */

public class FeedShortShortBlogImageDoubleViewModel extends FeedShortBlogImageBaseViewModel {

    public FeedShortShortBlogImageDoubleViewModel() {
        itemType = 10000002;
    }
}
