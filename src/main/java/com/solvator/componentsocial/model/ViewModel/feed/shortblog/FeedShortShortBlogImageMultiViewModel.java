/*
 * Short-blog multi-image model; after FeedShortBlogNormalViewModel's constructor sets itemType
 * 10000000, this constructor replaces it with 10000004.
 */
package com.solvator.componentsocial.model.ViewModel.feed.shortblog;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedShortBlogImageBaseViewModel;

/**
 * description:短博客带照片，多张
 */

public class FeedShortShortBlogImageMultiViewModel extends FeedShortBlogImageBaseViewModel {

    public FeedShortShortBlogImageMultiViewModel() {
        itemType = 10000004;
    }
}
