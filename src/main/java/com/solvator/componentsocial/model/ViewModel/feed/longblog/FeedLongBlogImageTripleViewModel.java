/*
 * Long-blog triple-image model; its constructor overwrites the inherited itemType 10000100 with
 * 10000103 after the superclass constructor runs.
 */
package com.solvator.componentsocial.model.ViewModel.feed.longblog;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedLongBlogImageBaseViewModel;

public class FeedLongBlogImageTripleViewModel extends FeedLongBlogImageBaseViewModel{

    public FeedLongBlogImageTripleViewModel() {
        itemType = 10000103;
    }
}
