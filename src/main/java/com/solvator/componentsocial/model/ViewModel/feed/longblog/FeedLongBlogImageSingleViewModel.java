/*
 * Long-blog single-image model; its constructor overwrites the inherited itemType 10000100 with
 * 10000101 after the superclass constructor runs.
 */
package com.solvator.componentsocial.model.ViewModel.feed.longblog;

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedLongBlogImageBaseViewModel;

public class FeedLongBlogImageSingleViewModel extends FeedLongBlogImageBaseViewModel{

    public FeedLongBlogImageSingleViewModel() {
        itemType = 10000101;
    }
}
