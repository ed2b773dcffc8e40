/*
 * Short-blog three-image model; after FeedShortBlogNormalViewModel's constructor sets itemType
 * 10000000, this constructor replaces it with 10000003.
 */
package com.solvator.componentsocial.model.ViewModel.feed.shortblog;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedShortBlogImageBaseViewModel;

/**
 * description:短博客带照片，三张
 */

public class FeedShortShortBlogImageTripleViewModel  extends FeedShortBlogImageBaseViewModel{

    public FeedShortShortBlogImageTripleViewModel() {
        itemType = 10000003;
    }
}
