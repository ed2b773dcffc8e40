/*
 * Short-blog single-image model; after FeedShortBlogNormalViewModel's constructor sets itemType
 * 10000000, this constructor replaces it with 10000001.
 */
package com.solvator.componentsocial.model.ViewModel.feed.shortblog;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedShortBlogImageBaseViewModel;

/**
 * description:短博客带照片，一张
 */

public class FeedShortShortBlogImageSingleViewModel extends FeedShortBlogImageBaseViewModel{

    public FeedShortShortBlogImageSingleViewModel() {
        itemType = 10000001;
    }
}
